/*
 * Renders charging-station map markers into bitmaps from one layout, inflated once and reused for
 * every marker. createWith hides every child view and lets the zoom level show the icon, dot and
 * details bubble again. It then measures the layout at its natural size and draws it into a fresh
 * bitmap, enlarged when highlighted. Availability and speed become integer indices into the
 * drawable and colour lists, and each call mutates the same shared views, so one render must
 * finish before the next starts.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevel
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator

class StationsBitmapCreator(
    private val inflater: LayoutInflater,
    private val stationAvailabilityHelper: StationAvailabilityHelper,
    private val featureVisibility: FeatureVisibilityCheckerAbstraction
) : BitmapCreator<StationIconData>() {

    /**
     * Nullable because findViewById returns null for an id missing from the layout; every use goes
     * through ?. so such a view is skipped.
     */
    private var icon: ImageView? = null
    private var dot: ImageView? = null
    private var detailsBubble: View? = null
    private var detailsBubbleArrow: View? = null
    private var detailsBubblePlaceholder: View? = null
    private var stationsAmount: TextView? = null
    private var speed: ImageView? = null
    private var recommended: ImageView? = null

    /**
     * Inflated with no parent, so the root's layout params are not applied; sizing happens by hand
     * in getLayoutBitmap.
     */
    private val layoutView: View = inflater.inflate(R.layout.item_chargingstation_marker, null).apply {
        icon = findViewById(R.id.iv_chargingstation_icon)
        dot = findViewById(R.id.iv_chargingstation_dot)
        detailsBubble = findViewById(R.id.bg_details_bubble)
        detailsBubbleArrow = findViewById(R.id.bg_details_bubble_arrow)
        detailsBubblePlaceholder = findViewById(R.id.bubble_placeholder_height_without_shadow)
        stationsAmount = findViewById(R.id.txt_details_stations_amount)
        speed = findViewById(R.id.iv_details_speed)
        recommended = findViewById(R.id.iv_details_recommended)
    }

    override fun createWith(iconData: StationIconData): Bitmap {
        // Reset must come first because the view keeps the previous marker's state, so a bubble
        // shown earlier would otherwise stay visible on a DOT_ONLY marker.
        resetView()
        setupViewWith(iconData)
        var bitmap = getLayoutBitmap()
        if (iconData.isHighlighted) {
            val scaledBitmap = bitmap.scale()
            // The unscaled original is no longer returned, so its pixels are freed here.
            bitmap.recycle()
            bitmap = scaledBitmap
        }
        return bitmap
    }

    private fun resetView() {
        listOf(
            icon,
            dot,
            detailsBubble,
            detailsBubbleArrow,
            detailsBubblePlaceholder,
            stationsAmount,
            speed,
            recommended
        ).forEach {
            it?.visibility = View.GONE
        }
    }

    /**
     * ICON_AND_DETAILS shows the speed-specific icon plus bubble, DOT_AND_DETAILS a dot plus
     * bubble, and DOT_ONLY just the dot; with no else branch, every zoom level must be covered.
     */
    private fun setupViewWith(iconData: StationIconData) =
        when (iconData.zoomLevel) {
            ChargingZoomLevel.ICON_AND_DETAILS -> {
                setupIcon(iconData)
                setupBubble(iconData)
            }
            ChargingZoomLevel.DOT_AND_DETAILS -> {
                setupDot(iconData)
                setupBubble(iconData)
            }
            ChargingZoomLevel.DOT_ONLY -> setupDot(iconData)
        }

    /**
     * Indexed by speed first, then availability: LEVEL_2 with 3 free points gives [2][1],
     * ic_chargingstation_2_green.
     */
    private fun setupIcon(iconData: StationIconData) =
        icon?.display(chargingstationIcons[getChargingSpeed(iconData)][getAvailability(iconData)])

    private fun setupDot(iconData: StationIconData) =
        dot?.display(chargingstationDots[getAvailability(iconData)])

    private fun setupBubble(iconData: StationIconData) {
        detailsBubble?.visibility = View.VISIBLE
        detailsBubbleArrow?.visibility = View.VISIBLE
        detailsBubblePlaceholder?.visibility = View.VISIBLE
        // A mini speed icon is added only beside a dot, because in ICON_AND_DETAILS the large icon
        // already varies by speed.
        if (iconData.zoomLevel == ChargingZoomLevel.DOT_AND_DETAILS) {
            speed?.display(chargingstationMini[getChargingSpeed(iconData)])
        }
        recommended?.visibility = if (iconData.isRecommended) View.VISIBLE else View.GONE
        stationsAmount?.visibility = View.VISIBLE
        // Text colour follows availability: black for unknown, green when any point is free, and
        // the warning colour when none is.
        stationsAmount?.setTextColor(
            ContextCompat.getColor(
                inflater.context,
                stationsAmountColor[getAvailability(iconData)]
            )
        )
        // Unknown data shows a bare question mark whatever the counts hold.
        stationsAmount?.text =
            if (iconData.isUnknown) {
                "?"
            } else {
                // The format receives available then total, so 3 free of 8 fills its two slots in
                // that order.
                String.format(
                    inflater.context.getString(R.string.charging_availability_format),
                    iconData.amountAvailable,
                    iconData.amountTotal
                )
            }
    }

    private fun getLayoutBitmap(): Bitmap {
        // UNSPECIFIED lets the layout take its natural size; a zero width or height would make
        // createBitmap throw.
        layoutView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = layoutView.measuredWidth
        val height = layoutView.measuredHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        layoutView.layout(0, 0, width, height)
        layoutView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Multiplies each side by SCALE_HIGHLIGHT and truncates, so 100×50 becomes 120×60; filtering
     * smooths the enlarged pixels.
     */
    private fun Bitmap.scale(): Bitmap {
        return Bitmap.createScaledBitmap(
            this,
            (width * SCALE_HIGHLIGHT).toInt(),
            (height * SCALE_HIGHLIGHT).toInt(),
            true
        )
    }

    /**
     * Unknown wins over the counts; otherwise zero available means unavailable, so 0 of 4 yields
     * index 2 (red icon, warning text).
     */
    private fun getAvailability(iconData: StationIconData) =
        if (iconData.isUnknown) {
            AVAILABILITY_UNKNOWN
        } else if (iconData.amountAvailable > 0) {
            AVAILABILITY_AVAILABLE
        } else {
            AVAILABILITY_UNAVAILABLE
        }

    /**
     * LEVEL_3 and any other unlisted speed fall to index 3.
     */
    private fun getChargingSpeed(iconData: StationIconData) =
        when (iconData.chargingSpeed) {
            ChargingStationSpeed.LEVEL_UNKNOWN -> CHARGINGSPEED_UNKNOWN
            ChargingStationSpeed.LEVEL_1 -> CHARGINGSPEED_LEVEL1
            ChargingStationSpeed.LEVEL_2 -> CHARGINGSPEED_LEVEL2
            else -> CHARGINGSPEED_LEVEL3
        }

    private fun ImageView.display(drawableRes: Int) {
        visibility = View.VISIBLE
        setImageResource(drawableRes)
    }

    /**
     * Rows follow the speed indices 0 to 3, and each row's gray, green, red order follows the
     * availability indices 0 to 2.
     */
    private val chargingstationIcons =
        listOf(
            listOf(
                R.drawable.ic_chargingstation_0_gray,
                R.drawable.ic_chargingstation_0_green,
                R.drawable.ic_chargingstation_0_red
            ),
            listOf(
                R.drawable.ic_chargingstation_1_gray,
                R.drawable.ic_chargingstation_1_green,
                R.drawable.ic_chargingstation_1_red
            ),
            listOf(
                R.drawable.ic_chargingstation_2_gray,
                R.drawable.ic_chargingstation_2_green,
                R.drawable.ic_chargingstation_2_red
            ),
            listOf(
                R.drawable.ic_chargingstation_3_gray,
                R.drawable.ic_chargingstation_3_green,
                R.drawable.ic_chargingstation_3_red
            )
        )

    private val chargingstationDots =
        listOf(
            R.drawable.ic_chargingstation_dot_gray,
            R.drawable.ic_chargingstation_dot_green,
            R.drawable.ic_chargingstation_dot_red
        )

    private val chargingstationMini =
        listOf(
            R.drawable.ic_chargingstation_mini_0,
            R.drawable.ic_chargingstation_mini_1,
            R.drawable.ic_chargingstation_mini_2,
            R.drawable.ic_chargingstation_mini_3
        )

    private val stationsAmountColor =
        listOf(
            R.color.text_black,
            R.color.text_green,
            R.color.text_warning
        )

    companion object {
        // These values are list positions, so reordering a list or renumbering a constant changes
        // which drawable or colour is picked.
        private const val CHARGINGSPEED_UNKNOWN = 0
        private const val CHARGINGSPEED_LEVEL1 = 1
        private const val CHARGINGSPEED_LEVEL2 = 2
        private const val CHARGINGSPEED_LEVEL3 = 3
        private const val AVAILABILITY_UNKNOWN = 0
        private const val AVAILABILITY_AVAILABLE = 1
        private const val AVAILABILITY_UNAVAILABLE = 2

        const val SCALE_HIGHLIGHT = 1.2f

        private var chargingAvailabilityFormat: String? = null

        // Reads the string once on the first call and returns that cached value afterwards,
        // ignoring any context passed later.
        fun getChargingAvailabilityFormat(context: Context) : String {
            if (chargingAvailabilityFormat == null) {
                chargingAvailabilityFormat = context.getString(R.string.charging_availability_format)
            }
            return chargingAvailabilityFormat!!
        }
    }
}
