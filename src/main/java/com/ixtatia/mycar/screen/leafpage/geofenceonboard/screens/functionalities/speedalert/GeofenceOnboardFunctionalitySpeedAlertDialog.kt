/*
 * Lets the user choose a speed value for a speed-alert functionality on a geofence area and save
 * it. The secondary constructor stores the area and the optional existing functionality with
 * keepArea, and the getters read them back through keptArea and keptItem. onViewCreated wires both
 * buttons, then observes the view model's state to refresh the labels and reconfigure the picker,
 * and only then passes the functionality to setData. Saving calls saveFunctionality directly once
 * the repository reports that the link popup was shown; otherwise it shows a checkbox popup first.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keepArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.popup.checkbox.MBCheckboxDialogFragment
import kotlinx.android.synthetic.main.dialog_geofence_onboard_functionality_speed_alert.view.*
import org.koin.android.viewmodel.ext.android.getViewModel as getKoinViewModel

/**
 * The no-argument constructor leaves onLinkingSuccess as a no-op, so only an instance built
 * through the secondary constructor reports a successful link.
 */
class GeofenceOnboardFunctionalitySpeedAlertDialog() :
    BaseDialogFragment<GeofenceOnboardFunctionalitySpeedAlertViewModel>() {

    /**
     * Both are getters, so every access reads the kept values again instead of caching them.
     */
    private val area get() = keptArea
    /**
     * Null means no existing speed alert was passed in.
     */
    private val functionality get() = keptItem<GeofenceOnboardFunctionalityModel.SpeedAlert?>()
    private var onLinkingSuccess: () -> Unit = {}

    constructor(
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel.SpeedAlert? = null,
        onLinkingSuccess: () -> Unit
    ) : this() {
        keepArea(area, functionality)
        this.onLinkingSuccess = onLinkingSuccess
    }

    override val titleRes: Int = R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_title


    override fun createViewModel(): GeofenceOnboardFunctionalitySpeedAlertViewModel =
        getKoinViewModel()

    override val layoutRes: Int = R.layout.dialog_geofence_onboard_functionality_speed_alert

    /**
     * Created in onViewCreated before the observer is registered, so every setup call in the
     * observer finds it initialized.
     */
    private lateinit var dialog: PickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().img_divider.isVisible = false
        dialog = PickerDialog(view.context)

        requireView().txt_area_name.text = area.name

        requireView().btn_set_speed_value.setOnClickListener {
            displayPicker()
        }

        requireView().btn_save.setOnClickListener {
            onSaveFunctionalityClicked(view.context)
        }

        // Registered before setData is called, so the state that setData produces reaches this
        // observer.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->

            requireView().txt_title.text = viewState.title
            requireView().btn_save.text = viewState.saveButtonLabel
            requireView().btn_set_speed_value.text = viewState.displayValue
            // Runs again on each new state, so the picker always uses the latest config, and a
            // value saved in the picker goes back to the view model through onSpinnerValueChanged.
            dialog.setup(viewState.pickerDialogConfig, onSaveClickListener = {
                viewModel.onSpinnerValueChanged(it)
            })
        }

        viewModel.setData(functionality)
    }

    private fun displayPicker() {
        // Nothing to show until a view state is available
        val currentIndex = viewModel.viewState.value?.currentIndex ?: return
        // The picker opens on the index of the currently chosen value.
        dialog.showOnPosition(currentIndex)
    }

    /**
     * Both branches end in the same saveFunctionality call; the popup only adds a confirmation
     * step before it.
     */
    private fun onSaveFunctionalityClicked(context: Context) =
        if (viewModel.repository.wasFunctionalityLinkDialogShown()) {
            viewModel.saveFunctionality(area, functionality, onLinkingSuccess)
        } else {
            showDialog(context) {
                viewModel.saveFunctionality(area, functionality, onLinkingSuccess)
            }
        }

    private fun showDialog(context: Context, clickAction: () -> Unit) {
        // The popup is shown on the parent fragment manager without a tag.
        MBCheckboxDialogFragment.Builder().apply {
            withMessage(
                context.getString(
                    R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_popup_body,
                    area.name
                )
            )
            withCheckboxText(
                context.getString(
                    R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_popup_dont_show_again
                )
            )
            withPositiveButton(
                context.getString(
                    R.string.mystar_leafpage_onboard_geofence_configure_speed_alert_popup_confirm_button_title
                ), null
            ) {
                // Checkbox ticked: don't show this popup again
                if (it) {
                    viewModel.repository.setFunctionalityLinkDialogShown()
                }
                // The save runs whether or not the checkbox was ticked, after the flag has been
                // recorded.
                clickAction()
            }
        }.build().show(parentFragmentManager, null)
    }
}
