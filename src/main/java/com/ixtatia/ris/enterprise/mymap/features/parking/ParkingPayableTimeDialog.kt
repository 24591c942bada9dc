/*
 * Shows a generic dialog that can also list a parking garage's payable hours above the message.
 * The Builder sets the title and buttons through the base builder and stores the payable time in a
 * companion field. The dialog reads that field when it inflates its content, so
 * withParkingPayableTime must run before the dialog is shown. Because the field is shared by every
 * instance, the last value set wins. Clicks go to onButtonClicked: the positive button runs its
 * action and any other purpose dismisses.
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
import com.ixtatia.ris.enterprise.mymap.domain.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.shared.R
import org.koin.android.ext.android.getKoin

class ParkingPayableTimeDialog : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Resolved from Koin on first use, so the fragment must be attached and Koin started before
     * onInflateAboveMessage runs.
     */
    private val parkingPaymentHelper by lazy { getKoin().get<ParkingPaymentHelper>() }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // Inflated with a null parent, so the layout's own root layout params are not applied
        // until addView attaches it.
        val viewContainer: View? =
            LayoutInflater.from(context).inflate(R.layout.dialog_parking_payable_time, null)
        // Reads the shared companion field; when it or its payableHours is null, the label keeps
        // the visibility the layout gives it.
        onStreetParkingPaymentTime?.payableHours?.let { payableHours ->
            viewContainer?.findViewById<TextView>(R.id.charging_time_label)?.isVisible = true
            viewContainer?.findViewById<TextView>(R.id.charging_time_label)?.text =
                parkingPaymentHelper.getParkingPayableTime(payableHours)
        }
        root.addView(viewContainer)
    }

    /**
     * Only the positive branch runs the button's action, and it does not dismiss here, so that
     * action decides whether the dialog closes.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                // The positive button is built with a Unit action, so casting Unit to T matches
                // what the click action expects.
                @Suppress("UNCHECKED_CAST") val param = Unit as T
                button.clickAction?.invoke(param)
            }
            else -> {
                dismiss()
            }
        }
    }
    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String) = apply {
            setTitle(title)
        }

        fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null) = apply {
            setPositiveButton(
                TypedDialogButton(
                    title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction
                )
            )
        }

        fun withNegativeButton(title: String) = apply {
            setNegativeButton(
                TypedDialogButton<Unit>(
                    title, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, true, null
                )
            )
        }

        /**
         * Writes to the companion field rather than the bundle, so the value lives in shared
         * static state and not in the fragment's arguments.
         */
        fun withParkingPayableTime(parkingGaragePayableTime: ParkingGaragePayableTime) = apply {
            onStreetParkingPaymentTime = parkingGaragePayableTime
        }

        /**
         * Bundle and buttons are copied onto the new fragment before it is returned.
         */
        fun build(): ParkingPayableTimeDialog {
            val dialog = ParkingPayableTimeDialog()
            applyBundleToFragment(dialog)
            applyButtonsToFragment(dialog)
            return dialog
        }
    }

    companion object {
        /**
         * Shared by all dialogs of this type; it is never cleared here, so a later dialog sees the
         * previous value unless the builder sets a new one.
         */
        var onStreetParkingPaymentTime: ParkingGaragePayableTime? = null

    }
}
