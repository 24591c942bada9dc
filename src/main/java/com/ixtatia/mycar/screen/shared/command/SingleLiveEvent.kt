package com.ixtatia.mycar.screen.shared.command

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Live data that hands each value once to each of its observers (a screen and its base classes
 * each observe it), so a command is not run again when a screen subscribes anew (e.g. after a
 * rotation).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val sent = AtomicInteger(0)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = AtomicInteger(sent.get())
        super.observe(owner) { value ->
            if (seen.getAndSet(sent.get()) != sent.get()) observer.onChanged(value)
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
