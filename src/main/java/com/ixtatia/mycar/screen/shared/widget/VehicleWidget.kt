/*
 * Defines a draggable recycler item that shows one vehicle status widget: a caption, a value, an
 * icon and an optional warning state. Instances are built through create, which hands the
 * repositories and checkers to a new WidgetFactory that derives the widget for a given type and
 * vehicle status. When the list binds a row, bind gives the item view a fixed id for the widget
 * type, fills the icon and texts, and applies the warning color to the value text. The comparator
 * sorts widgets by caption.
 */
package com.ixtatia.mycar.screen.shared.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.shared.binding.setWarningColor
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.recyclerview.BaseDraggableRecyclerItem
import com.ixtatia.mycar.shared.VehicleInfoChecker
import kotlin.jvm.JvmStatic

class VehicleWidget(
    val caption: String,
    val value: String,
    val type: WidgetType,
    @DrawableRes val icon: Int,
    val warningActive: Boolean = false
) : BaseDraggableRecyclerItem() {

    companion object {

        @JvmStatic
        val comparator =
            Comparator<VehicleWidget> { vehicleWidget1, vehicleWidget2 ->
                vehicleWidget1.caption.compareTo(vehicleWidget2.caption)
            }

        /**
         * Creates a VehicleWidget for the given WidgetType via the WidgetFactory.
         */
        fun create(
            type: WidgetType,
            status: VehicleStatus,
            vehicleInfoChecker: VehicleInfoChecker,
            carExtraDataRepository: CarExtraDataRepository,
            speedAlertWidgetRepository: SpeedAlertWidgetRepository,
            viewMapper: WidgetViewMapper,
            featureVisibilityChecker: FeatureVisibilityChecker,
            valetProtectRepository: ValetProtectRepository,
            remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository
        ): VehicleWidget {
            // A new WidgetFactory is built for each call and dropped after creating one widget.
            return WidgetFactory(
                vehicleInfoChecker,
                carExtraDataRepository,
                speedAlertWidgetRepository,
                featureVisibilityChecker,
                valetProtectRepository,
                remoteSoftwareUpdateRepository
            ).createVehicleWidget(type, status, viewMapper)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_widget

    override fun bind(itemView: View) {
        // The view id comes from the widget type, so two widgets of the same type bound at the
        // same time get equal ids.
        itemView.id = getIdByType(type)

        // These views are looked up with safe calls, so a layout that lacks one of these ids skips
        // that field instead of failing.
        itemView.findViewById<ImageView?>(com.ixtatia.ris.enterprise.rcp.R.id.iv_icon)?.setImageResource(icon)

        itemView.findViewById<TextView?>(com.ixtatia.ris.mercedesme.kr.android.R.id.txt_caption)?.text = caption
        itemView.findViewById<TextView?>(com.ixtatia.ris.mercedesme.kr.android.R.id.txt_value)?.text = value

        markAsWarning(itemView, warningActive)
    }

    private fun markAsWarning(itemView: View, warningActive: Boolean) {
        // Applies the warning flag to the value text through setWarningColor, passing
        // R.color.text_grey as the second argument.
        itemView.findViewById<TextView>(com.ixtatia.ris.mercedesme.kr.android.R.id.txt_value).apply {
            setWarningColor(warningActive, R.color.text_grey)
        }
    }

    /**
     * Because this when is used as an expression, it must cover every WidgetType. Adding a type
     * fails to compile until it gets an id here.
     */
    private fun getIdByType(type: WidgetType) = when (type) {
        WidgetType.AUXHEAT -> R.id.widget_auxheat
        WidgetType.CAR_ALARM -> R.id.widget_caralarm
        WidgetType.COLLISION -> R.id.widget_collision
        WidgetType.FUEL_LEVEL -> R.id.widget_fuellevel
        WidgetType.INDIVIDUAL_CONSUMPTION -> R.id.widget_individualconsumption
        WidgetType.JOURNEYS -> R.id.widget_journeys
        WidgetType.TIRE_PRESSURE -> R.id.widget_tirepressure
        WidgetType.TEENAGE_DRIVING_MODE -> R.id.widget_teenage_driving_mode
        WidgetType.VEHICLE_ACCESS -> R.id.widget_vehicleaccess
        WidgetType.VEHICLE_SERVICE -> R.id.widget_vehicleservice
        WidgetType.WALLBOX -> R.id.widget_wallbox
        WidgetType.ZEV_DEPARTURE_TIME -> R.id.widget_zev_departuretime
        WidgetType.ZEV_PRECOND -> R.id.widget_zev_precond
        WidgetType.ZEV_VEHICLE_BATTERY -> R.id.widget_zev_vehiclebattery
        WidgetType.ECO_HOME -> R.id.widget_eco_home
        WidgetType.ECO_SCORE -> R.id.widget_eco_score
        WidgetType.SPEED_ALERT -> R.id.widget_speed_alert
        WidgetType.VALET_PROTECT -> R.id.widget_valet_protect
        WidgetType.VALET_DRIVING_MODE -> R.id.widget_valet_driving_mode
        WidgetType.AUTOMATED_VALET_PARKING->R.id.widget_automated_valet_parking
        WidgetType.REMOTE_KEY_DEACTIVATION -> R.id.widget_remote_key_deactivation
        WidgetType.REMOTE_SOFTWARE_UPDATE -> R.id.widget_remote_software_update
    }
}
