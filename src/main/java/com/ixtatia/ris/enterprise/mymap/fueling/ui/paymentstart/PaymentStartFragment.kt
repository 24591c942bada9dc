/*
 * Pre-payment screen: it collects the fueling machine's state flow, shows station brand, address
 * and pumps, and lets the user pick a pump and an amount on a slider before confirming. Every
 * change goes through render, which stores one PaymentStartState and redraws all views from it.
 * Pump taps and slider moves build the next state from the current one. Confirmation sends
 * ConfirmPrePayment with the selected pump and amount, and WaitingForPumping moves on to the
 * pumping screen.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.sliders.MBSlider
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.threeds.AndroidThreeDSExecutor
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import java.util.UUID
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentStartFragment : FuelingFlowFragment(R.layout.fragment_payment_start) {

    /**
     * Only render replaces this, and handlers derive the next state from it, so it always holds
     * the last rendered values.
     */
    private var state: PaymentStartState = PaymentStartState.initial()

    /**
     * Built once, on first use in onViewCreated; each pump tap goes to onPumpSelected.
     */
    private val pumpAdapter by lazy { PumpAdapter(onSelection = ::onPumpSelected) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.pump_recycler_view).apply {
            adapter = pumpAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        requireView().findViewById<MBSlider>(R.id.planned_amount_slider)
            .setOnSeekBarChangeListener(seekBarListener)

        requireView().findViewById<MBPrimaryButton>(R.id.confirm_pre_payment_button)
            .setOnClickListener { onPrePaymentButtonClicked() }

        // Init is sent before collecting the state flow; which states follow is decided by the
        // machine.
        theIncredibleMachine.action(FuelingAction.Init(UUID.fromString("27631a51-3113-4af8-9b0b-01dd03200d03")))
        scope.launch {
            // StationDataAvailable merges the new details into the current state, so a chosen pump
            // and amount are kept.
            theIncredibleMachine.state.collect { machineState ->
                when (machineState) {
                    is FuelingState.LoadingStationData -> showLoading()
                    is FuelingState.StationDataAvailable -> render(
                        state.withStationDetails(machineState.data)
                    )
                    is FuelingState.ProcessingPrePayment -> showLoading()
                    is FuelingState.WaitingForPumping -> {
                        // Loading is hidden before navigating away, so the spinner does not stay
                        // up.
                        hideLoading()
                        openPumpingFragment()
                    }
                    is FuelingState.Error -> showError()
                    // Idle, payment and summary belong to the later screens.
                    else -> Unit
                }
            }
        }
    }

    /**
     * Each handler only builds a new state; this is the single place that writes it and touches
     * the views.
     */
    private fun render(newState: PaymentStartState) {
        hideLoading()
        state = newState

        requireView()
            .findViewById<MBSubtitle1TextView>(R.id.gas_station_title).text =
            newState.stationDetails?.details?.brand

        requireView()
            .findViewById<MBBody1TextView>(R.id.gas_station_address).text =
            newState.stationDetails?.details?.address

        // A null stationDetails gives an empty pump list through getPumpList.
        pumpAdapter.updatePumps(newState.stationDetails.getPumpList())
        pumpAdapter.setSelectedPump(newState.selectedPump)

        // Amount 150 shows Max; any other value shows a euro figure, e.g. 60 gives €60.
        requireView()
            .findViewById<MBSubtitle1TextView>(R.id.planned_amount_text_view)
            .text = if (newState.plannedAmount == MAX_AMOUNT) "Max" else "€${newState.plannedAmount}"

        // Stays disabled until a pump is picked; the -1 from calcPlannedAmount also disables it.
        requireView().findViewById<MBPrimaryButton>(R.id.confirm_pre_payment_button)
            .isEnabled = newState.selectedPump != null && newState.plannedAmount > 0
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        // fromUser is ignored, so programmatic progress changes re-render too.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            render(
                state.withPlannedAmount(
                    calcPlannedAmount(progress)
                )
            )
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    internal fun onPumpSelected(newSelectedPump: FillingStationPump) {
        render(state.withPumpSelected(newSelectedPump))
    }

    private fun onPrePaymentButtonClicked() {
        // With no selected pump the click does nothing; render's enabled check normally stops that
        // case.
        state.selectedPump?.let { pump ->
            theIncredibleMachine.action(
                FuelingAction.ConfirmPrePayment(
                    selectedPump = pump,
                    plannedAmount = state.plannedAmount,
                    threeDSExecutor = AndroidThreeDSExecutor(requireActivity())
                )
            )
        }
    }

    /**
     * Slider steps map to euros: 0→20, 1→40, 2→60, 3→80, 4→150; any other progress gives -1.
     */
    private fun calcPlannedAmount(progress: Int) =
        when (progress) {
            in 0..3 -> (progress + 1) * MIN_AMOUNT
            4 -> MAX_AMOUNT
            else -> -1
        }
}
