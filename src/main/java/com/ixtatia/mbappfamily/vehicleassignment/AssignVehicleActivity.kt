/*
 * Runs the whole vehicle assignment flow inside one activity by swapping fragments into
 * content_container. onCreate reads the launch extras and either opens a start screen or shows the
 * actions menu. Fragment callbacks pass user outcomes to AssignVehicleViewModel. The view model
 * then drives the next screen through the events observed in onContentBindingCreated. The caller's
 * result is written by setOkayResult, and each call replaces the earlier result intent. The
 * initialAssignment field, read in onCreate, decides in several callbacks whether the flow goes on
 * to the summary stage or simply finishes.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageActivity
import com.ixtatia.mbappfamily.databinding.ActivityAssignVehicleBinding
import com.ixtatia.mbappfamily.ixrerex.identitycheckhint.IdentityCheckHintActivity
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.pin.PinCategory
import com.ixtatia.mbappfamily.pin.UserPinCallback
import com.ixtatia.mbappfamily.pin.UserPinFragment
import com.ixtatia.mbappfamily.profile.ContactChannelActivity
import com.ixtatia.mbappfamily.serviceactivation.PreServiceActivationFragment
import com.ixtatia.mbappfamily.serviceactivation.ServiceActivationCallback
import com.ixtatia.mbappfamily.serviceactivation.ServiceInformationFragment
import com.ixtatia.mbappfamily.serviceactivation.ServiceOverviewFragment
import com.ixtatia.mbappfamily.tou.MBAgreementsCallback
import com.ixtatia.mbappfamily.tou.soe.SoeAgreementsFragment
import com.ixtatia.mbappfamily.utils.extensions.isSubUserType
import com.ixtatia.mbappfamily.utils.extensions.getAppLabel
import com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacyActivity
import com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantActivity
import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions
import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection
import com.ixtatia.mbappfamily.vehicleassignment.model.anyPreconditionMissing
import com.ixtatia.mbappfamily.vehicleassignment.process.VehicleAssignmentOption
import com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrCallback
import com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrFragment
import com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoFragment
import com.ixtatia.mbappfamily.vehicleassignment.rif.RifActivity
import com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenActionCallback
import com.ixtatia.mbappfamily.vehicleassignment.summary.SummaryScreenFragment
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignVehicleVinInfoFragment
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeCallback
import com.ixtatia.mbappfamily.vehiclestage.RegistrationStage
import com.ixtatia.mbappfamily.vehiclestage.StageConfig
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentType
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.utils.extensions.hasPermission
import com.ixtatia.mbuikit.utils.extensions.replaceFragment
import com.ixtatia.mbuikit.utils.extensions.requestPermission

/**
 * Activity to perform a vehicle assignment. It serves as entry point for different assignment mechanisms as QR, VIN,
 * VAC, etc.
 */
class AssignVehicleActivity : MBToolbarActivity<ActivityAssignVehicleBinding, AssignVehicleViewModel>(),
    AssignVehicleActionsCallback, AssignVehicleQrCallback, AssignmentCodeCallback, MBAgreementsCallback,
    UserPinCallback, ServiceActivationCallback, SummaryScreenActionCallback {

    companion object {
        // Arguments and results
        /** Indicator for the type of assignment (initial assignment or not initial). Boolean. */
        private const val ARG_INITIAL_ASSIGNMENT = "arg.vehicle.assignment.is.initial"
        /**
         * These keys are read only at launch, in onCreate and createViewModel.
         * ARG_INITIAL_ASSIGNMENT is the one launch key that setOkayResult also writes back into
         * the result.
         */
        private const val ARG_STAGE_CONFIG = "arg.vehicle.assignment.stage.config"
        private const val ARG_START_MODE = "arg.vehicle.assignment.start.mode"
        private const val ARG_COUNTRY_CODE = "arg.vehicle.assignment.country.code"
        private const val ARG_VIN = "arg.vehicle.assignment.vin"

        /** VIN assigned to the current user. String. */
        const val ARG_ASSIGNED_VEHICLE_VIN = "arg.vehicle.assigned.vin"
        /** Link read from the QR code. String. */
        const val ARG_QR_LINK = "arg.vehicle.assign.qr.link"
        /** VAC used for the assignment. String. */
        const val ARG_VAC = "arg.vehicle.assign.vin.vac"
        /** Flag whether the vehicle has been validated or not. Boolean. */
        const val ARG_IS_VALIDATED = "arg.vehicle.validated"
        /**
         * Flag whether the vehicle is from a RMI or not. True, when onLegacyVehicle() has been
         * called. Boolean.
         */
        const val ARG_IS_LEGACY_VEHICLE = "arg.vehicle.legacy"
        /** Flag whether the vehicle has been assigned from a subuser invitation. Boolean. */
        const val ARG_IS_SUBUSER_INVITATION = "arg.vehicle.is.subuser.invitation"
        /** Preconditions from preparing vehicle assignment service. Always null if not set. */
        const val ARG_ASSIGNMENT_PRECONDITIONS = "arg.vehicle.assignment.preconditions"
        /** Model name of vehicle to be assigned (optional). */
        const val ARG_MODEL = "arg.vehicle.model"

        /** Incoming link data on handling external url links. String. */
        const val ARG_EXTERNAL_URL = "arg.external.data"

        // Permissions
        private const val REQ_CODE_PERM_CAMERA = 11

        // Tags
        private const val TAG_ACTIONS_FRAGMENT = "fragment.tag.assign.vehicle.actions"

        /**
         * Creates an intent to start the [AssignVehicleActivity].
         *
         * @param context         the [Context] to create the intent for.
         * @param initialAssignment `true` if the vehicle should be assigned initially.
         * @param stageConfig The config for the stage flow to handle within this activity.
         * @param startMode The mode which should initially be shown.
         * @param countryCode The country code to do the assignment in.
         * @param finOrVin The FIN or VIN associated with the start mode.
         * @param externalUrl The incoming external url data.
         * @return The [Intent] to start the [AssignVehicleActivity].
         */
        fun getStartIntent(
            context: Context,
            initialAssignment: Boolean,
            stageConfig: StageConfig? = null,
            startMode: StartMode? = null,
            countryCode: String? = null,
            finOrVin: String? = null,
            externalUrl: String? = null
        ): Intent {
            // Every extra is put even when it is null, so readers get null or the default value
            // for an absent argument. StartMode is an enum and is read back with
            // getSerializableExtra. stageConfig is read back with getParcelableExtra and then
            // cast.
            return Intent(context, AssignVehicleActivity::class.java).apply {
                putExtra(ARG_INITIAL_ASSIGNMENT, initialAssignment)
                putExtra(ARG_STAGE_CONFIG, stageConfig)
                putExtra(ARG_START_MODE, startMode)
                putExtra(ARG_COUNTRY_CODE, countryCode)
                putExtra(ARG_VIN, finOrVin)
                putExtra(ARG_EXTERNAL_URL, externalUrl)
            }
        }
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.assign_toolbar)
    }

    override fun getInitialStartButtonType(): ButtonType {
        return ButtonType.BACK
    }

    /**
     * The country code comes straight from the launch intent rather than from the countryCode
     * field. Because the ViewModelProvider is scoped to this activity, the same view model is
     * handed back after a configuration change instead of being rebuilt.
     */
    override fun createViewModel(): AssignVehicleViewModel {
        val countryCode = intent?.getStringExtra(ARG_COUNTRY_CODE)
        val viewModelFactory = AssignVehicleViewModelFactory(this, countryCode)
        return ViewModelProvider(this, viewModelFactory).get(AssignVehicleViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_assign_vehicle
    }

    override fun getContentModelId(): Int {
        return BR.model
    }

    /**
     * These fields are re-read from the intent on every creation, including recreation, so they
     * need no saved instance state.
     */
    private var initialAssignment: Boolean = false
    private var stageConfig: StageConfig? = null
    private var countryCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialAssignment = intent.getBooleanExtra(ARG_INITIAL_ASSIGNMENT, false)
        stageConfig = intent.getParcelableExtra<Parcelable>(ARG_STAGE_CONFIG) as? StageConfig
        countryCode = intent.getStringExtra(ARG_COUNTRY_CODE)

        // The start screen is chosen only on first creation. After recreation the fragment manager
        // restores the fragments it already had, and running this again would trigger a second
        // assignVehicle or screen.
        if (savedInstanceState == null) {
            val initialScreen = intent.getSerializableExtra(ARG_START_MODE) as? StartMode
            val finOrVin = intent.getStringExtra(ARG_VIN)
            val externalUrl = intent.getStringExtra(ARG_EXTERNAL_URL)
            handleInitialScreenContent(initialAssignment, stageConfig, initialScreen, countryCode, finOrVin, externalUrl)
        }
    }

    private fun handleInitialScreenContent(
        isInitialAssignment: Boolean,
        stageConfig: StageConfig?,
        startMode: StartMode?,
        countryCode: String?,
        finOrVin: String?,
        externalUrl: String?
    ) {
        // StartMode maps to an option here. VAC and EXTERNAL_URL need finOrVin: for example, VAC
        // with a null finOrVin gives null and falls back to the actions fragment. A missing
        // external URL becomes an empty string. A null or unknown mode also yields null.
        val option = when (startMode) {
            StartMode.QR -> VehicleAssignmentOption.QR(isInfo = false, isInitialAssignment = isInitialAssignment)
            StartMode.QR_INFO -> VehicleAssignmentOption.QR(isInfo = true, isInitialAssignment = isInitialAssignment)
            StartMode.VIN -> VehicleAssignmentOption.VinAndVac(isInfo = false, isInitialAssignment = isInitialAssignment)
            StartMode.VIN_INFO -> VehicleAssignmentOption.VinAndVac(isInfo = true, isInitialAssignment = isInitialAssignment)
            StartMode.MERCHANT -> VehicleAssignmentOption.Merchant(isInitialAssignment = isInitialAssignment)
            StartMode.VAC -> finOrVin?.let { VehicleAssignmentOption.Vac(it) }
            StartMode.EXTERNAL_URL -> finOrVin?.let { VehicleAssignmentOption.ExternalUrl(it, externalUrl.orEmpty(), isInitialAssignment) }
            else -> null
        }

        // A chosen option is routed through the view model and comes back as assignVehicleEvent.
        // It therefore takes the same path as a choice made on the actions fragment.
        if (option != null) {
            viewModel.assignVehicle(option)
        } else {
            showActionsFragment(isInitialAssignment, stageConfig, countryCode)
        }
    }

    /**
     * The observers use the activity as lifecycle owner, so they stop delivering when the activity
     * is destroyed. Each event type maps to exactly one screen or action below.
     */
    override fun onContentBindingCreated(binding: ActivityAssignVehicleBinding) {
        super.onContentBindingCreated(binding)
        viewModel.run {
            assignVehicleEvent.observe(this@AssignVehicleActivity, onAssignVehicleEvent())
            showTermsEvent.observe(this@AssignVehicleActivity, onShowTermsEvent())
            showMePinEvent.observe(this@AssignVehicleActivity, onShowMePinEvent())
            showServiceActivationEvent.observe(this@AssignVehicleActivity, onShowServiceActivationEvent())
            showServiceInformationEvent.observe(this@AssignVehicleActivity, onShowServiceInformationEvent())
            showSummaryEvent.observe(this@AssignVehicleActivity, onShowSummaryEvent())
            assignmentFinishedEvent.observe(this@AssignVehicleActivity, onAssignmentFinishedEvent())
            fulfilErrorEvent.observe(this@AssignVehicleActivity, onFulfilErrorEvent())
        }
    }

    // region actions callback

    override fun onShowQrCodeAssignment() {
        viewModel.assignVehicle(VehicleAssignmentOption.QR(isInfo = false, isInitialAssignment = initialAssignment))
    }

    override fun onShowQrCodeAssignmentInfo() {
        viewModel.assignVehicle(VehicleAssignmentOption.QR(isInfo = true, isInitialAssignment = initialAssignment))
    }

    override fun onShowVinAssignment() {
        viewModel.assignVehicle(VehicleAssignmentOption.VinAndVac(isInfo = false, isInitialAssignment = initialAssignment))
    }

    override fun onShowVinAssignmentInfo() {
        viewModel.assignVehicle(VehicleAssignmentOption.VinAndVac(isInfo = true, isInitialAssignment = initialAssignment))
    }

    override fun onShowRetailerSearch() {
        viewModel.assignVehicle(VehicleAssignmentOption.Merchant(isInitialAssignment = initialAssignment))
    }

    /**
     * During an initial assignment, "later" moves on to the summary stage. Otherwise the activity
     * ends with a result that carries only the initial-assignment flag.
     */
    override fun onActionsLater() {
        if (initialAssignment) {
            viewModel.skipToSummary()
        } else {
            finishPlainOkay()
        }
    }

    /**
     * This is reached from the vehicle-detected screen when the user goes on despite missing
     * preconditions. Unlike the path without missing preconditions, it reports straight to the
     * view model and writes no result here.
     */
    override fun onContinueWithPreconditions(vehicleDetection: VehicleDetection) {
        viewModel.vehicleAssigned(
            vehicleDetection.finOrVin,
            vehicleDetection.qrLink,
            vehicleDetection.vac,
            validated = false,
            vehicleLinked = true,
            subUserInvitation = vehicleDetection.assignmentType.isSubUserType(),
            preconditions = vehicleDetection.preconditions
        )
    }

    override fun onActionsCancelAssignment() {
        finishPlainOkay()
    }

    override fun onActionsLegal() = showLegal()

    override fun onSetToolbarButton(isCloseButton: Boolean) {
        adjustButtonType(if (isCloseButton) ButtonType.CLOSE else ButtonType.BACK)
    }

    // endregion

    // region qr fragment callback

    override fun onVehicleAssignedByQrCode(
        finOrVin: String,
        qrLink: String?,
        assignmentType: AssignmentType,
        preconditions: AssignmentPreconditions?,
        model: String?
    ) {
        // The QR path has no VAC, so null is passed in its place.
        showVehicleDetectedOrContinueAssignment(finOrVin, qrLink, null, assignmentType, preconditions, model)
    }

    override fun onAssignmentByCodeLater() {
        finishPlainOkay()
    }

    // endregion

    // region vac fragment callback

    override fun onVehicleAssignedByVin(finOrVin: String) {
        // The result first carries only the VIN, and a later setOkayResult call may replace it.
        // The code validation screen then receives initialAssignment and is not put on the back
        // stack.
        setOkayResult(finOrVin)
        showVacAssignment(initialAssignment, finOrVin)
    }

    override fun onVehicleAssignedByVac(
        finOrVin: String,
        vac: String,
        model: String?,
        preconditions: AssignmentPreconditions?
    ) {
        // An assignment made by VAC is always treated as the OWNER assignment type.
        showVehicleDetectedOrContinueAssignment(
            finOrVin,
            qrLink = null,
            vac,
            AssignmentType.OWNER,
            preconditions,
            model
        )
    }

    private fun showVehicleDetectedOrContinueAssignment(
        finOrVin: String,
        qrLink: String?,
        vac: String?,
        assignmentType: AssignmentType,
        preconditions: AssignmentPreconditions?,
        model: String?
    ) {
        // If preconditions are present and any is missing, the detected screen is shown so the
        // user can deal with them. If preconditions are null or all are met, the result is written
        // and the view model continues the assignment.
        if (preconditions != null && preconditions.anyPreconditionMissing()) {
            showVehicleDetected(
                finOrVin, model, preconditions,
                qrLink, vac, assignmentType
            )
        } else {
            // The result is written before the view model is told. A later assignmentFinishedEvent
            // can then finish the activity with these values already set.
            setOkayResult(
                finOrVin,
                qrLink,
                vac,
                subUserInvitation = assignmentType.isSubUserType(),
                preconditions = preconditions,
                model = model
            )
            viewModel.vehicleAssigned(
                finOrVin,
                qrLink,
                null,
                validated = false,
                vehicleLinked = true,
                subUserInvitation = assignmentType.isSubUserType(),
                preconditions = preconditions
            )
        }
    }

    /**
     * The VIN is returned to the caller before the handoff to RifActivity. finish() removes this
     * activity, so the RIF screen replaces it rather than stacking on top.
     */
    override fun onNoRifSupport(finOrVin: String) {
        setOkayResult(finOrVin)
        startActivity(RifActivity.getStartIntent(this, finOrVin, false))
        finish()
    }

    override fun onShowAssignmentCodeLegal() = showLegal()

    /**
     * Same handoff pattern as onNoRifSupport: the result is marked as a legacy vehicle and
     * AssignLegacyActivity takes over.
     */
    override fun onLegacyVehicle(finOrVin: String) {
        setOkayResult(finOrVin, legacyVehicle = true)
        startActivity(AssignLegacyActivity.getStartIntent(this, initialAssignment))
        finish()
    }

    override fun onShowMerchantSearch() {
        startMerchantSearch()
    }

    // endregion

    // region terms callback

    override fun onSoeCancelled(mandatoryAccepted: Boolean) {
        viewModel.agreementsUpdated(mandatoryAccepted)
    }

    override fun onSoeUpdated(mandatoryAccepted: Boolean) {
        viewModel.agreementsUpdated(mandatoryAccepted)
    }

    override fun onUpdateAgreementsTitle(title: String) {
        adjustToolbarTitle(title)
    }

    /**
     * Natcon outcomes need no handling in this flow.
     */
    override fun onNatconUpdated() {}

    override fun onNatconCancelled() {}

    // endregion

    // region mepin callback

    override fun onSetUserPinTitle(title: String) {
        adjustToolbarTitle(title)
    }

    /**
     * Setting and changing the PIN both count as a successful PIN step.
     */
    override fun onPinSet() {
        viewModel.mePinUpdated(true)
    }

    override fun onPinChanged() {
        viewModel.mePinUpdated(true)
    }

    /**
     * Cancelling reports false, so the view model can tell a skipped PIN apart from one that was
     * set.
     */
    override fun onUserPinCancelled() {
        viewModel.mePinUpdated(false)
    }

    // endregion

    // region service activation callback

    override fun onSetServicesTitle(title: String) {
        adjustToolbarTitle(title)
    }

    override fun onShowOverview(vehicleInfo: VehicleInfo) {
        showServiceOverview(vehicleInfo)
    }

    override fun onShowInternetInTheCarSettings() {}

    override fun onShowPaymentInformationSettings() {}

    override fun onShowServicesLegal() {
        showLegal()
    }

    /**
     * Cancelling and finishing both report the same services update, and the finOrVin argument is
     * not used.
     */
    override fun onCancelServiceActivation(finOrVin: String) {
        viewModel.servicesUpdated()
    }

    override fun onFinishServiceActivation(finOrVin: String) {
        viewModel.servicesUpdated()
    }

    // endregion

    // region summary screen callback

    override fun onFinishSummary() {
        viewModel.summaryShown()
    }

    override fun onShowLegalForSummary() {
        showLegal()
    }

    /**
     * The back stack is cleared first so that no earlier flow screen stays reachable. The
     * Unspecified option then comes back through assignVehicleEvent and shows the actions
     * fragment.
     */
    override fun onShowVehicleAssignment() {
        resetActivityState()
        viewModel.restartAssignment(VehicleAssignmentOption.Unspecified(initialAssignment))
    }

    /**
     * Opened from the summary, this is put on the back stack so that Back returns to the summary.
     * When the view model triggers terms, the current screen is replaced instead.
     */
    override fun onShowTermsAndConditions() {
        showTerms(addToBackStack = true)
    }

    /**
     * Only the identity check hint screen is started here.
     */
    override fun onShowIdentityCheck(onCompleted: (Boolean) -> Unit) {
        startActivity(IdentityCheckHintActivity.getIdentityCheckIntent(this))
    }

    /**
     * Put on the back stack for the same reason as onShowTermsAndConditions.
     */
    override fun onShowMercedesMePinSettings() {
        showMePin(addToBackStack = true)
    }

    override fun onShowAccountLinkage(finOrVin: String, type: AccountType?) {
        AccountLinkageActivity.showForType(this, finOrVin, type)
    }

    override fun onShowContactChannelSettings(user: User) {
        startActivity(ContactChannelActivity.getStartIntent(this, user, initialAssignment))
    }

    // endregion

    // region observing

    private fun onAssignVehicleEvent() = LiveEventObserver<VehicleAssignmentOption> {
        // Visibility is read before any replacement, because showing a new screen hides the
        // actions fragment. The new screen goes on the back stack only when it is opened from the
        // visible actions menu, so Back returns to the menu. A screen opened directly by a
        // StartMode gets no entry.
        val isActionsVisible = isActionsFragmentVisible()

        // For ExternalUrl, the URL is passed as the QR link with an UNKNOWN type and no
        // preconditions. The detected screen then starts without any precondition check here.
        when (it) {
            is VehicleAssignmentOption.QR -> {
                if (it.isInfo) showQrInfo(it.isInitialAssignment, isActionsVisible)
                else showQrAssignmentWithPermissionCheck(isActionsVisible)
            }
            is VehicleAssignmentOption.VinAndVac -> {
                if (it.isInfo) showVinInfo(it.isInitialAssignment, isActionsVisible)
                else showVinAssignment(isActionsVisible)
            }
            is VehicleAssignmentOption.Vac -> {
                showVacAssignment(it.isInitialAssignment, it.finOrVin, isActionsVisible)
            }
            is VehicleAssignmentOption.Merchant -> {
                // Merchant search runs in its own activity, and this one finishes right after
                // starting it.
                startMerchantSearch()
                finish()
            }
            is VehicleAssignmentOption.Unspecified -> showActionsFragment(
                it.isInitialAssignment,
                stageConfig,
                countryCode
            )
            is VehicleAssignmentOption.ExternalUrl -> showVehicleDetected(
                finOrVin = it.finOrVin,
                model = null,
                preconditions = null,
                qrLink = it.url,
                vac = null,
                assignmentType = AssignmentType.UNKNOWN
            )
        }
    }

    private fun onShowTermsEvent() = LiveEventObserver<Unit> { showTerms() }

    private fun onShowMePinEvent() = LiveEventObserver<Unit> { showMePin() }

    private fun onShowServiceActivationEvent() =
        LiveEventObserver<VehicleInfo> { showPreServiceActivation(it) }

    private fun onShowServiceInformationEvent() =
        LiveEventObserver<VehicleInfo> { showServiceInformation(it) }

    private fun onShowSummaryEvent() =
        LiveEventObserver<AssignVehicleViewModel.SummaryEvent> { showSummary(it.finOrVin) }

    /**
     * The string payload is ignored; the event only ends the activity with whatever result was
     * last set.
     */
    private fun onAssignmentFinishedEvent() = LiveEventObserver<String> {
        finish()
    }

    /**
     * The view model learns the error was acknowledged only when the user taps the positive
     * button.
     */
    private fun onFulfilErrorEvent() = LiveEventObserver<String> { error ->
        MBDialogFragment.Builder()
            .withMessage(error)
            .withPositiveButton(getString(R.string.general_okay)) { viewModel.fulfilErrorAcknowledged() }
            .build()
            .show(supportFragmentManager, null)
    }

    // endregion

    // region fragment displays

    private fun showActionsFragment(
        isInitialAssignment: Boolean,
        stageConfig: StageConfig?,
        countryCode: String?
    ) {
        // The tag lets isActionsFragmentVisible find this fragment. It is not put on the back
        // stack, so it stays at the base of the flow.
        showFragment(
            AssignVehicleActionsFragment.newInstance(isInitialAssignment, stageConfig, countryCode),
            tag = TAG_ACTIONS_FRAGMENT
        )
    }

    private fun showQrAssignment(addToBackStack: Boolean) {
        showFragment(AssignVehicleQrFragment.newInstance(), addToBackStack)
        adjustToolbarTitle(getString(R.string.assign_qr_title))
    }

    private fun showQrInfo(isActions: Boolean, addToBackStack: Boolean) {
        showFragment(
            AssignVehicleQrInfoFragment.newInstance(isActions),
            addToBackStack
        )
    }

    private fun showVinAssignment(addToBackStack: Boolean) {
        showFragment(CodeIdentificationFragment.newInstance(), addToBackStack)
    }

    private fun showVinInfo(isActions: Boolean, addToBackStack: Boolean) {
        showFragment(
            AssignVehicleVinInfoFragment.newInstance(isActions),
            addToBackStack
        )
    }

    private fun showVehicleDetected(
        finOrVin: String?,
        model: String?,
        preconditions: AssignmentPreconditions?,
        qrLink: String?,
        vac: String?,
        assignmentType: AssignmentType
    ) {
        // vehicleLinked is fixed to true for every detected screen. The screen replaces the
        // current one without a back stack entry.
        showFragment(VehicleDetectedFragment.newInstance(VehicleDetection(
            finOrVin = finOrVin,
            model = model,
            qrLink = qrLink,
            vac = vac,
            preconditions = preconditions,
            assignmentType = assignmentType,
            vehicleLinked = true
        )))
    }

    /**
     * With camera permission the scanner opens at once. Otherwise a dialog explains the request:
     * "no" finishes the activity, while "yes" asks the system, and the answer arrives in
     * onRequestPermissionsResult under REQ_CODE_PERM_CAMERA.
     */
    private fun showQrAssignmentWithPermissionCheck(addToBackStack: Boolean) {
        if (hasPermission(android.Manifest.permission.CAMERA)) {
            showQrAssignment(addToBackStack)
        } else {
            MBDialogFragment.Builder()
                .withTitle(getString(R.string.permission_popup_camera_title))
                .withMessage(
                    String.format(
                        getString(R.string.permission_popup_camera_message),
                        getAppLabel()
                    )
                )
                .withNegativeButton(getString(R.string.general_no)) { finish() }
                .withPositiveButton(getString(R.string.general_yes)) {
                    requestPermission(
                        android.Manifest.permission.CAMERA, REQ_CODE_PERM_CAMERA
                    )
                }
                .build().show(supportFragmentManager, null)
        }
    }

    /**
     * Merchant search is limited to sales dealers and is told whether this is an initial
     * assignment.
     */
    private fun startMerchantSearch() {
        startActivity(
            SearchMerchantActivity.getStartIntent(this, initialAssignment, dealerRole = DealerRole.SALES)
        )
    }

    private fun showLegal() {
        showFragment(LegalFragment.newInstance(), addToBackStack = true)
    }

    private fun showVacAssignment(isActionsFlow: Boolean, finOrVin: String, addToBackStack: Boolean = false) {
        showFragment(CodeValidationFragment.newInstance(finOrVin, isActionsFlow), addToBackStack)
    }

    private fun showTerms(addToBackStack: Boolean = false) {
        showFragment(SoeAgreementsFragment.newInstance(true), addToBackStack)
    }

    private fun showMePin(addToBackStack: Boolean = false) {
        showFragment(UserPinFragment.newInstance(PinCategory.ASSIGNMENT), addToBackStack)
    }

    private fun showServiceOverview(vehicleInfo: VehicleInfo, addToBackStack: Boolean = false) {
        showFragment(ServiceOverviewFragment.newInstance(vehicleInfo), addToBackStack)
    }

    private fun showPreServiceActivation(vehicleInfo: VehicleInfo, addToBackStack: Boolean = false) {
        // The pre-activation screen receives the service activation stage config, so it runs as
        // that registration stage.
        showFragment(
            PreServiceActivationFragment.newInstance(
                vehicleInfo,
                RegistrationStage.ServiceActivation().toStageConfig()
            ),
            addToBackStack
        )
    }

    private fun showServiceInformation(vehicleInfo: VehicleInfo, addToBackStack: Boolean = false) {
        showFragment(
            ServiceInformationFragment.newInstance(
                vehicleInfo,
                isOnboardingFlow = true
            ),
            addToBackStack
        )
    }

    /**
     * A stage config is passed only for an initial assignment. Otherwise the summary gets null and
     * runs outside the stage flow.
     */
    private fun showSummary(finOrVin: String?) {
        showFragment(
            SummaryScreenFragment.newInstance(
                finOrVin,
                if (initialAssignment) RegistrationStage.Summary().toStageConfig() else null,
                initialAssignment
            )
        )
    }

    /**
     * Every screen replaces whatever is in content_container. With the default of no back stack
     * entry, the previous screen cannot be reached with Back.
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean = false, tag: String? = null) {
        replaceFragment(R.id.content_container, fragment, tag, addToBackStack)
    }

    // endregion

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty grantResults array, as happens when the request is interrupted, is treated
            // as a denial and finishes the activity. After a grant the scanner opens without a
            // back stack entry, whatever the original call wanted.
            REQ_CODE_PERM_CAMERA -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showQrAssignment(false)
            } else {
                finish()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Populates and sets the prepared [Intent] with all information gathered in to the result.
     *
     * @param finOrVin              The FIN or the VIN of the vehicle. `null`, if nothing was read from the QR code
     *                              or we don't have a vehicle assignment.
     * @param qrLink                The originating link from QR data. `null`, if nothing was read from the QR code.
     * @param vac                   VAC used for validation. `null`, if not yet validated.
     * @param vehicleValidated      Indication whether the validation of the vehicle was done or not. `null`, if
     *                              nothing to return.
     * @param legacyVehicle         Indication whether the vehicle is RMI or not.
     * @param subUserInvitation     Indication whether the assignment came from a sub user invitation or not.
     * @param preconditions         Preconditions of the assignment.
     * @param model                 Name of the model, e.g. CLS.
     */
    private fun setOkayResult(
        finOrVin: String? = null,
        qrLink: String? = null,
        vac: String? = null,
        vehicleValidated: Boolean? = null,
        legacyVehicle: Boolean? = null,
        subUserInvitation: Boolean? = null,
        preconditions: AssignmentPreconditions? = null,
        model: String? = null
    ) {
        // The VAC itself is never logged: it shows as *** when present and null otherwise.
        MBLoggerKit.d(
            "Adjusting result: finOrVin = $finOrVin, qrLink = $qrLink, vac = ${vac?.let { "***" }}, " +
                    "validated = $vehicleValidated, legacyVehicle = $legacyVehicle, " +
                    "subUserInvitation = $subUserInvitation, preconditions = $preconditions, model = $model"
        )
        // A fresh intent is built on every call, so values from an earlier call are dropped, not
        // merged. For example, a later call without a model clears a model set before.
        val resultIntent = Intent()
        resultIntent.putExtra(ARG_ASSIGNED_VEHICLE_VIN, finOrVin)
        resultIntent.putExtra(ARG_QR_LINK, qrLink)
        resultIntent.putExtra(ARG_VAC, vac)
        resultIntent.putExtra(ARG_IS_VALIDATED, vehicleValidated)
        resultIntent.putExtra(ARG_IS_LEGACY_VEHICLE, legacyVehicle)
        // The launch flag is echoed back so the caller can tell which kind of assignment produced
        // the result.
        resultIntent.putExtra(ARG_INITIAL_ASSIGNMENT, initialAssignment)
        resultIntent.putExtra(ARG_IS_SUBUSER_INVITATION, subUserInvitation)
        resultIntent.putExtra(ARG_ASSIGNMENT_PRECONDITIONS, preconditions)
        resultIntent.putExtra(ARG_MODEL, model)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * All assignment fields are null, so the caller receives RESULT_OK with only the
     * initial-assignment flag.
     */
    private fun finishPlainOkay() {
        setOkayResult()
        finish()
    }

    private fun resetActivityState() {
        // Passing null with the inclusive flag pops every back stack entry. The title set by
        // fragments is then reset to the default.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        adjustToolbarTitle(getString(R.string.assign_toolbar))
    }

    /**
     * Checks whether the actions fragment is currently visible.
     *
     * @return indicator for visibility state
     */
    private fun isActionsFragmentVisible(): Boolean =
        supportFragmentManager.findFragmentByTag(TAG_ACTIONS_FRAGMENT)?.isVisible ?: false

    /**
     * Startup mode for the assignment.
     */
    enum class StartMode {
        /**
         * These values are passed through the intent as a Serializable and mapped to assignment
         * options in handleInitialScreenContent.
         */
        QR, QR_INFO, VIN, VIN_INFO, VAC, MERCHANT, EXTERNAL_URL
    }
}
