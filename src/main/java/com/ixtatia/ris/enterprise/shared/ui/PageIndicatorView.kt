/*
 * Row of dot images that marks the current page of a ViewPager, ViewPager2 or SnappableView. Each
 * setter clears the old dots, registers a listener that forwards the selected index to setActive,
 * then builds one dot per item counted at that moment and highlights index 0. setActive resets
 * every dot to the unselected drawable and then highlights only the dot at the given index, so at
 * most one dot is selected.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.ixtatia.ris.enterprise.shared.R

/**
 * Page indicator for a [ViewPager], [ViewPager2] or [SnappableView], highlighting the selected page.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Any scrolling view can drive the indicator by exposing listeners that receive the snapped
     * index; a null itemCount leaves the row empty.
     */
    interface SnappableView {
        val onItemSnappedListeners: ArrayList<(index: Int) -> Unit>
        val itemCount: Int?
    }

    /**
     * Holds the dots in page order so a page index maps straight to its dot.
     */
    private val indicatorList = mutableListOf<ImageView>()
    private var unselectedIndicator = ContextCompat.getDrawable(context, R.drawable.ic_gallery_unselected_indicator)
    private var selectedIndicator: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_gallery_selected_indicator)

    override fun onPageScrollStateChanged(state: Int) {
        // Not needed
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Not needed
    }

    override fun onPageSelected(position: Int) {
        setActive(position)
    }

    /**
     * Set current [ViewPager] for indicators.
     */
    fun setViewPager(viewPager: ViewPager?) {
        viewPager?.let { pager ->
            indicatorList.clear()
            removeAllViews()
            // This view is itself the listener, and only onPageSelected reacts.
            pager.addOnPageChangeListener(this)
            pager.adapter?.let { adapter ->
                createIndicators(adapter.count)
            }
        }
    }

    /**
     * Set current [ViewPager2] for indicators.
     */
    fun setViewPager(viewPager: ViewPager2?) {
        viewPager?.let { pager ->
            indicatorList.clear()
            removeAllViews()

            // ViewPager2 needs a callback object instead of this class, which only implements the
            // ViewPager listener.
            pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setActive(position)
                }
            })
            pager.adapter?.let { adapter ->
                createIndicators(adapter.itemCount)
            }
        }
    }

    /**
     * Set current [SnappableView] for indicators.
     */
    fun setRecyclerView(snappableView: SnappableView?) {
        snappableView?.let { view ->
            indicatorList.clear()
            removeAllViews()
            view.onItemSnappedListeners.add {
                index -> setActive(index)
            }
            // The count is read once here; dots are not rebuilt later from this source.
            view.itemCount?.let { itemCount ->
                createIndicators(itemCount)
            }
        }
    }

    private fun createIndicators(count: Int) {
        for (i in 0 until count) {
            // Only the last dot gets no end padding, so for count 3 dots 0 and 1 get
            // mb_margin_tiny right padding and dot 2 gets none.
            addIndicator(i == count-1)
        }
        // With count 0 the list is empty and this call selects nothing.
        setActive(0)
    }

    private fun addIndicator(isLastItem: Boolean) {
        val indicator = ImageView(context)
        indicator.setImageDrawable(unselectedIndicator)
        indicatorList.add(indicator)
        if (!isLastItem) {
            indicator.setPadding(0, 0, context.resources
                    .getDimensionPixelSize(R.dimen.mb_margin_tiny), 0)
        }
        addView(indicator)
    }

    private fun setActive(position: Int) {
        indicatorList.forEach { indicator ->
            indicator.setImageDrawable(unselectedIndicator)
        }
        // getOrNull turns an out-of-range position into no selection after all dots are reset.
        indicatorList.getOrNull(position)?.setImageDrawable(selectedIndicator)
    }

}
