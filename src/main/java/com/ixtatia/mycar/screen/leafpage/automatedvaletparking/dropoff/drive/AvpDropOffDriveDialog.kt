/*
 * Wires the drop-off drive view model to its layout. After updateUi and getDriveStatus it writes
 * each ETA into the arrival text and closes itself when dismissDropOff turns true. It also feeds
 * each non-null error state into the one DriveErrorDialog made for this view.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Shows the vehicle's drive to its parking spot: the arrival countdown, and the drive error in a
 * non-cancelable DriveErrorDialog. Polling starts with the view.
 */
class AvpDropOffDriveDialog : BaseDialogFragment<AvpDropOffDriveViewModel>() {

    override val layoutRes = R.layout.dialog_avp_drop_off_drive

    override val titleRes = R.string.mystar_home_controlbar_automated_valet_parking_title

    private var driveErrorDialog: DriveErrorDialog? = null

    override fun createViewModel() = getViewModel<AvpDropOffDriveViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made non-cancelable so it is left only through its OK button, which closes this dialog
        // and then navigates.
        driveErrorDialog = DriveErrorDialog().apply { isCancelable = false }
        viewModel.updateUi()
        viewModel.getDriveStatus()

        viewModel.etaString.observe(viewLifecycleOwner) { eta ->
            requireView().findViewById<TextView>(R.id.arrival_time)?.text = eta
        }
        viewModel.dismissDropOff.observe(viewLifecycleOwner) { isDismiss ->
            if (isDismiss) onCloseButtonClicked()
        }
        viewModel.viewState.observeFilterNotNull(this) { state ->
            driveErrorDialog?.updateDialogIconAndMessage(
                state.errorText,
                state.errorTitle,
                state.errorAlertIcon,
                onOKClick = {
                    onCloseButtonClicked()
                    viewModel.navigateToLeafPage()
                }
            )
            // A later error state only updates the dialog; when that dialog is already added, it
            // is not shown a second time.
            if (driveErrorDialog?.isAdded != true) {
                driveErrorDialog?.show(parentFragmentManager, null)
            }
        }
    }
}
