package com.ixtatia.mbappfamily.vehicleselection

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A page of the garage: a vehicle, a vehicle on its way in or out, or the page to add one. */
abstract class BaseVehicleGarageItem : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    interface Events {
        fun onVehicleClicked(vehicle: GarageVehicle)
        fun onAddVehicleClicked()
    }

    override fun getModelId(): Int = BR.model
}

/** An assigned vehicle with its image; a click selects it. */
class VehicleGarageItem(val vehicle: GarageVehicle, private val events: BaseVehicleGarageItem.Events) :
    BaseVehicleGarageItem() {

    var image: ByteArray? = null
        set(value) {
            field = value
            notifyChange()
        }

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_vehicle_model).text = vehicle.model
        root.findViewById<TextView>(R.id.tv_vehicle_license_plate).text = vehicle.licensePlate.orEmpty()
        root.findViewById<ImageView>(R.id.iv_vehicle).setImageBitmap(image?.let { bytes ->
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        })
        root.setOnClickListener { events.onVehicleClicked(vehicle) }
    }

    override fun getLayoutRes(): Int = R.layout.item_vehicle_garage
}

/** A vehicle that is being assigned or removed. */
class PendingVehicleGarageItem(val vehicle: GarageVehicle) : BaseVehicleGarageItem() {

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_pending_vehicle).text = vehicle.finOrVin
    }

    override fun getLayoutRes(): Int = R.layout.item_pending_vehicle_garage
}

/** A vehicle the user may not use in the app (its trust level is too low). */
class InsufficientVehicleGarageItem(val vehicle: GarageVehicle) : BaseVehicleGarageItem() {

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_insufficient_vehicle).text = vehicle.model
    }

    override fun getLayoutRes(): Int = R.layout.item_insufficient_vehicle_garage
}

/** The last page: add another vehicle. */
class AddVehicleGarageItem(private val events: BaseVehicleGarageItem.Events) : BaseVehicleGarageItem() {

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_add_vehicle).setOnClickListener { events.onAddVehicleClicked() }
    }

    override fun getLayoutRes(): Int = R.layout.item_add_vehicle_garage
}
