package com.ixtatia.mbuikit.components.recyclerview

import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.MutableLiveData

/**
 * LiveData holding a mutable list. The list can be changed in place (value); the ...AndDispatch
 * functions change it and notify the observers, dispatchChange notifies after changes in place.
 */
class MutableLiveArrayList<T>(items: List<T> = emptyList()) : MutableLiveData<ArrayList<T>>(ArrayList(items)) {

    override fun getValue(): ArrayList<T> = super.getValue() ?: ArrayList()

    override fun setValue(value: ArrayList<T>?) {
        super.setValue(value ?: ArrayList())
    }

    /**
     * Runs the change at once on the main thread; from another thread (search results handled on
     * IO) it posts the change there, so the list the screen reads is only changed on the main thread.
     */
    fun onMainThread(change: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) change() else ArchTaskExecutor.getInstance().postToMainThread(change)
    }

    /** Notifies the observers on the main thread. */
    fun dispatchChange() = onMainThread {
        value = value
    }

    fun addAndDispatch(item: T) = onMainThread {
        value.add(item)
        dispatchChange()
    }

    fun addAndDispatch(index: Int, item: T) = onMainThread {
        value.add(index, item)
        dispatchChange()
    }

    fun addAllAndDispatch(items: Collection<T>) = onMainThread {
        value.addAll(items)
        dispatchChange()
    }

    fun removeAndDispatch(item: T) = onMainThread {
        value.remove(item)
        dispatchChange()
    }

    fun clearAndDispatch() = onMainThread {
        value.clear()
        dispatchChange()
    }
}
