/*
 * Shows a confirmation dialog after parking starts, optionally adding the maximum parking
 * duration. The Builder writes that duration into a static companion field. When the view is
 * built, onInflateAboveMessage reads the field and formats the value through the injected
 * ParkingPaymentHelper. Because the field is shared, any instance shows the value from the most
 * recent builder call, so it must be set before inflation. Clicking any button dismisses the
 * dialog.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.shared.R
import org.koin.android.ext.android.inject

class StartParkingSuccessDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    private val parkingPaymentHelper: ParkingPaymentHelper by inject()

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val layoutInflater = LayoutInflater.from(context)
        val dialogContainer: View? =
            layoutInflater.inflate(R.layout.dialog_start_parking_success, null)
        // The duration line is made visible and filled only when a value is set; with null it
        // keeps the visibility the layout gives it. Zero still counts as a value, so 0 shows the
        // line too.
        maxParkingDuration?.let { duration ->
            dialogContainer?.findViewById<TextView>(R.id.parking_max_duration)?.isVisible = true
            dialogContainer?.findViewById<TextView>(R.id.parking_max_duration)
                ?.text = parkingPaymentHelper.getParkingMaxDurationText(duration)
        }
        root.addView(dialogContainer)
    }

    companion object {
        /**
         * Shared by all instances and kept after a dialog closes, so it is read as whatever the
         * last builder call left.
         */
        var maxParkingDuration: Int? = null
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

        /**
         * Passing null clears a duration left by an earlier dialog, because the field is
         * overwritten either way.
         */
        fun withPaymentParkingData(parkingDuration: Int?) =
            apply { maxParkingDuration = parkingDuration }

        fun build(): StartParkingSuccessDialogFragment {
            val fragment = StartParkingSuccessDialogFragment()
            // The duration is not stored in the arguments here; it travels only through the
            // companion field.
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
            return fragment
        }
    }

    /**
     * Every button simply dismisses the dialog, positive or not.
     */
    override fun <T : Any?> onButtonClicked(button: DialogClickable<T>) {
        dismiss()
    }
}
