package com.ixtatia.mycar.screen.home.items.appointments.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutManager : LinearLayoutManager {

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * layout manager which reserve space for the side items
     *
     * @param context
     * @param orientation orientation
     * @param reverseLayout reverse
     * @param itemMargin the margin between items
     * @param displayWidth display width
     * @param itemVisible how many item to display
     */
    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
        itemMargin: Int,
        displayWidth: Int,
        itemVisible: Long = ONE
    ) : super(context, orientation, reverseLayout) {
        // Ratio example: displayWidth 1000, itemMargin 50, itemVisible 1 gives 1000 / 1050 ≈
        // 0.952; with itemVisible 2 it is ≈ 0.476.
        this.itemMargin = itemMargin

        // the full item size is the display width + the item margin
        val itemFullSize: Int = displayWidth + itemMargin

        // get the part of the display width that is visible
        // display width less the items to reserve space
        ratio =
            displayWidth / itemFullSize.toFloat() / itemVisible.toFloat()
    }

    constructor(context: Context?) : super(context)

    /**
     * All three layout param factories scale, so every child gets the carousel size however its
     * params are created.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        return scaledLayoutParams(lp)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val result = super.generateLayoutParams(lp)
        return scaledLayoutParams(result)
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?):
        RecyclerView.LayoutParams {
            val result = super.generateLayoutParams(context, attrs)
            return scaledLayoutParams(result)
        }

    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // scale the item for the requested value
        when (orientation) {
            // Width 1080, no padding, itemMargin 50, ratio 0.952: (1080 - 100) * 0.952 ≈ 933 px.
            HORIZONTAL -> layoutParams.width = (horizontalSpace * ratio).toInt()
            // Vertical space does not subtract itemMargin.
            VERTICAL -> layoutParams.height = (verticalSpace * ratio).toInt()
        }
        return layoutParams
    }

    /**
     * usable space for the view horizontally
     *
     * @return the usable space for the view horizontally
     */
    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd - itemMarginSpace

    /**
     * reserved space for the item
     *
     * @return the reserved space
     */
    private val itemMarginSpace: Int
        get() = itemMargin?.times(2) ?: 0

    /**
     * usable space for the view vertically
     *
     * @return the usable space for the view vertically
     */
    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom

    private var itemMargin: Int? = null
    /**
     * 0.85 applies to constructors that do not compute a ratio; with itemMargin null the margin
     * space is 0.
     */
    private var ratio = 0.85f

    companion object {
        /**
         * ONE is the default itemVisible.
         */
        const val ONE = 1L
        const val TWO = 2L
    }
}
