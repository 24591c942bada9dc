/*
 * Renders the vehicle service dialog from each non-null view state the view model emits: the
 * next-service text, the appointment button or its alternative text, the vehicle image, and a
 * rebuilt list of additional control views. Each control view is stored with its config, so
 * controls marked as warnings can be found again later. After every render and every scroll
 * change, the dialog checks whether a warning control is scrolled out of sight. It then shows or
 * hides the warning indicator, and tapping the indicator scrolls to that control.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.binding.getHitRect
import com.ixtatia.mycar.screen.shared.binding.smoothScrollToBottomOf
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.screen.shared.binding.setWarningColor
import com.ixtatia.mycar.screen.shared.binding.textOrGone
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import org.koin.android.viewmodel.ext.android.getViewModel

class VehicleServiceDialog: BaseDialogFragment<VehicleServiceViewModel>() {

    override val layoutRes: Int get() = R.layout.dialog_vehicle_service
    override val titleRes: Int get() = R.string.mycar_leafpage_vehicleservice_title

    override fun createViewModel(): VehicleServiceViewModel {
        return getViewModel<VehicleServiceViewModel>()
    }

    /**
     * List to store the additional control information.
     */
    private val additionalControlPairList: MutableList<Pair<AdditionalControlConfig, View>> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()


        // Each state redraws every section from scratch, except the vehicle image, which is only
        // replaced when new bytes arrive.
        viewModel.viewState.observeFilterNotNull(this) {


            // Show / Hide next service
            when(it.nextServiceState) {
                // With no known state, only the single-line view is shown, and it takes the top
                // text; the three separate lines are hidden.
                NextServiceConfig.State.UNKNOWN -> {
                    requireView().findViewById<TextView>(R.id.txt_next_service_top).setVisibleOrInvisible(false)
                    requireView().findViewById<TextView>(R.id.txt_next_service_middle).setVisibleOrInvisible(false)
                    requireView().findViewById<TextView>(R.id.txt_next_service_bottom).setVisibleOrInvisible(false)
                    requireView().findViewById<TextView>(R.id.txt_next_service_single_line).setVisibleOrInvisible(true)

                    requireView().findViewById<TextView>(R.id.txt_next_service_single_line).text = it.nextServiceTextTop
                }
                else -> {
                    // Every other state uses the three-line layout, and the bottom line is filled
                    // through textOrGone rather than a plain assignment.
                    requireView().findViewById<TextView>(R.id.txt_next_service_top).setVisibleOrInvisible(true)
                    requireView().findViewById<TextView>(R.id.txt_next_service_middle).setVisibleOrInvisible(true)
                    requireView().findViewById<TextView>(R.id.txt_next_service_bottom).setVisibleOrInvisible(true)
                    requireView().findViewById<TextView>(R.id.txt_next_service_single_line).setVisibleOrInvisible(false)

                    requireView().findViewById<TextView>(R.id.txt_next_service_top).text = it.nextServiceTextTop
                    requireView().findViewById<TextView>(R.id.txt_next_service_middle).text = it.nextServiceTextMiddle
                    requireView().findViewById<TextView>(R.id.txt_next_service_bottom).textOrGone(it.nextServiceTextBottom)
                }
            }

            // Colouring is applied to all three lines whatever the state; each line passes its own
            // colour resource, blue for the middle line and semi-transparent black for the others.
            requireView().findViewById<TextView>(R.id.txt_next_service_top).setWarningColor(it.isNextServiceWarning, R.color.text_black_semi_transparent)
            requireView().findViewById<TextView>(R.id.txt_next_service_middle).setWarningColor(it.isNextServiceWarning, R.color.text_blue)
            requireView().findViewById<TextView>(R.id.txt_next_service_bottom).setWarningColor(it.isNextServiceWarning, R.color.text_black_semi_transparent)

            // Arrange appointment button
            requireView().findViewById<ConstraintLayout>(R.id.viewgroup_arrange_appointment).setVisibleOrInvisible(it.isArrangeAppointmentVisible)

            // Alternative text is shown when the arrange appointment button is not
            requireView().findViewById<TextView>(R.id.txt_arrange_appointment_alternative).setVisibleOrInvisible(!it.isArrangeAppointmentVisible)
            requireView().findViewById<TextView>(R.id.txt_arrange_appointment_alternative).text = it.arrangeAppointmentAlternativeText

            // Load vehicle image
            requireView().findViewById<MBLoadingSpinner>(R.id.iv_services_progress_bar).visibility =  if (it.vehicleImage == null) View.VISIBLE else View.GONE
            // A null vehicleImage shows the spinner and leaves the current image as it is. A
            // non-null vehicleImage hides the spinner, but the image changes only if its bytes are
            // present; they are then decoded into a bitmap drawable.
            val imageBytes = it.vehicleImage?.imageBytes
            imageBytes?.let { imgBytes ->
                val bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
                val drawable = BitmapDrawable(resources, bmp)
                requireView().findViewById<ImageView>(R.id.iv_services).setImageDrawable(drawable)
            }

            // Open the assistant booking when the arrange appointment button is clicked
            if (it.isArrangeAppointmentVisible) {
                // The listener is attached only while the group is visible, and the fragment's
                // context is read at click time.
                requireView().findViewById<ConstraintLayout>(R.id.viewgroup_arrange_appointment).setOnClickListener {
                    viewModel.openAssistantBooking(context)
                }
            }

            // The list is rebuilt only while a context is available. The pair list and the
            // container's children are cleared together, so the two stay in step. Null configs are
            // skipped; for example, three configs with one null give two views and two pairs.
            context?.let { context ->
                additionalControlPairList.clear()
                requireView().findViewById<LinearLayout>(R.id.additional_controls_list).removeAllViews()
                it.additionalControlConfigs.filterNotNull().forEach { alertConfig ->
                    val alertView = AdditionalControlView(context)
                    alertView.setup(alertConfig)
                    additionalControlPairList.add(Pair(alertConfig, alertView))
                    requireView().findViewById<LinearLayout>(R.id.additional_controls_list).addView(alertView)
                }
            }
            // Posted to the scroll view so the check runs after the new children are laid out;
            // views that are not yet measured are skipped by getWarningView.
            requireView().findViewById<ScrollView>(R.id.scroll_view).post { displayWarningIndicator() }
        }

        // Detecting scroll changes
        requireView().findViewById<ScrollView>(R.id.scroll_view).setOnScrollChangeListener {_, _, _, _, _ ->
            displayWarningIndicator()
        }
    }

    /**
     * Displays warning indicator if any warning view is outside the visible scroll view.
     */
    private fun displayWarningIndicator() {
        // The click listener calls getWarningView again instead of keeping the view found here. A
        // tap therefore scrolls to whichever warning control is out of sight at that moment, or
        // does nothing if none is.
        if (getWarningView() != null) {
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.show()
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.setOnClickListener {
                getWarningView()?.let { requireView().findViewById<ScrollView>(R.id.scroll_view)?.smoothScrollToBottomOf(it) }
            }
        } else {
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.hide()
        }
    }


    /**
     * Returns the first warning control in list order that is not visible at all; a control that
     * is only partly visible counts as visible.
     */
    private fun getWarningView() : View? {
        for (pairAlert in additionalControlPairList) {
            // A measured width of zero means the view has not been laid out yet, so it is skipped
            // rather than treated as off-screen.
            if (pairAlert.second.measuredWidth != 0) {
                // getLocalVisibleRect writes into the rect it is given and returns false when no
                // part of the view remains after clipping by its parents, including the scroll
                // view.
                if (pairAlert.first?.isWarning == true && !pairAlert.second.getLocalVisibleRect(requireView().findViewById<ScrollView>(R.id.scroll_view).getHitRect())) {
                    return pairAlert.second
                }
            }
        }
        return null
    }
}
