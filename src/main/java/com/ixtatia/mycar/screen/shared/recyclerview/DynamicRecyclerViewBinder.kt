package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.View
import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Abstract representation of a transformation which modifies the content of a view for the given [T] data model.
 */
abstract class DynamicRecyclerViewBinder<T: DynamicRecyclerItem> : BaseObservable() {

    /**
     * Method is called each time the data has to be bound to a view. Implementations can modify the corresponding view and its subviews with the help of
     * the provided data until the given view gets recycled.
     *
     * @param view The root item of the layout specified in [DynamicRecyclerItem.getLayoutRes] which represents the view of the provided data item.
     * @param item The data item which will be displayed in the view and its subviews.
     * @param owner The [DynamicRecyclerListAdapter.ViewHolder] which is the [LifecycleOwner] of that view and can be observed.
     */
    abstract fun mapView(view: View, item: T, owner: LifecycleOwner)

    /**
     * Tied to owner, so with the adapter's ViewHolder the observation ends on recycle. The view is
     * passed to block so the lambda need not capture it.
     */
    protected fun <D> LiveData<D>.observeWithView(view: View, owner: LifecycleOwner, block: (view: View, data: D) -> Unit) {
        observe(owner, Observer { block(view, it) })
    }
}
