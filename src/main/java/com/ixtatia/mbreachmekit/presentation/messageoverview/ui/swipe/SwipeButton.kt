/*
 * Holds what is needed to draw one swipe action: its title, color, icon, text style and the
 * rectangle it fills. The constructor fills title, color and icon through updateType, and later
 * calls to updateType swap them when the action changes. rectF is empty until updateWithView
 * places it against a row.
 */
package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.swipe

import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtatia.mbreachmekit.R

/**
 * The action shown under a row while it is swiped: its icon and title over the part of the row that
 * the swipe uncovers, the start for read and unread, the end for delete.
 */
class SwipeButton(private val context: Context, type: SwipeButtonType) {

    /**
     * READ and UNREAD share one color, so only their title and icon tell them apart.
     */
    enum class SwipeButtonType(val titleRes: Int, val iconRes: Int, val colorRes: Int) {
        READ(R.string.inbox__swipe_read, R.drawable.ic_inbox_read, R.color.inbox_swipe_read),
        UNREAD(R.string.inbox__swipe_unread, R.drawable.ic_inbox_unread, R.color.inbox_swipe_read),
        DELETE(R.string.inbox__swipe_delete, R.drawable.ic_inbox_delete, R.color.inbox_swipe_delete)
    }

    /**
     * Kept so that updateWithView can choose the side of the row.
     */
    private var type = type

    /**
     * One instance is reused and changed in place by updateWithView, so a caller that needs an
     * earlier position must copy it.
     */
    val rectF = RectF()

    val textSize: Float = context.resources.getDimension(R.dimen.inbox_swipe_text_size)

    val textPadding: Float = context.resources.getDimension(R.dimen.inbox_swipe_text_padding)

    val typeface: Typeface = Typeface.DEFAULT_BOLD

    var title: String = ""
        private set

    var color: Int = 0
        private set

    lateinit var icon: Drawable
        private set

    init {
        updateType(type)
    }

    fun updateType(type: SwipeButtonType) {
        this.type = type
        title = context.getString(type.titleRes)
        color = ContextCompat.getColor(context, type.colorRes)
        // mutate() gives this button its own drawable state, so tint or alpha set on it does not
        // change other uses of the same resource. A missing resource throws
        // IllegalArgumentException.
        icon = requireNotNull(ContextCompat.getDrawable(context, type.iconRes)).mutate()
    }

    fun updateWithView(view: View) {
        // The width is read in pixels on every call.
        val width = context.resources.getDimension(R.dimen.inbox_swipe_button_width)
        val top = view.top.toFloat()
        val bottom = view.bottom.toFloat()
        // Coordinates are the row's position in its parent. For example, with left 0, right 1080
        // and width 200, DELETE covers 880 to 1080, while READ and UNREAD cover 0 to 200.
        if (type == SwipeButtonType.DELETE) {
            rectF.set(view.right - width, top, view.right.toFloat(), bottom)
        } else {
            rectF.set(view.left.toFloat(), top, view.left + width, bottom)
        }
    }
}
