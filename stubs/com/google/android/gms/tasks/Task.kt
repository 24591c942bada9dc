// Stand-in for Play services' Task (used by the push stand-in): it keeps its success listeners;
// without a push service nothing completes it.
package com.google.android.gms.tasks

class Task<T> {
    private val listeners = mutableListOf<(T) -> Unit>()

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        listeners.add(listener)
        return this
    }
}
