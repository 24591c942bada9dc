package com.ixtatia.ris.enterprise.mymap.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * Super class for view holders that use data binding and know their binding
 *
 * A view holder uses binding in two scenarios:
 * 1. Layout variables bound via the binding
 * 2. ViewModels use LiveData which is observed from binding.lifecycleOwner
 *
 * For case 1. the life cycle isn't relevant, for case 2. we need a reliable end of the binding's lifecycleOwner.
 * As the view holder recycling starts another life cycle we need to destroy the binding's life cycle to get rid of
 * the observers and the still attached viewModel implicitly.
 *
 * ViewModels / view holders in lists will change multiple times and would leak the observers if they're not removed.
 */
class BindableViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    /**
     * Starting at STARTED makes LiveData observed through the binding active as soon as the holder
     * exists, with no lifecycle events needed.
     */
    private val lifecycleRegistry = LifecycleRegistry(this).apply { this.currentState = Lifecycle.State.STARTED }

    /**
     * Destroys the life cycle of the binding, use when the view holder won't be used anymore
     */
    fun markDestroyed() {
        // Moving to DESTROYED removes every observer registered with this owner, which also
        // releases the view model they reference.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
