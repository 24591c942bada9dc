package com.ixtatia.mbuikit.components.recyclerview

import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable

/**
 * One row of a data-bound list: its layout, and the variable of that layout the item is bound to.
 */
abstract class MBBaseRecyclerItem : BaseObservable() {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun getModelId(): Int

    /**
     * Called each time the item is bound to a row.
     */
    open fun onBind() {
    }
}
