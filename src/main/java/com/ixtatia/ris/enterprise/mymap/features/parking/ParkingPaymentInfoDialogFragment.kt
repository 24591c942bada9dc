/*
 * Shows a dialog summarising a stopped on-street parking session: its duration, price, arrival
 * time and departure time. The Builder keeps the payment in a companion field shared by every
 * instance, not in the fragment itself. When the dialog builds its view, onInflateAboveMessage
 * reads that field back and formats the times through the injected ParkingPaymentHelper. So
 * withPaymentParkingData must run before the dialog inflates, and a later builder call replaces
 * the data that any open or recreated dialog shows. Any button click just dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.shared.R
import org.koin.android.ext.android.inject

class ParkingPaymentInfoDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Resolved lazily through Koin on first access, which happens inside onInflateAboveMessage.
     */
    private val parkingPaymentHelper: ParkingPaymentHelper by inject()

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent and added to root at the end. Each lookup is null-safe, so a
        // missing view skips that assignment, and a null payment passes nulls on to the helper.
        val dialogContainer: View? =
            layoutInflater.inflate(R.layout.dialog_stop_onstreet_parking, null)
        dialogContainer?.findViewById<TextView>(R.id.parking_duration_time)
            ?.text = parkingPaymentHelper.getParkingDurationTime(
            onStreetParkingPayment?.startTime,
            onStreetParkingPayment?.stopTime
        )
        dialogContainer?.findViewById<TextView>(R.id.parking_price)
            ?.text = onStreetParkingPayment?.priceText
        dialogContainer?.findViewById<TextView>(R.id.payment_arrival_time)
            ?.text = parkingPaymentHelper.getArrivalTime(onStreetParkingPayment?.startTime)
        dialogContainer?.findViewById<TextView>(R.id.payment_departure_time)
            ?.text = parkingPaymentHelper.getDepartureTime(onStreetParkingPayment?.stopTime)
        root.addView(dialogContainer)
    }

    companion object {
        /**
         * Static, so it outlives each dialog and is read by whichever instance inflates next; it
         * stays null until withPaymentParkingData runs.
         */
        var onStreetParkingPayment: StreetParkingPayment? = null
    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String) = apply { setTitle(title) }

        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ) = apply {
            val button = TypedDialogButton(
                title,
                ClickablePurpose.POSITIVE,
                DialogButtonStyle.PRIMARY,
                true,
                clickAction
            )
            setPositiveButton(button)
        }

        fun withPaymentParkingData(onStreetPaymentData: StreetParkingPayment) =
            apply { onStreetParkingPayment = onStreetPaymentData }

        fun build(): ParkingPaymentInfoDialogFragment {
            val fragment = ParkingPaymentInfoDialogFragment()
            // The payment is not written into the fragment's arguments here; it reaches the
            // fragment only through the companion field.
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
            return fragment
        }
    }

    /**
     * Dismisses on every button, whatever its purpose.
     */
    override fun <T : Any?> onButtonClicked(button: DialogClickable<T>) {
        dismiss()
    }
}
