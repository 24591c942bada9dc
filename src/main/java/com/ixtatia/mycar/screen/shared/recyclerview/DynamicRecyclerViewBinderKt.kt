/*
 * Attaches click and checked-change listeners that last only as long as a lifecycle owner, such as
 * a DynamicRecyclerListAdapter.ViewHolder. Each helper registers an observer that clears its
 * view's listener on ON_DESTROY and then removes itself, so a recycled row keeps no stale
 * callback.
 */
@file:JvmName("DynamicRecyclerViewBinderKt")

package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun View.setOnClickListenerWithLifecycleOwner(owner: LifecycleOwner, onClick: () -> Unit) {
    // Replaces any click listener the view already has.
    setOnClickListener { onClick() }
    owner.lifecycle.addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            setOnClickListener(null)
            owner.lifecycle.removeObserver(this)
        }
    })
}

fun CompoundButton.setOnCheckedChangeListenerWithLifecycleOwner(owner: LifecycleOwner, onCheck: CompoundButton.OnCheckedChangeListener) {
    this.setOnCheckedChangeListener { buttonView, isChecked -> onCheck.onCheckedChanged(buttonView, isChecked) }
    owner.lifecycle.addObserver(object: LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            setOnCheckedChangeListener(null)
            owner.lifecycle.removeObserver(this)
        }
    })
}
