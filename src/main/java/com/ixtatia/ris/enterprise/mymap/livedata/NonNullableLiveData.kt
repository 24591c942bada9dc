package com.ixtatia.ris.enterprise.mymap.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The [NonNullableLiveData] is a [androidx.lifecycle.MutableLiveData] that always has a non-null value,
 * starting with the given initial value.
 */
open class NonNullableLiveData<T : Any>(initial: T, private val onChange: ((T) -> Unit)? = null) : MutableLiveData<T>(initial) {

    /**
     * Returns the current value.
     * Throws if the value is null.
     * @return the current value
     */
    public override fun getValue(): T {
        // The constructor stores a non-null initial value and setValue only accepts T, so the
        // non-null assertion holds for values set through this class.
        return super.getValue()!!
    }

    /**
     * Sets the value and passes it to [onChange], if one is given.
     *
     * @param value The new value
     */
    public override fun setValue(value: T) {
        super.setValue(value)
        // Runs after super.setValue has notified active observers, so onChange sees the value they
        // already received.
        onChange?.invoke(value)
    }

}
