/*
 * Shows a vehicle top view with park damage rings, driven by three view model streams that are
 * observed once the view exists. The top-view stream loads the vehicle image and toggles a loading
 * spinner. The view state stream lights damage rings in a vector drawable and sets up the detail
 * rows and buttons. The command queue schedules a delayed info popup on the main looper. The
 * pending popup handler is state shared across these steps: clearPopup cancels it, and it runs on
 * pause and before any new popup is scheduled.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventType
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.devs.vectorchildfinder.VectorChildFinder
import org.koin.android.viewmodel.ext.android.getViewModel

class ParkDamageDetectionDialog : BaseDialogFragment<ParkDamageDetectionViewModel>() {
    @get:StringRes
    override val titleRes: Int
        get() = R.string.mycar_leafpage_parkdamagedetection_title
    override val layoutRes: Int
        get() = R.layout.dialog_park_damage
    /**
     * Holds the handler for the pending delayed popup, or null when none is scheduled, so
     * clearPopup can cancel the outstanding post.
     */
    private var showHeadUnitPopupHandler: Handler? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delete only calls into the view model; whether the button can be pressed is decided by
        // the view state observer below.
        requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_damage).setOnClickListener { viewModel.deleteDamage() }

        // Each non-null top view state starts a fresh loader. The spinner is shown only when the
        // load goes asynchronous, and both failure and success hide it again.
        viewModel.topViewState.observeFilterNotNull(this) { state ->
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageService())
                .load(view.context.applicationContext, state.vehicleNumber, state.vehicleConfig)
                .withAsynchronousLoadingListener {
                    requireView().findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.VISIBLE
                }
                .withFailureListener {
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE
                }
                .withSuccessListener {
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE
                }
                .into(requireView().findViewById<VehicleTopViewImageView>(R.id.vehicle_top_view))
        }

        // Every emission re-renders the whole dialog: rings, the three detail rows, and the
        // visibility and enabled state of both buttons.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            setSvgParkDamageState(requireView().findViewById(R.id.park_damage_rings), state)
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_damage_source).setup(state.source)
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_damage_datetime).setup(state.dateTime)
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_damage_pictures).setup(state.pictures)
            // Kept disabled while a deletion is running, so the delete action cannot be triggered
            // again until the state changes.
            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_damage).isEnabled =
                !state.isDeletingDamageDetection
            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_damage).visibility =
                if (state.isDeleteActionEnabled) View.VISIBLE else View.GONE
            requireView().findViewById<MBSecondaryButton>(R.id.btn_setup_encryption).visibility =
                if (!state.isEncryptionNeedsToBeConfigured) View.GONE else View.VISIBLE
            // The click listener is attached again on every emission, replacing the previous one.
            requireView().findViewById<MBSecondaryButton>(R.id.btn_setup_encryption)
                .setOnClickListener { viewModel.openQrScanConfirmationDialog() }
        }

        viewModel.commandQueue.observeFilterNotNull(this) { command ->
            when (command) {
                is Command.PopUp.DelayedInfo -> {
                    // Cancels any earlier pending popup first, so only the most recent DelayedInfo
                    // command can fire.
                    clearPopup()
                    showHeadUnitPopupHandler =
                        Handler(Looper.getMainLooper()).apply {
                            // The delay from the command is passed to postDelayed, which treats it
                            // as milliseconds; for example, 3000 fires after about three seconds.
                            postDelayed({
                                // The callback can run after the fragment has left its activity;
                                // in that case no dialog is opened and NOT_SHOWED is recorded
                                // instead.
                                if (isAdded) {
                                    viewModel.setPopupState(ParkDamageDetectionViewModel.PopupState.SHOWED)
                                    openInfoDialog(command.info)
                                } else {
                                    viewModel.setPopupState(ParkDamageDetectionViewModel.PopupState.NOT_SHOWED)
                                }
                            }, command.delayPopupTime)
                        }
                }
                else -> Unit
            }
        }
    }

    override fun createViewModel(): ParkDamageDetectionViewModel = getViewModel()

    override fun onPause() {
        super.onPause()
        // Pausing cancels a pending popup, so it cannot fire while the screen is in the
        // background.
        clearPopup()
    }

    private fun clearPopup() {
        // Passing null removes every callback and message posted to this handler.
        showHeadUnitPopupHandler?.removeCallbacksAndMessages(null)
        showHeadUnitPopupHandler = null
        // Runs even when no handler was pending, so the view model is told on every clear.
        viewModel.resetPopupStateIfNeeded()
    }

    /**
     * Each call builds a new VectorChildFinder for img_park_damage bound to the image, then raises
     * the fill alpha of the named ring paths. Paths that fail their condition are not touched, so
     * they keep whatever alpha they already have.
     */
    private fun setSvgParkDamageState(image: ImageView, viewState: ParkDamageDetectionViewState) {
        val vecFinder = VectorChildFinder(image.context, R.drawable.img_park_damage, image)

        when (viewState.direction) {
            ParkEventType.FRONT_LEFT -> showDirectionalWarning(
                vecFinder, viewState.level,
                "front_left_high",
                "front_left_medium",
                "front_left_low"
            )

            ParkEventType.FRONT_MIDDLE -> showDirectionalWarning(
                vecFinder, viewState.level,
                "front_high",
                "front_medium",
                "front_low"
            )

            ParkEventType.FRONT_RIGHT -> showDirectionalWarning(
                vecFinder, viewState.level,
                "front_right_high",
                "front_right_medium",
                "front_right_low"
            )

            ParkEventType.RIGHT -> showDirectionalWarning(
                vecFinder, viewState.level,
                "right_high",
                "right_medium",
                "right_low"
            )

            ParkEventType.REAR_RIGHT -> showDirectionalWarning(
                vecFinder, viewState.level,
                "rear_right_high",
                "rear_right_medium",
                "rear_right_low"
            )

            ParkEventType.REAR_MIDDLE -> showDirectionalWarning(
                vecFinder, viewState.level,
                "rear_high",
                "rear_medium",
                "rear_low"
            )

            ParkEventType.REAR_LEFT -> showDirectionalWarning(
                vecFinder, viewState.level,
                "rear_left_high",
                "rear_left_medium",
                "rear_left_low"
            )

            ParkEventType.LEFT -> showDirectionalWarning(
                vecFinder, viewState.level,
                "left_high",
                "left_medium",
                "left_low"
            )

            // Nothing is highlighted while idle
            ParkEventType.IDLE -> Unit

            // When the direction is not known, all eight directions are lit using the same level
            // rules as a single direction.
            ParkEventType.DIRECTION_UNKNOWN,
            ParkEventType.UNKNOWN -> {
                showWarnings(
                    vecFinder,
                    arrayOf(
                        "front_left_high",
                        "front_high",
                        "front_right_high",
                        "right_high",
                        "rear_right_high",
                        "rear_high",
                        "rear_left_high",
                        "left_high"
                    ),
                    alpha = HIGH_DAMAGE_ALPHA
                ) { viewState.level == ParkEventLevel.HIGH }
                showWarnings(
                    vecFinder,
                    arrayOf(
                        "front_left_medium",
                        "front_medium",
                        "front_right_medium",
                        "right_medium",
                        "rear_right_medium",
                        "rear_medium",
                        "rear_left_medium",
                        "left_medium"
                    ),
                    alpha = MEDIUM_DAMAGE_ALPHA
                ) {
                    // Medium rings are lit for an UNKNOWN level too, which makes them the only
                    // rings shown in that case.
                    listOf(ParkEventLevel.HIGH, ParkEventLevel.MEDIUM, ParkEventLevel.UNKNOWN)
                        .contains(viewState.level)
                }
                showWarnings(
                    vecFinder,
                    arrayOf(
                        "front_left_low",
                        "front_low",
                        "front_right_low",
                        "right_low",
                        "rear_right_low",
                        "rear_low",
                        "rear_left_low",
                        "left_low"
                    ),
                    alpha = LOW_DAMAGE_ALPHA
                ) {
                    listOf(ParkEventLevel.HIGH, ParkEventLevel.MEDIUM, ParkEventLevel.LOW)
                        .contains(viewState.level)
                }
            }
        }
    }

    /**
     * Level mapping: HIGH lights all three rings, MEDIUM lights medium and low, LOW lights only
     * low, and UNKNOWN lights only medium. For example, FRONT_LEFT with MEDIUM sets
     * front_left_medium to 0.5 and front_left_low to 0.3, and leaves front_left_high as it was.
     */
    private fun showDirectionalWarning(
        vecFinder: VectorChildFinder,
        level: ParkEventLevel,
        high: String,
        medium: String,
        low: String
    ) {
        showWarning(vecFinder, high, alpha = HIGH_DAMAGE_ALPHA) { level == ParkEventLevel.HIGH }
        showWarning(vecFinder, medium, alpha = MEDIUM_DAMAGE_ALPHA) {
            listOf(
                ParkEventLevel.HIGH,
                ParkEventLevel.MEDIUM,
                ParkEventLevel.UNKNOWN
            ).contains(level)
        }
        showWarning(vecFinder, low, alpha = LOW_DAMAGE_ALPHA) {
            listOf(
                ParkEventLevel.HIGH,
                ParkEventLevel.MEDIUM,
                ParkEventLevel.LOW
            ).contains(level)
        }
    }

    private fun showWarning(
        vecFinder: VectorChildFinder,
        element: String,
        alpha: Float,
        condition: () -> Boolean
    ) {
        // The condition lambda is evaluated only here, once per path.
        if (condition()) {
            // A path name that is not in the drawable yields null and is skipped without error.
            vecFinder.findPathByName(element)?.let { it.fillAlpha = alpha }
        }
    }

    private fun showWarnings(
        vecFinder: VectorChildFinder,
        elements: Array<String>,
        alpha: Float,
        condition: () -> Boolean
    ) {
        // The same condition is evaluated for each element; it reads a fixed level, so every
        // element gets the same result.
        elements.forEach {
            showWarning(vecFinder, it, alpha, condition)
        }
    }

    companion object {
        /**
         * Fill alpha values range from 0 to 1; higher levels get a more opaque ring, from 0.3 for
         * low up to fully opaque for high.
         */
        const val HIGH_DAMAGE_ALPHA = 1f
        const val MEDIUM_DAMAGE_ALPHA = 0.5f
        const val LOW_DAMAGE_ALPHA = 0.3f
    }
}
