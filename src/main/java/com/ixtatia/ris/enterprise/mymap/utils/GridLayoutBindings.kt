package com.ixtatia.ris.enterprise.mymap.utils

import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

object GridLayoutBindings {
    /** A BindingAdaptor that takes a list of {@link MultipleRecyclerItem} and bind these items to the GridLayout.
     *
     * <p>
     * All items supposed to bind into one layout, binder couldn't be shared.
     * <p>
     *  When user want to swap only part of the items, it needs to let data vm know and reset
     *  the whole list instead of a single item swap.
     */
    @BindingAdapter(value = ["gridListItems", "autoColumnCountSize", "centerItems"], requireAll = false)
    @JvmStatic
    fun <T: MultipleRecyclerItem> bindItemsToLayout(layout: GridLayout, items: List<T>?,
                                                    autoColumnCountSize: Float?, centerItems: Boolean?) {
        // Clearing first means every binding pass rebuilds the whole grid, so a null list leaves
        // it empty.
        layout.removeAllViews()
        items?.forEach {
            val context = layout.context
            val layoutInflater = LayoutInflater.from(context)
            // attachToParent is false because the view is added exactly once below, after its
            // variables are set.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, it.getLayoutRes(), layout, false)

            // bind item to ViewDataBinding
            binding.setVariable(it.getModelId(), it)
            // When the context is not a LifecycleOwner, LiveData used in the item layout is not
            // observed and will not update.
            if (context is LifecycleOwner) {
                binding.lifecycleOwner = context
            }

            // add the view into the layout.
            layout.addView(binding.root)
        }

        // Grid layout control: If a GridLayout supposed to use evenly stretched children,
        // it needs pre-defined column count. Due to different screen size of each device, taking
        // a fixed column number can't satisfy all devices. we could calculate column count number
        // here for all devices by taking a pre-defined layout width.
        autoColumnCountSize?.let {
            // This uses the full screen width, not the layout's measured width, minus the layout's
            // own padding. For example, a 1080 px screen with 24 px padding on each side and a
            // size of 240f gives 1032 / 240 = 4.3, which truncates to 4 columns.
            val pureWidth = layout.resources.displayMetrics.widthPixels - layout.paddingStart - layout.paddingEnd
            layout.columnCount = (pureWidth / autoColumnCountSize).toInt()
        }
    }
}
