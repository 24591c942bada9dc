package com.ixtatia.mycar.screen.shared.command

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Live data that hands each value to each of its observers once, so a command is not run again
 * when a screen subscribes anew (e.g. after a rotation).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val sent = AtomicInteger(0)

    /** Each observer gets each value sent after it subscribed, once. */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = sent.get()
        super.observe(owner) { value ->
            if (seen != sent.get()) {
                seen = sent.get()
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        sent.incrementAndGet()
        super.setValue(value)
    }

    /** Sends the value from any thread. */
    fun send(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
