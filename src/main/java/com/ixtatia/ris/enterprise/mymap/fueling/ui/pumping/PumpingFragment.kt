/*
 * Shows the pumping step of a fueling flow. Once the view exists it starts loading a vehicle image
 * and wires the done button to send DonePumping to theIncredibleMachine. It then collects that
 * machine's state in scope. WaitingForPumping fills in the pump number, planned amount and notice
 * title, ProcessingPayment opens the payment screen, and Error shows an error. render and the
 * image callback both use requireView, so they must run while the view exists.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.pumping

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline6TextView
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.data.VehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PumpingFragment: FuelingFlowFragment(R.layout.fragment_pumping) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val context: Context = requireContext()
    val imageProvider = VehicleImageProvider(context)
    // The bitmap arrives through a callback, so the image view is set whenever loading finishes.
    imageProvider.loadVehicleImages(this::vehicleImageLoaded)

    requireView().findViewById<MBPrimaryButton>(R.id.done_pumping_button).setOnClickListener {
      // The click only sends the action, and this fragment reacts solely to states reaching the
      // collector below.
      theIncredibleMachine.action(FuelingAction.DonePumping)
    }

    scope.launch {
      // States are handled in emission order, and any state not listed leaves the screen
      // unchanged.
      theIncredibleMachine.state.collect { state ->
        when (state) {
          is FuelingState.WaitingForPumping -> render(state)
          is FuelingState.ProcessingPayment -> openPaymentProcessingFragment()
          is FuelingState.Error -> showError()
          else -> Unit
        }
      }
    }
  }

  fun render(state: FuelingState.WaitingForPumping) {
    hideLoading()
    requireView().findViewById<MBHeadline6TextView>(R.id.txt_pumping_pump_number).apply {
      text = state.pump.title
    }
    // The check is an exact match: an amount of 40 shows "€40", 150 shows "Max", and 149 shows
    // "€149".
    requireView().findViewById<MBHeadline6TextView>(R.id.txt_pumping_planned_amount).apply {
      // 150 stands for a full tank
      text = if (state.amount == 150) "Max" else "€${state.amount}"
    }
    requireView().findViewById<MBBody2TextView>(R.id.txt_pumping_info_title).apply {
      // The notice gets the raw amount as its format argument, so it shows the number even when
      // the label reads "Max".
      text = resources.getString(R.string.mystar_fueling_pumping_notice_title, state.amount)
    }
  }

  private fun vehicleImageLoaded(image: Bitmap) {
    requireView().findViewById<AppCompatImageView>(R.id.pumping_car_image_view).apply {
      setImageBitmap(image)
    }
  }
}
