/*
 * These are four screens of the vehicle assignment, together with two small view models. Each
 * fragment builds its view model in createViewModel and, in onBindingCreated, observes view-model
 * events and forwards them to the host activity. The start screen and the detected-vehicle screen
 * talk to the host through the base class's actionsCallback. The VIN and VAC screens also take an
 * AssignmentCodeCallback from the attached context. Arguments travel in Bundles written by each
 * newInstance and read back in createViewModel, so the keys must match on both sides.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentAssignVehicleActionsBinding
import com.ixtatia.mbappfamily.databinding.FragmentCodeIdentificationBinding
import com.ixtatia.mbappfamily.databinding.FragmentCodeValidationBinding
import com.ixtatia.mbappfamily.databinding.FragmentVehicleDetectedBinding
import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeCallback
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModelFactory
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModelFactory
import com.ixtatia.mbappfamily.vehiclestage.StageConfig
import com.ixtatia.mbappfamily.views.AssignmentOverviewView
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/** The start of an assignment: the ways of adding a vehicle. */
class AssignVehicleActionsViewModel(
    val initialAssignment: Boolean,
    val stageConfig: StageConfig?,
    val countryCode: String?
) : ViewModel() {

    /**
     * Both ways of assigning are offered unconditionally here.
     */
    val qrAssignmentAvailable: Boolean = true
    val vinAssignmentAvailable: Boolean = true

    /**
     * The view model only sends these events; the fragment observes them and calls the host, so
     * the view model never holds the host.
     */
    internal val qrEvent = com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent()
    internal val vinEvent = com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent()
    internal val laterEvent = com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent()
    internal val legalEvent = com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent()

    /**
     * Each overview click becomes the matching event.
     */
    val assignmentListener = object : AssignmentOverviewView.AssignmentOverviewListener {
        override fun onQrAssignmentClicked() = qrEvent.sendEvent()
        override fun onVinAssignmentClicked() = vinEvent.sendEvent()
    }

    fun onLaterClicked() = laterEvent.sendEvent()

    fun onLegalClicked() = legalEvent.sendEvent()
}

class AssignVehicleActionsFragment :
    BaseAssignVehicleFragment<FragmentAssignVehicleActionsBinding, AssignVehicleActionsViewModel>() {

    /**
     * Without arguments, getBoolean is not reached, null is not true, and the close button shows;
     * an initial assignment shows the back button instead.
     */
    override val shouldShowCloseButton: Boolean
        get() = arguments?.getBoolean(ARG_INITIAL) != true

    override fun createViewModel(): AssignVehicleActionsViewModel {
        // Missing arguments fall back to an empty Bundle: not initial, no stage config, no country
        // code.
        val args = arguments ?: Bundle()
        // Built directly from the arguments rather than through ViewModelProvider, unlike the code
        // screens below.
        return AssignVehicleActionsViewModel(
            args.getBoolean(ARG_INITIAL),
            args.getParcelable(ARG_STAGE_CONFIG),
            args.getString(ARG_COUNTRY_CODE)
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_assign_vehicle_actions

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentAssignVehicleActionsBinding) {
        super.onBindingCreated(binding)
        // Observers are bound to the fragment's lifecycle. QR, VIN and legal go through the base
        // helpers, while Later calls the host directly.
        viewModel.qrEvent.observe(this, LiveEventObserver { notifyShowQrCodeAssignment() })
        viewModel.vinEvent.observe(this, LiveEventObserver { notifyShowVinAssignment() })
        viewModel.laterEvent.observe(this, LiveEventObserver { actionsCallback?.onActionsLater() })
        viewModel.legalEvent.observe(this, LiveEventObserver { notifyLegal() })
    }

    companion object {
        /**
         * Keys shared by newInstance and createViewModel.
         */
        private const val ARG_INITIAL = "arg.actions.initial"
        private const val ARG_STAGE_CONFIG = "arg.actions.stageconfig"
        private const val ARG_COUNTRY_CODE = "arg.actions.countrycode"

        fun newInstance(isInitialAssignment: Boolean, stageConfig: StageConfig?, countryCode: String?) =
            AssignVehicleActionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_INITIAL, isInitialAssignment)
                    putParcelable(ARG_STAGE_CONFIG, stageConfig)
                    putString(ARG_COUNTRY_CODE, countryCode)
                }
            }
    }
}

/** Entering the VIN of the vehicle; the back end then sends the code to the vehicle. */
class CodeIdentificationFragment :
    BaseAssignVehicleFragment<FragmentCodeIdentificationBinding, AssignmentCodeVinViewModel>() {

    /**
     * A second host contract, separate from actionsCallback; it receives the code results.
     */
    private var codeCallback: AssignmentCodeCallback? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // If the host does not implement AssignmentCodeCallback, this stays null and the code
        // events are dropped without notice.
        codeCallback = context as? AssignmentCodeCallback
    }

    override fun onDetach() {
        // Cleared before super.onDetach, so no event reaches a host that is going away.
        codeCallback = null
        super.onDetach()
    }

    /**
     * Scoped to this fragment, so a re-created view returns the stored instance; the factory is
     * used only when none exists yet.
     */
    override fun createViewModel(): AssignmentCodeVinViewModel =
        ViewModelProvider(this, AssignmentCodeVinViewModelFactory(requireContext())).get(AssignmentCodeVinViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_code_identification

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentCodeIdentificationBinding) {
        super.onBindingCreated(binding)
        val root = binding.root
        val input = root.findViewById<EditText>(R.id.et_vin)
        root.findViewById<Button>(R.id.btn_generate_code).setOnClickListener {
            // The VIN is trimmed and stored before onGenerateCodeClicked runs, so the view model
            // reads the current input. Example: "  ABC  " becomes "ABC".
            viewModel.vin.value = input.text.toString().trim()
            viewModel.onGenerateCodeClicked()
        }
        root.findViewById<Button>(R.id.btn_later).setOnClickListener { viewModel.onLaterClicked() }
        viewModel.progressVisible.observe(this) {
            // Both null and false hide the progress view.
            root.findViewById<View>(R.id.progress_vin).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.codeGeneratedEvent.observe(this, LiveEventObserver { codeCallback?.onVehicleAssignedByVin(it) })
        viewModel.noRifSupportEvent.observe(this, LiveEventObserver { codeCallback?.onNoRifSupport(it) })
        viewModel.legacyVehicleEvent.observe(this, LiveEventObserver { codeCallback?.onLegacyVehicle(it) })
        viewModel.laterEvent.observe(this, LiveEventObserver { codeCallback?.onAssignmentByCodeLater() })
        // The invalid-VIN and already-assigned cases get fixed texts; other errors show the text
        // the event carries.
        viewModel.invalidVinEvent.observe(this, LiveEventObserver { showError(getString(R.string.assign_vin_invalid)) })
        viewModel.alreadyAssignedEvent.observe(this, LiveEventObserver { showError(getString(R.string.assign_vin_already_assigned)) })
        viewModel.errorEvent.observe(this, LiveEventObserver { showError(it) })
    }

    private fun showError(message: String) {
        // The error is shown both under the input and as a long toast.
        binding.root.findViewById<TextView>(R.id.tv_vin_error).text = message
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {
        fun newInstance() = CodeIdentificationFragment()
    }
}

/** Entering the code (VAC) shown in the vehicle, which confirms the assignment. */
class CodeValidationFragment :
    BaseAssignVehicleFragment<FragmentCodeValidationBinding, AssignmentCodeVacViewModel>() {

    private var codeCallback: AssignmentCodeCallback? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        codeCallback = context as? AssignmentCodeCallback
    }

    override fun onDetach() {
        codeCallback = null
        super.onDetach()
    }

    /**
     * requireArguments throws without arguments, and a missing VIN becomes an empty string.
     */
    override fun createViewModel(): AssignmentCodeVacViewModel = ViewModelProvider(
        this,
        AssignmentCodeVacViewModelFactory(requireContext(), requireArguments().getString(ARG_FIN_OR_VIN).orEmpty(), requireArguments().getBoolean(ARG_ACTIONS))
    ).get(AssignmentCodeVacViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_code_validation

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentCodeValidationBinding) {
        super.onBindingCreated(binding)
        viewModel.vacConfirmedEvent.observe(this, LiveEventObserver {
            // The confirmed event carries VIN, VAC, model and preconditions, which are passed on
            // to the host.
            codeCallback?.onVehicleAssignedByVac(it.finOrVin, it.vac, it.model, it.preconditions)
        })
        viewModel.legalEvent.observe(this, LiveEventObserver { codeCallback?.onShowAssignmentCodeLegal() })
        // Errors on this screen appear only as a toast.
        viewModel.errorEvent.observe(this, LiveEventObserver { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() })
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.codevalidation.finorvin"
        private const val ARG_ACTIONS = "arg.codevalidation.actions"

        /**
         * isActionsFlow is stored under ARG_ACTIONS and read back by createViewModel.
         */
        fun newInstance(finOrVin: String, isActionsFlow: Boolean) = CodeValidationFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FIN_OR_VIN, finOrVin)
                putBoolean(ARG_ACTIONS, isActionsFlow)
            }
        }
    }
}

/** The vehicle found by a QR code or VAC, with the steps still missing before it can be used. */
class VehicleDetectedViewModel(val detection: VehicleDetection) : ViewModel()

class VehicleDetectedFragment : BaseAssignVehicleFragment<FragmentVehicleDetectedBinding, VehicleDetectedViewModel>() {

    /**
     * Throws when the detection argument is missing; newInstance always sets it.
     */
    override fun createViewModel(): VehicleDetectedViewModel =
        VehicleDetectedViewModel(requireArguments().getParcelable(ARG_DETECTION)!!)

    override fun getLayoutRes(): Int = R.layout.fragment_vehicle_detected

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentVehicleDetectedBinding) {
        super.onBindingCreated(binding)
        val root = binding.root
        // Shows the model name when it is known, else the VIN.
        root.findViewById<TextView>(R.id.tv_vehicle_detected).text =
            viewModel.detection.model ?: viewModel.detection.finOrVin
        root.findViewById<Button>(R.id.btn_continue).setOnClickListener {
            // The whole detection, with its preconditions, goes back to the host.
            actionsCallback?.onContinueWithPreconditions(viewModel.detection)
        }
        root.findViewById<Button>(R.id.btn_cancel).setOnClickListener { actionsCallback?.onActionsCancelAssignment() }
    }

    companion object {
        private const val ARG_DETECTION = "arg.vehicledetected.detection"

        fun newInstance(detection: VehicleDetection) = VehicleDetectedFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_DETECTION, detection) }
        }
    }
}
