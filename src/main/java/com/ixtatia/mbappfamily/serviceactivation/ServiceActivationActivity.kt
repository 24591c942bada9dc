/*
 * Hosts the Service Activation flow in a single content container. onCreate reads the start mode
 * and vehicle from the launching Intent and shows the matching first fragment. Fragments report
 * back through the ServiceActivationCallback methods, which either swap in another fragment on the
 * back stack or end the activity with a result. The companion object builds the launching Intent,
 * so the extra keys written there are the ones onCreate and onContentBindingCreated read back.
 */
package com.ixtatia.mbappfamily.serviceactivation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityServiceActivationBinding
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.utils.extensions.getStringForCPDLocale
import com.ixtatia.mbappfamily.vehiclestage.RegistrationStage
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity.ButtonType
import com.ixtatia.mbuikit.utils.extensions.replaceFragment

/**
 * Activity integration for the Service Activation.
 *
 */
internal class ServiceActivationActivity : MBToolbarActivity<ActivityServiceActivationBinding, ServiceViewModel>(),
    ServiceActivationCallback {

    /**
     * The title is resolved with getStringForCPDLocale rather than plain getString.
     */
    override fun getToolbarTitle(): String = getStringForCPDLocale(R.string.activate_services_title)

    /**
     * This is only the initial button; onContentBindingCreated replaces it with the type passed in
     * the Intent.
     */
    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    override fun createViewModel(): ServiceViewModel {
        // Scoped to this activity, so the same ServiceViewModel survives configuration changes.
        return ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_service_activation
    }

    override fun getContentModelId(): Int {
        return BR.model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment that was showing, so the
        // first fragment is only added on a fresh start.
        if (savedInstanceState == null) {
            // A missing or unreadable start mode falls back to OVERVIEW, but a missing VehicleInfo
            // throws and ends creation.
            val mode = intent.getSerializableExtra(ARG_START_MODE) as? StartMode ?: StartMode.OVERVIEW
            val vehicle = intent.getParcelableExtra<Parcelable>(ARG_VEHICLE) as? VehicleInfo ?: throw IllegalArgumentException("VehicleInfo is required!")
            val afterAssignment = intent.getBooleanExtra(ARG_AFTER_ASSIGNMENT, false)
            // The afterAssignment flag only reaches INFORMATION; PRE_SCREEN gets the
            // ServiceActivation stage config and OVERVIEW gets only the vehicle.
            val fragment: BaseServiceActivationFragment<*, *> = when (mode) {
                StartMode.PRE_SCREEN -> PreServiceActivationFragment.newInstance(vehicle, RegistrationStage.ServiceActivation().toStageConfig())
                StartMode.OVERVIEW -> ServiceOverviewFragment.newInstance(vehicle)
                StartMode.INFORMATION -> ServiceInformationFragment.newInstance(vehicle, afterAssignment)
            }
            replaceFragment(R.id.content_container, fragment)
        }
    }

    override fun onContentBindingCreated(binding: ActivityServiceActivationBinding) {
        super.onContentBindingCreated(binding)
        // Falls back to BACK when the extra is absent, although startIntent always writes one.
        adjustButtonType(intent?.getSerializableExtra(ARG_BUTTON_TYPE) as? ButtonType ?: ButtonType.BACK)
    }

    override fun onShowOverview(vehicleInfo: VehicleInfo) {
        // Added to the back stack, so pressing back returns to the fragment that asked for the
        // overview.
        replaceFragment(R.id.content_container, ServiceOverviewFragment.newInstance(vehicleInfo), addToBackStack = true)
    }

    override fun onShowServicesLegal() {
        replaceFragment(R.id.content_container, LegalFragment.newInstance(), addToBackStack = true)
    }

    override fun onSetServicesTitle(title: String) {
        // The title is not applied here.
    }

    /**
     * Cancelling produces the same RESULT_OK result as finishing, carrying the given FIN or VIN.
     */
    override fun onCancelServiceActivation(finOrVin: String) {
        finishWithVin(finOrVin)
    }

    override fun onFinishServiceActivation(finOrVin: String) {
        finishWithVin(finOrVin)
    }

    private fun finishWithVin(finOrVin: String) {
        val activityResult = Intent()
        activityResult.putExtra(ARG_VIN, finOrVin)
        // Echoes the launching start mode, so a caller that used getStartIntent can tell which
        // entry point produced the result.
        activityResult.putExtra(ARG_START_MODE, intent.getSerializableExtra(ARG_START_MODE))
        setResult(Activity.RESULT_OK, activityResult)
        finish()
    }

    /**
     * Defines from which screen Service Activation is started.
     */
    internal enum class StartMode {
        /**
         * Start from pre-screen.
         */
        PRE_SCREEN,
        /**
         * Start from overview.
         */
        OVERVIEW,
        /**
         * Start from information.
         */
        INFORMATION
    }

    companion object {

        /**
         * Public, unlike the other keys, because the result Intent also carries it.
         */
        const val ARG_START_MODE = "arg.services.start.mode"
        private const val ARG_VEHICLE = "arg.services.vehicle"
        private const val ARG_BUTTON_TYPE = "arg.services.button.type"
        private const val ARG_AFTER_ASSIGNMENT = "arg.services.after.assignment"

        /**
         * Key used for result. Contains FIN or VIN of activated services
         */
        const val ARG_VIN = "arg.services.activated.vin"

        /**
         * Create start [Intent].
         */
        fun getStartIntent(context: Context, vehicleInfo: VehicleInfo, startMode: StartMode = StartMode.OVERVIEW, afterAssignment: Boolean = false): Intent {
            // Returns the Intent without starting it, so the caller can start it for a result and
            // read ARG_VIN.
            return startIntent(context, vehicleInfo, startMode, afterAssignment)
        }

        fun startAfterAssignment(context: Context, vehicleInfo: VehicleInfo) {
            // Opens the pre-screen. The afterAssignment value true is stored, but onCreate does
            // not pass it to the PRE_SCREEN fragment.
            context.startActivity(startIntent(context, vehicleInfo, StartMode.PRE_SCREEN, true))
        }

        fun startOverview(context: Context, vehicleInfo: VehicleInfo, buttonType: ButtonType = ButtonType.BACK) {
            // This is the only entry point that lets the caller choose the toolbar button type.
            context.startActivity(startIntent(context, vehicleInfo, StartMode.OVERVIEW, false, buttonType))
        }

        fun startInformation(context: Context, vehicleInfo: VehicleInfo, afterAssignment: Boolean = false) {
            context.startActivity(startIntent(context, vehicleInfo, StartMode.INFORMATION, afterAssignment))
        }

        /**
         * All four extras are always written. StartMode and ButtonType are enums and so
         * Serializable, which is how onCreate reads them back with getSerializableExtra.
         */
        private fun startIntent(context: Context, vehicleInfo: VehicleInfo, startMode: StartMode, afterAssignment: Boolean, buttonType: ButtonType = ButtonType.BACK): Intent {
            return Intent(context, ServiceActivationActivity::class.java).apply {
                putExtra(ARG_START_MODE, startMode)
                putExtra(ARG_VEHICLE, vehicleInfo)
                putExtra(ARG_AFTER_ASSIGNMENT, afterAssignment)
                putExtra(ARG_BUTTON_TYPE, buttonType)
            }
        }
    }
}
