/*
 * Shows the car alarm screen as a leaf-page dialog, built on the base button-action dialog and a
 * Koin-provided CarAlarmViewModel. In onViewCreated it first restores the close-on-disabled flag,
 * then reads the popup texts, sets up static wave colours and click listeners, and subscribes to
 * three view-model streams. The alarm-stopped event may close the dialog, topViewState loads the
 * vehicle image with a spinner, and viewState drives the toggles, the activated or deactivated
 * panels, recent events, bottom info text and finally both wave animations. The flag
 * closeOnDisabled is shared by swipe-dismiss, the close icon and the stop event.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.customview.LeafpageLottieAnimationView
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.MultiLineInfoDialog
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * [DialogFragment] for car alarm screen which consists of the current car status, as well as the action button bars.
 */
class CarAlarmDialog(private var closeOnDisabled: Boolean = false) :
    BaseButtonActionDialogFragment<CarAlarmViewModel>() {
    @StringRes
    override val titleRes = R.string.mycar_leafpage_car_alarm_title
    /**
     * Assigned once in onViewCreated before the info button listener is attached, so the click
     * handler never reads them uninitialised.
     */
    private lateinit var activeSensorsInfoPopupTitle: String
    private lateinit var activeSensorsInfoPopupText: ArrayList<Pair<String, String>>

    override val layoutRes = R.layout.dialog_car_alarm

    override fun createViewModel() = getViewModel<CarAlarmViewModel>()

    override fun getOverlayLegalInfoTitle() = null
    override fun getOverlayLegalInfoText() = null

    /**
     * When closeOnDisabled is false this override adds nothing; when true the whole leaf-page
     * dialog stack is cleared instead of just this dialog.
     */
    override fun onSwipeToDismissPerformed() {
        if (closeOnDisabled) {
            LeafPageNavigator.clearDialogStack(this.activity)
        }
    }

    /**
     * Android recreates fragments through the no-argument constructor, so closeOnDisabled would
     * fall back to false after recreation unless it is saved here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_CLOSE_ON_DISABLED, closeOnDisabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored before anything else so the close-icon listener and the stop-event observer
        // below use the saved value; if the key is absent the current field value is kept.
        savedInstanceState?.let {
            closeOnDisabled = it.getBoolean(KEY_CLOSE_ON_DISABLED, closeOnDisabled)
        }
        super.onViewCreated(view, savedInstanceState)
        activeSensorsInfoPopupTitle = viewModel.getActiveSensorsPopupTitle()
        activeSensorsInfoPopupText = viewModel.getActiveSensorsPopupText()

        // These base-class fields shape the multi-line info popup opened by the active-sensors
        // info button, so they must be set before that button can be clicked.
        multiLegalInfoTextSubtitlesBottomMargin = MultiLineInfoDialog.MBMargin.TINY
        areMultiLegalInfoSubtitlesCentered = false
        areMultiLegalInfoTextsCentered = false

        requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_alarm_waves)
            .setColor(R.color.animation_warning)

        requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_sensors_waves)
            .setBackgroundDiscVisible(false)
        requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_sensors_waves)
            .setColor(R.color.animation_blue)

        // getContentIfNotHandled yields the content only on its first read, so a re-delivered
        // event, for example after a configuration change, does not close the dialog a second
        // time.
        viewModel.onAlarmStoppedEvent.observe(viewLifecycleOwner, Observer {
            if (it.getContentIfNotHandled() != null && closeOnDisabled) {
                onCloseButtonClicked()
            }
        })
        // Only in close-on-disabled mode does the close icon get this listener, which clears the
        // whole stack rather than closing one dialog.
        if (closeOnDisabled){
            requireView().findViewById<ImageView>(R.id.btn_close_icon).setOnClickListener {
                LeafPageNavigator.clearDialogStack(this.activity)
            }
        }
        requireView().findViewById<ImageView>(R.id.car_alarm_active_sensors_info_button)
            .setOnClickListener {
                showMultiLineLegalInfoDialog(
                    title = activeSensorsInfoPopupTitle,
                    overlayMultiLegalInfoText = activeSensorsInfoPopupText
                ) { }
            }

        // Null states are skipped; for each vehicle state a new loader shows the spinner only if
        // loading goes asynchronous and hides it again on success or failure.
        viewModel.topViewState.observeFilterNotNull(this) { vehicleViewState ->
            TopViewImageLoader
                .getNewInstance(MBCarKit.vehicleImageService())
                .load(
                    view.context.applicationContext,
                    vehicleViewState.vehicleNumber,
                    vehicleViewState.vehicleConfig
                )
                .withAsynchronousLoadingListener {
                    requireView().findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility =
                        View.VISIBLE
                }
                .withFailureListener {
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility =
                        View.GONE
                }
                .withSuccessListener {
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility =
                        View.GONE
                }
                .into(requireView().findViewById(R.id.vehicle_top_view) as VehicleTopViewImageView)
        }

        // The sensors headline is hidden first and setUpControlView makes it visible again if any
        // toggle config is non-null; with all three toggles null it stays hidden.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            // toggles setup

            requireView().findViewById<TextView>(R.id.car_alarm_active_sensors_headline).visibility =
                View.GONE

            with(viewState.interiorMotionToggle) {
                setUpControlView(
                    this, requireView().findViewById(R.id.car_alarm_interior_motion_toggle)
                )
            }
            with(viewState.towingToggle) {
                setUpControlView(
                    this, requireView().findViewById(R.id.car_alarm_collision_towing_toggle)
                )
            }
            with(viewState.collisionToggle) {
                setUpControlView(
                    this, requireView().findViewById(R.id.car_alarm_collision_toggle)
                )
            }
            // top part setup
            requireView().findViewById<FrameLayout>(R.id.control_view_group).visibility =
                if (viewState.isAlarmActivated) View.GONE else View.VISIBLE
            // The deactivated and activated panels are set from the same flag, so exactly one of
            // them is visible at a time.
            requireView().findViewById<FrameLayout>(R.id.car_alarm_status_deactivated).visibility =
                if (viewState.isAlarmActivated) View.GONE else View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.car_alarm_status_activated).visibility =
                if (viewState.isAlarmActivated) View.VISIBLE else View.GONE

            // A null animation leaves whatever animation was set before in place.
            viewState.alarmAnimation?.let {
                requireView().findViewById<LeafpageLottieAnimationView>(R.id.animation_alarm)
                    .setAnimation(it)
            }

            requireView().findViewById<AdditionalControlView>(R.id.car_alarm_last_event_additional_control_first)
                .setup(viewState.lastEventsFirst)

            requireView().findViewById<AdditionalControlView>(R.id.car_alarm_last_event_additional_control_second)
                .setup(viewState.lastEventsSecond)

            val recentEventsHeadline =
                requireView().findViewById<TextView>(R.id.car_alarm_recent_events_headline)
            // The headline shows when at least one of the two last events exists; with both null
            // it is hidden.
            recentEventsHeadline.visibility =
                if (viewState.lastEventsFirst == null && viewState.lastEventsSecond == null) View.GONE else View.VISIBLE
            val recentEventsDivider =
                requireView().findViewById<View>(R.id.car_alarm_recent_events_divider)
            // The divider copies the headline's visibility, so this line must run after the
            // headline has been updated.
            recentEventsDivider.visibility =
                if (recentEventsHeadline.visibility == View.VISIBLE) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.car_alarm_bottom_info_text).visibility =
                if (viewState.isBottomInfoVisible) View.VISIBLE else View.GONE
            // Animations are updated last, after the panels they sit in have their visibility set.
            updateAlarmAnimation(viewState)
            updateSensorAnimation(viewState.carAlarmStatus)
        }
    }

    /**
     * The theft-warning controls are only refreshed while the alarm is activated; when it is not,
     * those views keep their previous setup and only the waves and Lottie animation are stopped.
     */
    private fun updateAlarmAnimation(viewState: CarAlarmViewState) {
        if (viewState.isAlarmActivated) {
            with(viewState.alarmActiveTheftWarningSource) {
                setUpControlView(
                    this, requireView().findViewById(R.id.car_alarm_theft_warning_source)
                )
            }
            with(viewState.alarmActiveTheftWarningDetected) {
                setUpControlView(
                    this, requireView().findViewById(R.id.car_alarm_theft_warning_detected)
                )
            }
            requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_alarm_waves).start()
            AnimationUtils.updateAnimation(requireView().findViewById(R.id.animation_alarm), true)
        } else {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_alarm_waves).stop()
            AnimationUtils.updateAnimation(requireView().findViewById(R.id.animation_alarm), false)
        }
    }

    /**
     * Sensor waves run only for a status whose position in the Status ordering lies between
     * COMPLETELY_ACTIVE and PARTIALLY_ACTIVE inclusive; any other status, or null, stops them.
     */
    private fun updateSensorAnimation(carAlarmState: CarAlarmState.Status?) {
        if (carAlarmState != null) {
            if (carAlarmState >= CarAlarmState.Status.COMPLETELY_ACTIVE && carAlarmState <= CarAlarmState.Status.PARTIALLY_ACTIVE) {
                requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_sensors_waves).start()
            } else {
                requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_sensors_waves).stop()
            }
        } else {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.animation_sensors_waves).stop()
        }
    }

    /**
     * A non-null config also reveals the shared active-sensors headline; the control view is set
     * up with the config even when it is null.
     */
    private fun setUpControlView(
        config: AdditionalControlConfig?,
        controlView: AdditionalControlView
    ) {
        config?.let {
            requireView().findViewById<TextView>(R.id.car_alarm_active_sensors_headline).visibility =
                View.VISIBLE
        }
        controlView.setup(config)
    }

    /**
     * Bundle key under which closeOnDisabled is saved and restored.
     */
    private companion object {
        const val KEY_CLOSE_ON_DISABLED = "car_alarm_close_on_disabled"
    }
}
