package com.ixtatia.mycar.screen.shared.recyclerview

import androidx.databinding.BaseObservable

/**
 * Base class for the data models of a [DynamicRecyclerListAdapter].
 * Implementations represent data which is displayed inside a [DynamicRecyclerViewBinder].
 */
abstract class DynamicRecyclerItem : BaseObservable() {

    /**
     * Factory method for the [DynamicRecyclerViewBinder] which should be used to bind the data
     * of this [DynamicRecyclerItem] to a view.
     * The created [DynamicRecyclerViewBinder] is cached inside the [DynamicRecyclerListAdapter].
     */
    abstract fun createViewBinder(): DynamicRecyclerViewBinder<*>

    /**
     * Can be overridden to represent an ID of this [DynamicRecyclerItem].
     * Useful for efficient [androidx.recyclerview.widget.DiffUtil.ItemCallback.areItemsTheSame]
     * implementations.
     */
    open fun getIdentifier(): Int = hashCode()

    /**
     * Can be overridden to calculate a hashcode of this [DynamicRecyclerItem].
     * Useful for efficient [androidx.recyclerview.widget.DiffUtil.ItemCallback.areContentsTheSame]
     * implementations.
     */
    open fun contentHash(): Int = hashCode()

    /**
     * Layout which represents the view where this [DynamicRecyclerItem] is bound to.
     */
    abstract fun getLayoutRes(): Int

    /**
     * Optional callback which is called when this data got bound to a view.
     */
    open fun onBind() {}
}
