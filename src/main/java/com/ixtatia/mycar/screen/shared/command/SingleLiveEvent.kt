package com.ixtatia.mycar.screen.shared.command

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Live data that hands each value to each of its observers once, so a command is not run again
 * when a screen subscribes anew (e.g. after a rotation); a value that no observer has had yet
 * goes to the next one that subscribes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var sent = 0
    private var delivered = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = delivered
        super.observe(owner) { value ->
            if (seen < sent) {
                seen = sent
                delivered = sent
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        sent++
        super.setValue(value)
    }

    /** Sends the value from any thread. */
    fun send(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
