/*
 * Renders an off-street parking marker into a Bitmap. createWith picks a layout from the icon
 * data, inflates it, fills its icon and price views, then draws it on a canvas at its natural size
 * and rescales it by the data's scale. The measured size, root view and child views live in fields
 * that each call overwrites. inflateParkingLayout has to run before updateViewWith, because the
 * views it writes into are looked up during inflation.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetDetailMarker
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator

class ParkingOffStreetBitmapCreator(
    private val inflater: LayoutInflater,
    private val spotAvailabilityHelper: SpotAvailabilityHelper,
    private val featureVisibility: FeatureVisibilityCheckerAbstraction
) : BitmapCreator<ParkingOffStreetIconData>() {

    companion object {
        const val NUMERIC_ZERO = 0
    }

    /**
     * Measured size of the latest inflated layout, used both for the unscaled bitmap and for
     * laying out the view.
     */
    private var iconHeight: Int = 0
    private var iconWidth: Int = 0
    private var layoutView: View? = null

    private var parkingIcon: ImageView? = null
    private var price: TextView? = null

    private fun inflateParkingLayout(layout: Int) {
        val ellipse = inflater.inflate(layout, null)
        initializeMarkerUi(ellipse)
        // A spec of 0 means UNSPECIFIED with size 0, so the view reports its own wrap-content
        // size.
        ellipse.measure(NUMERIC_ZERO, NUMERIC_ZERO)
        iconWidth = ellipse.measuredWidth
        iconHeight = ellipse.measuredHeight
        layoutView = ellipse
    }

    private fun initializeMarkerUi(view: View) {
        parkingIcon = view.findViewById(R.id.parking_icon)
        price = view.findViewById(R.id.parking_tariff)
    }

    override fun createWith(dataClass: ParkingOffStreetIconData): Bitmap {
        inflateParkingLayout(getLayout(dataClass))
        updateViewWith(dataClass)
        val originalBitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(originalBitmap)
        // The view must be laid out before draw, or its children have no positions and nothing
        // renders correctly.
        layoutView?.layout(0, 0, iconWidth, iconHeight)
        layoutView?.draw(canvas)

        // Sizes are truncated by toInt, so a 45×30 view at scale 1.5 becomes 67×45.
        val scaledBitmap =
            Bitmap.createScaledBitmap(
                originalBitmap,
                (iconWidth * dataClass.scale).toInt(),
                (iconHeight * dataClass.scale).toInt(),
                true
            )
        // Only the scaled copy is returned, so the unscaled pixels are freed straight away.
        originalBitmap.recycle()
        return scaledBitmap
    }

    private fun updateViewWith(data: ParkingOffStreetIconData) {
        parkingIcon?.setImageDrawable(
            spotAvailabilityHelper.getIconDrawable(
                inflater.context,
                data
            )
        )

        price?.text = data.pricePerHour
    }

    /**
     * Order decides precedence: a dot marker is used even when AVP is supported.
     */
    private fun getLayout(data: ParkingOffStreetIconData) = when {
        data.isZoomOutToShowDotMarker -> R.layout.parking_offstreet_dot_marker
        data.isAVPSupported -> R.layout.parking_avp_no_price_marker
        else -> getOffStreetMarker(data)
    }

    private fun getOffStreetMarker(data: ParkingOffStreetIconData) = when {
        !featureVisibility.isOffStreetDetailMarker() -> R.layout.parking_offstreet_details_disabled_marker
        // Example: with an empty price and scale 1.5, vacancy "unknown" falls here, while any
        // other vacancy falls to the next branch.
        data.pricePerHour.isNullOrEmpty() && (data.scale == 1f || data.vacancy == "unknown") -> R.layout.parking_offstreet_no_price_marker
        data.pricePerHour.isNullOrEmpty() && data.scale != 1f -> R.layout.parking_offstreet_no_price_selected_marker
        // A priced marker at scale 1.5 with vacancy "unknown" skips this branch and gets the plain
        // detail layout.
        data.scale != 1f && data.vacancy != "unknown" -> R.layout.parking_offstreet_detail_selected_marker
        else -> R.layout.parking_offstreet_detail_marker
    }
}
