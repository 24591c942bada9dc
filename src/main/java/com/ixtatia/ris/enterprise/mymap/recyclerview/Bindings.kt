/*
 * Supplies the data-binding adapters that layouts use to feed item lists into RecyclerViews and
 * the carousel, attach an ItemTouchHelper, and set the colors of a SwipeRefreshLayout.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Bindable attributes for the various RecyclerViews used in the application. Used by data binding.
 */
object Bindings {

    /**
     * Because requireAll is false, this adapter also runs when a layout sets only one of the two
     * attributes, and the missing one arrives as null.
     */
    @BindingAdapter("listAdapterItems", "selectedIndex", requireAll = false)
    @JvmStatic
    fun <T : MultipleRecyclerItem> bindItemsToListAdapter(list: RecyclerView, items: List<T>?, selectedIndex: Int?) {
        var adapter = list.adapter
        if (items != null) {
            // A layout manager is installed only when the view has none, so a manager set in XML
            // or in code is kept.
            if (list.layoutManager == null) {
                list.layoutManager = DetachingAdapterLinearLayoutManager(list.context)
            }
            // The existing adapter is reused so that the new list is submitted to it and not bound
            // from scratch. The cast is unchecked because the adapter's element type cannot be
            // verified at runtime.
            if (adapter is MultipleRecyclerItemListAdapter<*>) {
                val typedAdapter = adapter as MultipleRecyclerItemListAdapter<T>
                // Copying into a new ArrayList keeps later changes to the caller's list from
                // changing what was submitted.
                typedAdapter.submitList(ArrayList(items))
            } else {
                adapter = MultipleRecyclerItemListAdapter<T>()
                adapter.submitList(ArrayList(items))
                list.adapter = adapter
            }
        } else {
            // Null items remove the adapter entirely, and the next non-null list then creates a
            // fresh one.
            list.adapter = null
        }

        if (selectedIndex != null) {
            // The scroll is applied even when items are null.
            list.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Here requireAll defaults to true, so this carousel overload applies only when both
     * attributes are set.
     */
    @BindingAdapter("listAdapterItems", "selectedIndex")
    @JvmStatic
    fun <T : MultipleRecyclerItem> bindItemsToListAdapter(list: HorizontalCarouselRecyclerView, items: List<T>?, selectedIndex: Int?) {
        if (items != null) {
            list.carouselAdapter?.items = ArrayList(items)
        } else {
            // Null items clear the carousel, and the items setter then scrolls back to the start.
            list.carouselAdapter?.items = emptyList()
        }

        if (selectedIndex != null) {
            list.scrollToPosition(selectedIndex)
        }
    }

    @BindingAdapter("listTouchHelper")
    @JvmStatic
    fun bindTouchHelperToRecyclerview(list: RecyclerView, itemTouchHelper: ItemTouchHelper?) {
        itemTouchHelper?.attachToRecyclerView(list)
    }

    @BindingAdapter("swipeRefreshColorScheme")
    @JvmStatic
    fun bindColorSchemeToSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout, colorId: Int) {
        // The value is passed as one color, not as a resource id, because setColorSchemeColors
        // takes color values.
        swipeRefreshLayout.setColorSchemeColors(colorId)
    }
}
