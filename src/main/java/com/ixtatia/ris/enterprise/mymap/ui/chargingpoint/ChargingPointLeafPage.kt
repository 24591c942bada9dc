/*
 * Shows the detail page for one charging point. Arguments stored by newInstance are read lazily
 * and handed to the view model once the view exists. The shared ChargingSessionStateHandler
 * reaches this page in two ways: one-shot events, observed for the view's lifetime, and listener
 * callbacks, registered only while the page is resumed. Session states and polling errors become
 * the view model's button state and error message, and start or stop failures for this point open
 * a warning dialog. setScreenActive is set to true in onViewCreated and to false in onDestroyView.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageChargingPointBinding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateListener
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.rallerio.mmcharge.backend.error.BackendError
import org.koin.android.viewmodel.ext.android.getViewModel

class ChargingPointLeafPage : LeafPage(), ChargingSessionStateListener {

    /**
     * Resolved through Koin on first access, which happens in createContentView.
     */
    private val chargingPointViewModel: ChargingPointViewModel by lazy {
        getViewModel<ChargingPointViewModel>()
    }

    /**
     * Null when there are no arguments; the nullable cast also lets a stored null through.
     */
    private val chargingPoint: ChargingPoint? by lazy {
        arguments?.getSerializable(CHARGING_POINT) as ChargingPoint?
    }

    /**
     * newInstance stores null here when no EVSE was chosen.
     */
    private val preSelectedEvse: ChargingEvseData? by lazy {
        arguments?.getSerializable(PRESELECTED_EVSE) as ChargingEvseData?
    }

    override fun updateRightIconVisibility(): Boolean = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LeafpageChargingPointBinding.inflate(inflater, container, false).apply {
            viewModel = chargingPointViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chargingPointViewModel.setScreenActive(true)
        chargingPointViewModel.update(chargingPoint, preSelectedEvse)
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Reading contentIfNotHandled marks the event handled even when the identifier does not
        // match; peekContent then reads the error again without consuming it.
        ChargingSessionStateHandler.onStartOrStopErrorEvent.observe(viewLifecycleOwner, { event ->
            if (chargingPoint?.identifier == event.contentIfNotHandled?.first) {
                showWarningDialog(event.peekContent().second)
            }
        })
        ChargingSessionStateHandler.onStartSuccessEvent.observe(viewLifecycleOwner, { event ->
            if (!event.isHandled) {
                chargingPointViewModel.mayShowBatteryLeafPage(event.contentIfNotHandled)
            }
        })
        // Only an unhandled fetch error sets the message, turned into a localized string through
        // the error handler's resource id.
        ChargingSessionStateHandler.onFetchErrorEvent.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let { error ->
                chargingPointViewModel.errorMessage.value =
                    getString(ChargingErrorHandler.getDescriptionOfError(error))
            }
        })
        // Any dismiss emission closes the page, and its payload is ignored.
        chargingPointViewModel.dismissEvent.observe(viewLifecycleOwner, { dismissBackByUser() })
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only from onResume to onPause, so session callbacks are received only
        // while the page is resumed.
        ChargingSessionStateHandler.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        ChargingSessionStateHandler.removeListener(this)
    }

    private fun showWarningDialog(error: Throwable) {
        val fragmentManager = parentFragmentManager
        // Charging API backend errors get specific title and message resources, and any other
        // throwable falls back to the generic error texts.
        val title = when (error) {
            is BackendError.ChargingApi -> getString(ChargingErrorHandler.getTitleOfError(error))
            else -> getString(R.string.general_error_title)
        }
        val message = when (error) {
            is BackendError.ChargingApi -> getString(ChargingErrorHandler.getDescriptionOfError(error))
            else -> getString(R.string.mystar_map_search_categories_charging_stations_activation_failure)
        }
        MBDialogFragment.Builder().apply {
            withTitle(title)
            withMessage(message)
            withPositiveButton(getString(R.string.general_okay))
        }.build().show(fragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chargingPointViewModel.setScreenActive(false)
    }

    override fun onSessionUpdate(chargingSession: ChargingSession) {
        // For example, a STOPPED or FAILED session sets the button back to READY_TO_START, and
        // WAITING_FOR_USER already counts as STARTED. Any state not listed here maps to PENDING.
        when (chargingSession.state) {
            ChargingSessionState.WAITING_FOR_USER,
            ChargingSessionState.STARTED -> chargingPointViewModel.chargeButtonState.value = CurrentChargingState.STARTED
            ChargingSessionState.COMPLETED,
            ChargingSessionState.STOPPED,
            ChargingSessionState.FAILED -> chargingPointViewModel.chargeButtonState.value =
                CurrentChargingState.READY_TO_START
            else -> chargingPointViewModel.chargeButtonState.value = CurrentChargingState.PENDING
        }
    }

    override fun onStartPollingError(throwable: Throwable) {
        // No active session means charging can start. A backend error also sets a user-facing
        // message, and every failure other than NoActiveChargingSession sets the button to
        // NOT_AVAILABLE.
        when (throwable) {
            is NoActiveChargingSession -> chargingPointViewModel.chargeButtonState.value =
                CurrentChargingState.READY_TO_START
            is BackendError -> {
                chargingPointViewModel.errorMessage.value =
                    getString(ChargingErrorHandler.getDescriptionOfError(throwable))
                chargingPointViewModel.chargeButtonState.value = CurrentChargingState.NOT_AVAILABLE
            }
            else -> chargingPointViewModel.chargeButtonState.value = CurrentChargingState.NOT_AVAILABLE
        }
    }

    companion object {

        private const val CHARGING_POINT = "chargingPoint"
        private const val PRESELECTED_EVSE = "preSelectedEvse"

        /**
         * Both values go into the arguments bundle as Serializable, and the lazy properties read
         * them back under the same keys.
         */
        fun newInstance(
            point: ChargingPoint,
            evse: ChargingEvseData?
        ): ChargingPointLeafPage = ChargingPointLeafPage().apply {
            arguments = Bundle().apply {
                putSerializable(CHARGING_POINT, point)
                putSerializable(PRESELECTED_EVSE, evse)
            }
        }
    }
}
