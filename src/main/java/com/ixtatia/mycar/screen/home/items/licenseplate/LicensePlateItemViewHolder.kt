/*
 * Shows a home-screen item's license plate and vehicle status icons by observing live data held by
 * a LicensePlateItem. bind subscribes two observers with the holder as lifecycle owner.
 * onViewRecycled removes them from lastItem, so a reused view stops receiving updates from its
 * former item. The status observer switches each icon's visibility from IconBarStatus flags and
 * hands the preconditioning icon to a helper.
 */
package com.ixtatia.mycar.screen.home.items.licenseplate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import kotlinx.android.synthetic.main.view_holder_home_vehicle_license_plate.view.*

class LicensePlateItemViewHolder(itemView: View) : BaseHomeItemViewHolder(itemView) {
    override fun getContentContainer(): View? =
        itemView.content_container

    // Hides the plate view when the value is null or empty (for example "" gives GONE), but still
    // sets the text in either case.
    private val licensePlateObserver = Observer<String> { licencePlate ->
        itemView.license_plate.visibility = if (licencePlate.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.license_plate.text = licencePlate
    }

    // Both the lock icon and its description come from lockResources; the description is a string
    // resource id resolved through the view's context.
    private val vehicleStatusObserver = Observer<IconBarStatus> { iconBarStatus ->
        itemView.image_vehicle_lock_state.setSrcImageDrawable(iconBarStatus.lockResources.vehicleLockIcon)
        itemView.image_vehicle_lock_state.contentDescription = itemView.context.getString(iconBarStatus.lockResources.vehicleLockContentDescription)
        itemView.image_vehicle_lock_state.visibility = if (iconBarStatus.showLockStatus) View.VISIBLE else View.GONE
        itemView.image_vehicle_charging_battery.visibility = if (iconBarStatus.isCharging) View.VISIBLE else View.GONE
        itemView.image_vehicle_engine_running_state.visibility = if (iconBarStatus.showEngineRunning) View.VISIBLE else View.GONE
        itemView.image_parking_brake.visibility = if (iconBarStatus.showParkingBrakeEngaged) View.VISIBLE else View.GONE
        configureVehiclePreCondStatus(iconBarStatus)
    }

    companion object {
        /**
         * Inflates with attachToRoot false, so the parent only supplies layout parameters and the
         * view is not added to it here.
         */
        fun create(parent: ViewGroup) = LicensePlateItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_home_vehicle_license_plate, parent, false))
    }

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        // Other item types get only the base binding and no observers.
        if (homeItem is LicensePlateItem) {
            homeItem.licensePlate.observe(this, licensePlateObserver)
            homeItem.vehicleStatus.observe(this, vehicleStatusObserver)
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Mirrors the registrations in bind, so a reused holder does not keep observers on its
        // previous item.
        if (lastItem is LicensePlateItem) {
            (lastItem as LicensePlateItem).licensePlate.removeObserver(licensePlateObserver)
            (lastItem as LicensePlateItem).vehicleStatus.removeObserver(vehicleStatusObserver)
        }
    }

    // The preconditioning icon is visible only when climateControlState is non-null; its
    // contentDescription is a string resource id, and the icon is hidden otherwise.
    private fun configureVehiclePreCondStatus(it: IconBarStatus) {
        it.climateControlState?.let {
            itemView.image_vehicle_precond.visibility = View.VISIBLE
            itemView.image_vehicle_precond.contentDescription = itemView.context.getString(it.contentDescription)
        } ?: run {
            itemView.image_vehicle_precond.visibility = View.GONE
        }
    }
}
