/*
 * Draws one status row: a leading marker chosen by DrawableStart, a status number, a title and an
 * optional subtitle. The layout is inflated once in init, and bind then looks up each child by id
 * and fills it. bind always calls reset first, which hides all three marker views and sets the
 * title back to black, so a second bind on the same view shows only the new style's marker and
 * colour.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.screen.shared.binding.textOrGoneWhenItMayEmpty

class TheftOverviewStatusLineText @JvmOverloads constructor(
        ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * GREY_CIRCLE and BLUE_CIRCLE each reveal their own container, while the other three share
     * image_left_icon and differ only in the drawable set on it.
     */
    enum class DrawableStart {
        GREY_CIRCLE, BLUE_CIRCLE, CHECK_ICON,VEHICLE_FOUND, VEHICLE_NOT_FOUND;
    }

    init {
        View.inflate(context, R.layout.view_theft_overview_status_line_text, this)
    }

    fun bind(status: String, style: DrawableStart, title: String, subTitle: String?) {
        reset()
        when (style) {

            DrawableStart.GREY_CIRCLE -> {
                findViewById<FrameLayout>(R.id.image_left_icon_grey).setVisibleOrInvisible(true)
                // Only the grey style recolours the title; every other style keeps the black that
                // reset applied.
                findViewById<TextView>(R.id.tv_overview_status_title).setTextColor(ContextCompat.getColor(context, R.color.black_21))

            }

            DrawableStart.BLUE_CIRCLE -> {
                findViewById<FrameLayout>(R.id.image_left_icon_blue).setVisibleOrInvisible(true)

            }
            DrawableStart.CHECK_ICON -> {
                findViewById<ImageView>(R.id.image_left_icon).setVisibleOrInvisible(true)
                findViewById<ImageView>(R.id.image_left_icon).setImageResource(R.drawable.ic_checkmark_filled)
            }
            DrawableStart.VEHICLE_FOUND -> {
                findViewById<ImageView>(R.id.image_left_icon).setVisibleOrInvisible(true)
                findViewById<ImageView>(R.id.image_left_icon).setImageResource(R.drawable.ic_vehicle_found)
            }
            DrawableStart.VEHICLE_NOT_FOUND -> {
                findViewById<ImageView>(R.id.image_left_icon).setVisibleOrInvisible(true)
                findViewById<ImageView>(R.id.image_left_icon).setImageResource(R.drawable.ic_vehicle_not_found)
            }
        }

        // The status is written to both number views whatever style was chosen.
        this.findViewById<TextView>(R.id.tv_status_number_blue).text = status
        this.findViewById<TextView>(R.id.tv_status_number_grey).text = status
        this.findViewById<TextView>(R.id.tv_overview_status_title).text = title
        this.findViewById<TextView>(R.id.tv_overview_status_subtitle).textOrGoneWhenItMayEmpty(subTitle)
    }

    /**
     * Undoes everything bind can change except texts: title colour and the visibility of each
     * marker view; image_left_icon keeps its last drawable but is hidden.
     */
    private fun reset() {
        findViewById<TextView>(R.id.tv_overview_status_title).setTextColor(ContextCompat.getColor(context, R.color.black))
        findViewById<ImageView>(R.id.image_left_icon).setVisibleOrInvisible(false)
        findViewById<FrameLayout>(R.id.image_left_icon_blue).setVisibleOrInvisible(false)
        findViewById<FrameLayout>(R.id.image_left_icon_grey).setVisibleOrInvisible(false)
    }
}
