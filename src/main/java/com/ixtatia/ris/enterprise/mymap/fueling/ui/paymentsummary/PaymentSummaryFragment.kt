/*
 * Shows the result of a finished fueling session: the paid total, pump, station, masked card
 * number and fuel details, plus the user's first name and a vehicle image. onViewCreated starts
 * the image load and the user fetch, and wires the done button to closeFlow. It also collects
 * theIncredibleMachine's state in scope: FuelingFinished is rendered, Error shows an error, and
 * any other state is ignored. The image and the name arrive later through callbacks that write
 * into the view.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentsummary

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline4TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline6TextView
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.data.VehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PaymentSummaryFragment : FuelingFlowFragment(R.layout.fragment_payment_summary) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader hands each bitmap to vehicleImageLoaded, which uses requireView, so the view
        // must still exist when it is called.
        requireContext().let { VehicleImageProvider(it) }.apply {
            loadVehicleImages(this@PaymentSummaryFragment::vehicleImageLoaded)
        }

        showUserName()

        requireView()
            .findViewById<MBPrimaryButton>(R.id.payment_summary_done_button)
            .setOnClickListener { closeFlow() }

        scope.launch {
            theIncredibleMachine.state.collect {
                when (it) {
                    is FuelingState.FuelingFinished -> render(it)
                    is FuelingState.Error -> showError()
                    else -> { }
                }
            }
        }

    }

    private fun render(state: FuelingState.FuelingFinished) {
        // The loading indicator is hidden only once a finished summary arrives; the Error branch
        // calls showError instead.
        hideLoading()
        state.summary.apply {
            requireView().findViewById<MBHeadline6TextView>(R.id.txt_paid).text = details.total
            requireView().findViewById<MBHeadline6TextView>(R.id.txt_pump_number).text = pumpNumber
            requireView().findViewById<MBBody1TextView>(R.id.txt_details_station_name).text = station.name
            requireView().findViewById<MBBody1TextView>(R.id.txt_details_station_address).text = station.address
            // Only the card's last digits are shown, after four bullets, so last_digits 1234
            // displays as four bullets, a space, then 1234.
            requireView().findViewById<MBBody1TextView>(R.id.txt_details_card_number).text = "\u2022\u2022\u2022\u2022 ${paymentMethod.last_digits}"
            requireView().findViewById<MBBody1TextView>(R.id.txt_details_fuel_type).text = details.fuelType
            requireView().findViewById<MBBody1TextView>(R.id.txt_details_fuel_price).text = details.fuelPrice
            requireView().findViewById<MBBody1TextView>(R.id.txt_details_amount).text = details.amount
            requireView().findViewById<MBBody1TextView>(R.id.txt_details_total).text = details.total
        }
    }

    private fun showUserName() {
        UserTask().fetchUser().onComplete {
            // Uses view? rather than requireView, so a fetch that completes after the view is gone
            // skips the update. The first name is shown with a trailing exclamation mark.
            view?.findViewById<MBHeadline4TextView>(R.id.txt_user_name)?.text = "${it.user.firstName}!"
        }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        requireView().findViewById<ImageView>(R.id.car_image_view).setImageBitmap(image)
    }

}
