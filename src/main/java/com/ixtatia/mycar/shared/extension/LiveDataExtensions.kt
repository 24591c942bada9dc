/*
 * LiveData helpers that set a value at creation and observe only non-null emissions for a
 * lifecycle owner.
 */
package com.ixtatia.mycar.shared.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Sets the initial value.
 */
@Deprecated(
    message = "MutableLiveData supports now default values",
    replaceWith = ReplaceWith("eg.: val viewState = MutableLiveData(ViewState())")
)
infix fun <T> MutableLiveData<T>.initialValue(value: T): MutableLiveData<T> = apply {
    // This sets value directly, so like any LiveData setValue call it must run on the main thread.
    this.value = value
}

inline fun <T> LiveData<T>.observeFilterNotNull(
    owner: LifecycleOwner,
    crossinline onChanged: (T) -> Unit
) = this.observe(owner, Observer {
    // Null emissions are dropped, so onChanged only ever receives non-null values.
    it?.apply {
        onChanged(this)
    }
})
