/*
 * Data binding adapters that fill the parking detail layouts: a LinearLayout of opening-time rows,
 * a LinearLayout of facility icons, and a TextView with tappable spans. Each list adapter first
 * clears its container and then rebuilds every child from the bound list. Opening-time rows are
 * inflated item bindings added through addBindableLayout. Facility icons are plain ImageViews that
 * the private helpers size, pad and tint before they are added.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeningTimeBinding
import com.ixtatia.ris.enterprise.mymap.domain.ParkingInfrastructure
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem

import kotlin.jvm.JvmStatic

import org.koin.core.KoinComponent

/**
 * Data binding adapters for the parking detail layouts.
 *
 * `@JvmStatic` makes the compiler generate static methods in the enclosing class, so that the
 * @BindingAdapter methods can be used globally without going through the object instance
 * (i.e `ParkingBinding.addParkingOpeningTimes(...)`).
 */
object ParkingBinding : KoinComponent {

    /**
     * Builds one row for each of the first DAYS_PER_WEEK Day constants, in declaration order. Each
     * day uses the first list entry with a matching dayOfWeek, so later duplicates are ignored. A
     * day with no entry gets a placeholder built from empty strings and true. A null list leaves
     * the container empty, while an empty list still yields seven placeholder rows.
     */
    @BindingAdapter("addParkingOpeningTimes")
    @JvmStatic
    fun addParkingOpeningTimes(parkingOpeningTimeDetails: LinearLayout, listItems: List<ParkingSpotOpeningTimeData>?) {
        // Binding adapters run again whenever the bound value changes, so clearing first keeps the
        // rows from stacking up.
        parkingOpeningTimeDetails.removeAllViews()
        if (listItems != null) {
            val context = parkingOpeningTimeDetails.context
            for (i in 0 until DAYS_PER_WEEK) {
                val day = Day.values()[i]
                // Inflated without a parent, so the row is attached only when addBindableLayout
                // adds its root.
                val binding = ItemParkingOpeningTimeBinding.inflate(LayoutInflater.from(context))
                val openTime = listItems.firstOrNull { it.dayOfWeek == day }
                if (openTime != null) {
                    binding.item = ParkingOpeningTimeItem(openTime, context)
                } else {
                    val emptyOperningTime = ParkingSpotOpeningTimeData("", "", day, true)
                    binding.item = ParkingOpeningTimeItem(emptyOperningTime, context)
                }
                addBindableLayout(context, binding, parkingOpeningTimeDetails)
            }
        }
    }

    /**
     * Adds one icon per recognised type string and keeps list order. Unknown strings are skipped
     * with no placeholder, so an all-unknown list leaves the layout empty.
     */
    @BindingAdapter("bindParkingFacility")
    @JvmStatic
    fun bindParkingFacility(parkingFacilityDetails: LinearLayout, listItems: List<String>) {
        parkingFacilityDetails.removeAllViews()
        for (parkingInfrastructureType in listItems) {
            val icon = getParkingFacilityIcon(parkingInfrastructureType)
            if (icon != null) {
                val imageView = ImageView(parkingFacilityDetails.context)
                setImageParams(imageView)
                setImagePadding(imageView)
                imageView.adjustViewBounds = true
                imageView.setImageResource(icon)
                setImageColorFilter(imageView, parkingFacilityDetails)
                parkingFacilityDetails.addView(imageView)
            }
        }
    }

    /**
     * A null value leaves the current text and movement method untouched. LinkMovementMethod is
     * what lets clickable spans in the text react to taps.
     */
    @BindingAdapter("setSpannableText")
    @JvmStatic
    fun setSpannableText(view: TextView, text: SpannableString?) {
        text?.let {
            view.text = it
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Adds a binding instance to a linear layout
    private fun addBindableLayout(context: Context, itemBinding: ViewDataBinding, container: LinearLayout) {
        // The row's LiveData expressions can observe only when the context is a LifecycleOwner;
        // with any other context the row has no owner.
        if (context is LifecycleOwner) {
            itemBinding.lifecycleOwner = context
        }
        container.addView(itemBinding.root)
    }

    /**
     * The right side uses a different dimension from the other three sides, which sets the spacing
     * between neighbouring icons.
     */
    private fun setImagePadding(imageView: ImageView) {
        imageView.setPadding(
            imageView.resources.getDimensionPixelSize(R.dimen.parking_facility_icon_padding),
            imageView.resources.getDimensionPixelSize(R.dimen.parking_facility_icon_padding),
            imageView.resources.getDimensionPixelSize(R.dimen.mb_unit_x2),
            imageView.resources.getDimensionPixelSize(R.dimen.parking_facility_icon_padding)
        )
    }

    private fun setImageParams(imageView: ImageView) {
        imageView.layoutParams = LinearLayout.LayoutParams(
            imageView.resources.getDimensionPixelSize(R.dimen.mb_unit_x8),
            imageView.resources.getDimensionPixelSize(R.dimen.mb_unit_x8)
        )
    }

    /**
     * Does an exact, case-sensitive string match against each listed entry's type, in order. Any
     * other string returns null, which bindParkingFacility skips.
     */
    @DrawableRes
    private fun getParkingFacilityIcon(parkingInfrastructureType: String): Int? =
        when {
            parkingInfrastructureType == ParkingInfrastructure.FAMILY_FRIENDLY.type -> ParkingInfrastructure.FAMILY_FRIENDLY.icon
            parkingInfrastructureType == ParkingInfrastructure.REST_ROOM.type -> ParkingInfrastructure.REST_ROOM.icon
            parkingInfrastructureType == ParkingInfrastructure.SECURE_PARKING.type -> ParkingInfrastructure.SECURE_PARKING.icon
            parkingInfrastructureType == ParkingInfrastructure.ELECTRICAL_CHARGING.type -> ParkingInfrastructure.ELECTRICAL_CHARGING.icon
            parkingInfrastructureType == ParkingInfrastructure.ELEVATORS.type -> ParkingInfrastructure.ELEVATORS.icon
            parkingInfrastructureType == ParkingInfrastructure.ESCALATORS.type -> ParkingInfrastructure.ESCALATORS.icon
            parkingInfrastructureType == ParkingInfrastructure.HANDICAPPED_ACCESSIBLE.type -> ParkingInfrastructure.HANDICAPPED_ACCESSIBLE.icon
            parkingInfrastructureType == ParkingInfrastructure.HANDICAPPED_PARKING.type -> ParkingInfrastructure.HANDICAPPED_PARKING.icon
            parkingInfrastructureType == ParkingInfrastructure.WOMEN_PARKING.type -> ParkingInfrastructure.WOMEN_PARKING.icon
            parkingInfrastructureType == ParkingInfrastructure.SANITATION_FACILITIES.type -> ParkingInfrastructure.SANITATION_FACILITIES.icon
            parkingInfrastructureType == ParkingInfrastructure.SECURITY_MANNED.type -> ParkingInfrastructure.SECURITY_MANNED.icon
            parkingInfrastructureType == ParkingInfrastructure.MOTORCYCLE_PARKING.type -> ParkingInfrastructure.MOTORCYCLE_PARKING.icon
            parkingInfrastructureType == ParkingInfrastructure.LIGHT.type -> ParkingInfrastructure.LIGHT.icon
            else -> null
        }

    // Tints the facility icon black
    private fun setImageColorFilter(imageView: ImageView, layout: LinearLayout) {
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the resolved
        // colour.
        imageView.setColorFilter(ContextCompat.getColor(layout.context, R.color.mb_black), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Count of Day constants that addParkingOpeningTimes reads by index, 0 through 6.
     */
    private const val DAYS_PER_WEEK = 7
}
