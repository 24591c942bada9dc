/*
 * Shows the payment-processing step. It loads the vehicle image into the car image view and
 * follows the shared machine's states, advancing to the summary step when fueling finishes or
 * showing the error dialog.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentprocessing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.data.VehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentProcessingFragment : FuelingFlowFragment(R.layout.fragment_payment_processing) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val imageProvider = VehicleImageProvider(requireContext())
    // vehicleImageLoaded is passed as the callback, and it receives the loaded Bitmap.
    imageProvider.loadVehicleImages(::vehicleImageLoaded)

    // FuelingFinished moves to the summary step, Error shows the error dialog, and any other
    // state is ignored.
    scope.launch {
      theIncredibleMachine.state.collect { state ->
        if (state is FuelingState.FuelingFinished) {
          // This replaces the current step, which cancels this collection along with its view.
          openPaymentSummaryFragment()
        } else if (state is FuelingState.Error) {
          showError()
        }
      }
    }
  }

  private fun vehicleImageLoaded(image: Bitmap) {
    requireView().findViewById<ImageView>(R.id.car_image_view).setImageBitmap(image)
  }
}
