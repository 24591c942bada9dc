/*
 * Shows the speed alert screen: the current limit, its expiry message and a short list of
 * violations, with a picker for changing the limit and swipe-to-delete on the list. onViewCreated
 * binds the views to the view model's viewState and commandQueue; every state emission redraws all
 * views and reconfigures the picker. The violation list reaches the adapter only once the map
 * engine is initialized, so both initMap and the permission check re-dispatch viewState when they
 * finish, making the observer run again.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationAdapter
import com.ixtatia.mycar.screen.shared.binding.setWarningColor
import com.ixtatia.mycar.screen.shared.binding.textOrGone
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.android.synthetic.main.dialog_speed_alert.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The concrete view model is chosen at runtime in createViewModel; `viewModel` is always typed as
 * the shared base class.
 */
class SpeedAlertDialog : BaseButtonActionDialogFragment<BaseSpeedAlertViewModel>() {

    override fun getOverlayLegalInfoTitle() = null
    override fun getOverlayLegalInfoText() = null
    override val titleRes = R.string.mystar_leafpage_speed_alert_title
    private val addressRepository: AddressRepository by inject()
    /**
     * Tapping a violation row opens that violation's detail screen through leafPageNavigator.
     */
    private val violationAdapter = SpeedAlertViolationAdapter(addressRepository) { violation ->
        leafPageNavigator.navigateToSpeedViolationScreen(violation)
    }
    /**
     * Keeps the most recently shown action snackbar so a CloseActionSnackbar command can dismiss
     * it; it stays null until the first one is shown.
     */
    private var actionSnackbar: MBSnackbar? = null
    private val mapManager: MapManager by inject()
    override val layoutRes = R.layout.dialog_speed_alert

    override fun createViewModel(): BaseSpeedAlertViewModel = getSpecificViewModel()

    // The NTG7 view model is used when service 672 is activated, NTG6 otherwise.
    private fun getSpecificViewModel(): BaseSpeedAlertViewModel {
        return if (ServiceIdChecker.isServiceActivated(672)) {
            getViewModel<Ntg7SpeedAlertViewModel>()
        } else {
            getViewModel<Ntg6SpeedAlertViewModel>()
        }
    }

    /**
     * Assigned in onViewCreated before any observer or click handler can reach it; reading it
     * earlier throws.
     */
    private lateinit var dialog: PickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = PickerDialog(view.context)
        // Stays disabled until the first state emission decides whether the limit may be changed.
        btn_speed_alert_change_limit.isEnabled = false
        recycler_speed_alert_violations.layoutManager = LinearLayoutManager(context)
        recycler_speed_alert_violations.adapter = violationAdapter

        val mItemTouchHelper = ItemTouchHelper(object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is read before the row is removed. The delete request goes to the
                // view model only if the item and its id are non-null, but the row is removed
                // locally in every case.
                val itemPosition = viewHolder.adapterPosition
                violationAdapter.getItem(itemPosition)?.id?.let { id ->
                    viewModel.deleteSpeedAlertViolation(id)
                }
                violationAdapter.removeItemAtPosition(itemPosition)
                // Updated right away instead of waiting for the next state, so the placeholder
                // appears as soon as the last row is swiped away.
                view_speed_alert_no_violations.visibility =
                    if (violationAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })
        mItemTouchHelper.attachToRecyclerView(recycler_speed_alert_violations)

        viewModel.viewState.observeFilterNotNull(this) { state ->
            if (state.activated) {
                tv_speed_alert_limit.text = state.speedLimitText
            } else {
                tv_speed_alert_limit.setText(R.string.mystar_leafpage_speed_alert_deactivated_headline_label)
            }

            // A deactivated alert dims the limit, text and icon to 13% opacity instead of hiding
            // them.
            val alpha = if (state.activated) {
                ALPHA_100
            } else {
                ALPHA_13
            }
            tv_speed_alert_limit.alpha = alpha
            tv_speed_alert_notify.alpha = alpha
            iv_speed_alert_icon.alpha = alpha
            // All three conditions must hold. For example, an active alert with a command still
            // running keeps the button disabled.
            btn_speed_alert_change_limit.isEnabled =
                !state.hasBlockingCondition && state.activated && !state.runningCommand

            tv_speed_alert_expire_message.text = state.expireMessage.label
            tv_speed_alert_expire_details.textOrGone(state.expireMessage.details)
            tv_speed_alert_expire_details.setWarningColor(state.expireMessage.warning)
            tv_speed_alert_expire_details.typeface = if (state.expireMessage.warning) {
                ResourcesCompat.getFont(
                    view.context,
                    R.font.mb_font_sans_demi
                )
            } else {
                ResourcesCompat.getFont(view.context, R.font.mb_font_sans)
            }
            // Runs on every emission, so the picker always reflects the latest config, and changes
            // to its value are passed back to the view model.
            dialog.setup(state.pickerDialogConfig, { viewModel.onSpinnerValueChanged(it) })

            // Without an initialized map engine the adapter keeps its earlier contents, while the
            // placeholder and headlines below still follow the state's list.
            if (mapManager.isMapEngineInitialized()) {
                violationAdapter.setViolationList(state.speedAlertViolationList)
            }
            view_speed_alert_no_violations.visibility =
                if (state.speedAlertViolationList.isEmpty()) View.VISIBLE else View.GONE
            tv_speed_alert_list_headline.visibility =
                if (state.speedAlertViolationList.isEmpty()) View.GONE else View.VISIBLE
            // Visible only when the total strictly exceeds the display count; a total equal to
            // that count keeps it hidden.
            tv_speed_alert_seeall_headline.visibility =
                if (state.allSpeedViolationsCount > BaseSpeedAlertViewModel.SPEED_ALERT_VIOLATIONS_DISPLAY_COUNT) View.VISIBLE else View.GONE

            // If the layout params are not MarginLayoutParams, the safe cast yields null and the
            // margin is left unchanged.
            if (!state.speedAlertViolationList.isEmpty()) {
                (view_group_violations.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.common_dimension_18dp)
            } else {
                (view_group_violations.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    0
            }
        }

        btn_speed_alert_change_limit.setOnClickListener {
            showSpeedAlertPicker()
        }

        tv_speed_alert_seeall_headline.setOnClickListener {
            viewModel.openAllViolations()
        }

        // Picker.Open goes through the same path as the change-limit button. Command types not
        // listed here are ignored.
        viewModel.commandQueue.observeFilterNotNull(this) { command ->
            when (command) {
                is Command.Picker.Open -> {
                    showSpeedAlertPicker()
                }
                is Command.PopUp.ActionSnackbar -> {
                    openActionPopup(command)
                }
                is Command.PopUp.CloseActionSnackbar -> {
                    actionSnackbar?.dismiss()
                }
                else -> Unit
            }
        }

        initMap()
        // Dispatching again after the permission check makes the observer redraw with the current
        // state.
        checkForPermissions(mapManager.neededPermissions) {
            viewModel.viewState.dispatch()
        }
    }

    private fun initMap() {
        // Initialization runs only once. If the fragment has no context, the step is skipped and
        // the violation list stays unfilled until a later dispatch finds the engine ready.
        if (!mapManager.isMapEngineInitialized()) {
            context?.let { nonNullContext ->
                mapManager.initMapEngine(nonNullContext).onComplete {
                    // Re-dispatching viewState makes the observer run again, now with the engine
                    // ready, so the violation list gets filled.
                    viewModel.viewState.dispatch()
                }
            }
        }
    }

    private fun openActionPopup(command: Command.PopUp.ActionSnackbar) {
        // Overwrites the stored reference without dismissing any snackbar that is already showing.
        actionSnackbar = MBSnackbar.make(snackbar_container, command.text).apply {
            setAdditionalTopMargin(resources.getDimensionPixelSize(R.dimen.status_line_height))
            setIcon(command.iconRes)
            setPosition(command.position)
            setLayoutType(command.layout)
            // The snackbar stays until the user confirms or dismisses it.
            setWaitForConfirmation(true)
            setAction(command.actionText, command.actionClick)
            addCallback(object : BaseTransientBottomBar.BaseCallback<MBSnackbar>() {
                override fun onDismissed(transientBottomBar: MBSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Only a swipe dismissal is reported to the command; dismissal by action,
                    // timeout or code is not.
                    if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE) {
                        command.onSwipedDismissed()
                    }
                }
            })
            show()
        }
    }

    private fun showSpeedAlertPicker() {
        // Does nothing until viewState holds a value; otherwise the picker opens at the state's
        // current index.
        viewModel.viewState.value?.let {
            dialog.showOnPosition(it.currentIndex)
        }
    }

    companion object {
        /**
         * Opacity values for the active and deactivated appearance of the limit section.
         */
        const val ALPHA_100 = 1f
        const val ALPHA_13 = 0.13f
    }
}
