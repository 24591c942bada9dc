/*
 * A horizontal RecyclerView that pages through items one at a time and reports the item that is
 * snapped. The init block installs a horizontal layout manager, a CarouselAdapter, a
 * PagerSnapHelper, and a SnapOnScrollListener. On each change of scroll state, the listener asks
 * the snap helper for the centered position. When that position differs from the last one
 * reported, it calls notifyItemSnapForPosition, which informs the registered listeners and the
 * snapped item itself. The adapter maps adapter positions onto its items by modulo, so
 * REPEATING_FACTOR sets how many copies of the list are shown.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView

class HorizontalCarouselRecyclerView(context: Context, attributeSet: AttributeSet) :
    RecyclerView(context, attributeSet), PageIndicatorView.SnappableView {

    companion object {
        /**
         * With a factor of 1, the item count equals the list size and no items repeat.
         */
        private const val REPEATING_FACTOR = 1
    }

    /**
     * This is null while no adapter is set.
     */
    override val itemCount: Int?
        get() = adapter?.itemCount

    override val onItemSnappedListeners = arrayListOf<((Int) -> Unit)>()

    val carouselAdapter: CarouselAdapter?
        get() = adapter as? CarouselAdapter

    init {
        layoutManager = DetachingAdapterLinearLayoutManager(context, HORIZONTAL, false)
        adapter = CarouselAdapter()
        val snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(this@HorizontalCarouselRecyclerView)
        }
        addOnScrollListener(
                SnapOnScrollListener(snapHelper) { position ->
                    notifyItemSnapForPosition(position)
                }
        )
    }

    private fun notifyItemSnapForPosition(position: Int) {
        // NO_POSITION is reported when no view is snapped, and listeners never receive it.
        if (position == NO_POSITION) {
            return
        }

        onItemSnappedListeners.forEach {
            it(position)
        }

        // Only items that implement OnItemSnappedListener receive a callback; other items are
        // skipped silently.
        val listener = carouselAdapter?.getItem(position) as? OnItemSnappedListener
        listener?.onItemSnapped()
    }

    inner class CarouselAdapter : RecyclerView.Adapter<BindableViewHolder>(), BindableAdapter<MultipleRecyclerItem> {

        override val viewHolderList: ArrayList<BindableViewHolder> = arrayListOf()

        var items: List<MultipleRecyclerItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
                // The start position is size times REPEATING_FACTOR / 2 in integer division. For
                // example, with 5 items and a factor of 1 this is 5 * 0 = 0, so the carousel
                // starts at its first item.
                scrollToPosition(value.size * (REPEATING_FACTOR / 2))
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
            return bindableViewHolder(parent, viewType)
        }

        override fun getItemCount(): Int {
            return items.size * REPEATING_FACTOR
        }

        override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
            bindViewHolder(position, holder)
        }

        /**
         * Modulo folds repeated positions back onto the list. For example, with 3 items, position
         * 4 maps to items[1]. An empty list gives an item count of 0, so this is not reached for
         * it.
         */
        override fun getItem(position: Int): MultipleRecyclerItem = items[position % items.size]

        /**
         * The item's layout resource serves as the view type and reaches bindableViewHolder as
         * viewType.
         */
        override fun getItemViewType(position: Int) = getItem(position).getLayoutRes()

        /**
         * Destroys the life cycles of all view holders once the adapter is detached from the [RecyclerView].
         */
        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            markAllViewHolderDestroyed()
        }
    }

    /**
     * The [SnapHelper] is responsible for making the [RecyclerView] to snap to the center of a page.
     * The [SnapOnScrollListener] will notify about the snap position change through it's [onSnapPositionChangeListener].
     * @param onSnapPositionChangeListener Triggered whenever the snap position has changed
     */
    class SnapOnScrollListener(
        private val snapHelper: SnapHelper,
        var onSnapPositionChangeListener: (Int) -> Unit
    ) : RecyclerView.OnScrollListener() {

        // Last snap position reported to the listener
        private var snapPosition = RecyclerView.NO_POSITION

        /**
         * This runs on every state change, such as the start of a drag, settling, and idle. Only a
         * real change in position gets past the comparison below.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            maybeNotifySnapPositionChange(recyclerView)
        }

        private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {

            val snapPosition = snapHelper.getSnapPosition(recyclerView)
            // For example, the stored value starts at NO_POSITION, so the first snap to 0 is
            // reported. If the helper later returns NO_POSITION after 2, that value is forwarded
            // and stored, so a return to 2 is reported again.
            if (this.snapPosition != snapPosition) {
                onSnapPositionChangeListener.invoke(snapPosition)
                this.snapPosition = snapPosition
            }
        }
    }

    /**
     * Add this interface to a [MultipleRecyclerItem] to get the [onItemSnapped] if the user scrolls to this
     * [MultipleRecyclerItem].
     */
    interface OnItemSnappedListener {
        fun onItemSnapped()
    }
}

/**
 * Returns the adapter position of the view the helper would snap to, or NO_POSITION when the
 * RecyclerView has no layout manager or no view can be snapped.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
