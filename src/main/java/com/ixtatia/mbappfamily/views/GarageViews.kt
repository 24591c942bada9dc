/*
 * Garage screen views built in code as LinearLayouts, with no layout files. Each view keeps a
 * nullable listener and, where needed, the vehicle in view. Clicks pass that vehicle on, so
 * nothing happens while no vehicle or listener is set. The views observe nothing: callers push
 * data through setters, and GarageViewModel implements the listener interfaces. The dot indicator
 * and the dealer row rebuild their content on each setter call.
 */
package com.ixtatia.mbappfamily.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.vehicleselection.GarageVehicle
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleDealer

/**
 * The button is appended at the end, so the call order sets the order on screen. It is returned so
 * the caller can later change its visibility.
 */
private fun LinearLayout.button(textRes: Int, onClick: () -> Unit): Button =
    Button(context).also {
        it.setText(textRes)
        it.setOnClickListener { onClick() }
        addView(it)
    }

/** The two ways of adding a vehicle to the garage: by QR code and by VIN. */
class AssignmentOverviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface AssignmentOverviewListener {
        fun onQrAssignmentClicked()
        fun onVinAssignmentClicked()
    }

    private var listener: AssignmentOverviewListener? = null
    private val qrButton: Button
    private val vinButton: Button

    init {
        orientation = VERTICAL
        // The listener is read at click time, so setting it after construction works. While it is
        // null, clicks are ignored.
        qrButton = button(R.string.garage_assign_qr) { listener?.onQrAssignmentClicked() }
        vinButton = button(R.string.garage_assign_vin) { listener?.onVinAssignmentClicked() }
    }

    fun setListener(listener: AssignmentOverviewListener?) {
        this.listener = listener
    }

    fun setQrVisible(visible: Boolean) {
        // GONE also removes the button's space, which VISIBLE gives back.
        qrButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVinVisible(visible: Boolean) {
        vinButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** The dots under the garage that show which of the vehicles is in view. */
class GarageItemIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Both values can be read from outside but change only through the setters, and each setter
     * redraws the dots.
     */
    var indicators: Int = 0
        private set
    var activeIndicator: Int = 0
        private set

    fun setIndicators(count: Int) {
        indicators = count
        render()
    }

    fun setActiveIndicator(index: Int) {
        activeIndicator = index
        render()
    }

    /**
     * All dots are rebuilt on every call. With a count of 3 and an active index of 1, the second
     * dot gets the active glyph. An active index outside the count marks no dot.
     */
    private fun render() {
        removeAllViews()
        repeat(indicators) { index ->
            addView(TextView(context).apply { text = if (index == activeIndicator) "\u25CF" else "\u25CB" })
        }
    }
}

/** Removes the vehicle in view from the garage. */
class GarageDeleteVehicleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface GarageDeleteVehicleListener {
        fun onDeleteVehicle(vehicle: GarageVehicle?)
    }

    private var listener: GarageDeleteVehicleListener? = null
    private var vehicle: GarageVehicle? = null

    init {
        // The vehicle may still be null here, and the listener receives it as it is.
        button(R.string.garage_delete_vehicle) { listener?.onDeleteVehicle(vehicle) }
    }

    fun setListener(listener: GarageDeleteVehicleListener?) {
        this.listener = listener
    }

    fun setGarageVehicle(vehicle: GarageVehicle?) {
        this.vehicle = vehicle
    }
}

/** The sales or service dealer of the vehicle in view, or a button to pick one. */
class GaragePreferredDealerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface DealerListener {
        fun onDealerClicked(vehicle: GarageVehicle, role: DealerRole)
    }

    private var listener: DealerListener? = null
    /**
     * Any role other than SALES, including this default, uses the service label.
     */
    private var role: DealerRole = DealerRole.UNKNOWN
    private var vehicle: GarageVehicle? = null
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        addView(textView)
        // The whole row is the click target. It reports the role this row was set to.
        setOnClickListener { vehicle?.let { listener?.onDealerClicked(it, role) } }
    }

    fun setDealerListener(listener: DealerListener?) {
        this.listener = listener
    }

    fun setDealerType(role: DealerRole) {
        this.role = role
        render()
    }

    fun setGarageVehicle(vehicle: GarageVehicle?) {
        this.vehicle = vehicle
        render()
    }

    /**
     * The first dealer whose role matches is used. The result is null when the vehicle, its info
     * or its dealers are missing, or when no dealer matches.
     */
    fun dealer(): VehicleDealer? = vehicle?.vehicleInfo?.dealers?.firstOrNull { it.role == role }

    /** The row's role with the dealer's name, or with the invitation to choose one. */
    private fun render() {
        val name = dealer()?.merchant?.legalName ?: context.getString(R.string.garage_choose_dealer)
        // The name fills the placeholder of the role label. A SALES row without a sales dealer
        // shows the sales label with the choose-dealer text.
        textView.text = context.getString(if (role == DealerRole.SALES) R.string.garage_dealer_sales else R.string.garage_dealer_service, name)
    }
}

/** The data of the vehicle in view, with links to its users and its synchronisation. */
class GarageVehicleInformationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface VehicleInformationListener {
        fun onVehicleInformationClicked(vehicle: GarageVehicle)
        fun onUserManagementClicked(vehicle: GarageVehicle)
        fun onAutomaticSyncClicked(vehicle: GarageVehicle)
    }

    private var listener: VehicleInformationListener? = null
    private var vehicle: GarageVehicle? = null
    private val textView = TextView(context)
    private val userManagement: Button
    private val automaticSync: Button

    init {
        orientation = VERTICAL
        addView(textView)
        // Only the text area opens the vehicle information. The two buttons below have their own
        // callbacks.
        textView.setOnClickListener { vehicle?.let { listener?.onVehicleInformationClicked(it) } }
        userManagement = button(R.string.garage_user_management) { vehicle?.let { listener?.onUserManagementClicked(it) } }
        automaticSync = button(R.string.garage_automatic_sync) { vehicle?.let { listener?.onAutomaticSyncClicked(it) } }
    }

    fun setVehicleInformationListener(listener: VehicleInformationListener?) {
        this.listener = listener
    }

    fun setGarageVehicle(vehicle: GarageVehicle?) {
        this.vehicle = vehicle
        // A null vehicle clears the text, and null fields are left out of the lines.
        textView.text = vehicle?.let { listOfNotNull(it.model, it.licensePlate, it.finOrVin).joinToString("\n") }
    }

    fun setUserManagementVisible(visible: Boolean) {
        userManagement.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAutomaticSyncVisible(visible: Boolean) {
        automaticSync.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
