/*
 * Shows a dialog that lets the user correct the selected vehicle's license plate. The nested
 * Builder collects the title and buttons, and build applies them to a new fragment. On inflation,
 * the custom layout's edit field is prefilled with the plate loaded through MBCarKit. A positive
 * click hands the edited text to ParkingLicensePlateErrorViewModel, which sends the update, and
 * any other button dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText
import com.ixtatia.ris.enterprise.mymap.shared.R
import org.koin.android.viewmodel.ext.android.viewModel

class ParkingLicensePlateErrorDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    private val dialogViewModel: ParkingLicensePlateErrorViewModel by viewModel()
    /**
     * Read once, when the fragment instance is created rather than when its view is built; it is
     * null if no vehicle is selected or the vehicle has no plate.
     */
    private val licensePlate: String? = getSelectedVehicleLicensePlate()

    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String): Builder {
            setTitle(title)
            return this
        }

        fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder {
            setPositiveButton(TypedDialogButton(
                text = title,
                purpose = ClickablePurpose.POSITIVE,
                style = DialogButtonStyle.PRIMARY,
                clickAction = clickAction
            ))
            return this
        }

        fun withNegativeButton(title: String): Builder {
            setNegativeButton(TypedDialogButton(
                text = title,
                purpose = ClickablePurpose.NEGATIVE,
                style = DialogButtonStyle.SECONDARY
            ))
            return this
        }

        // Copies the builder's collected bundle and buttons onto the new fragment before returning
        // it.
        fun build(): ParkingLicensePlateErrorDialogFragment {
            val dialogFragment = ParkingLicensePlateErrorDialogFragment()
            applyBundleToFragment(dialogFragment)
            applyButtonsToFragment(dialogFragment)
            return dialogFragment
        }
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // Inflated with a null parent, so it is attached explicitly through addView below.
        val customView = LayoutInflater.from(context).inflate(R.layout.dialog_license_plate_error, null)
        customView?.let {
            it.findViewById<MBEditText>(R.id.license_plate)?.let { editText ->
                editText.setText(licensePlate)
            }
        }
        root.addView(customView)
    }

    /**
     * Only the POSITIVE branch skips dismiss; it reads the entered text through the same
     * license_plate id that was used for prefilling.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                dialogViewModel.updateLicensePlate(
                    view!!.findViewById<MBEditText>(R.id.license_plate).text.toString()
                )
            }
            else -> dismiss()
        }
    }

    /**
     * Returns null when no FIN or VIN is selected or when loading the vehicle yields nothing.
     */
    private fun getSelectedVehicleLicensePlate(): String? {
        return MBCarKit.selectedFinOrVin()?.let { vin ->
            MBCarKit.loadVehicleByVin(vin)?.licensePlate
        }
    }
}
