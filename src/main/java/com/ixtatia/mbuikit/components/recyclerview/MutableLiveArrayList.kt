package com.ixtatia.mbuikit.components.recyclerview

import android.os.Looper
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

    /** Notifies at once on the main thread; from another thread (search results handled on IO) it posts. */
    fun dispatchChange() {
        if (Looper.myLooper() == Looper.getMainLooper()) value = value else postValue(value)
    }

    fun addAndDispatch(item: T) {
        value.add(item)
        dispatchChange()
    }

    fun addAndDispatch(index: Int, item: T) {
        value.add(index, item)
        dispatchChange()
    }

    fun addAllAndDispatch(items: Collection<T>) {
        value.addAll(items)
        dispatchChange()
    }

    fun removeAndDispatch(item: T) {
        value.remove(item)
        dispatchChange()
    }

    fun clearAndDispatch() {
        value.clear()
        dispatchChange()
    }
}
