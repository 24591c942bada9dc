/*
 * Base dialog that inflates the shared auxheat/precond layout and redraws it from each state the
 * view model emits. onViewCreated runs base setup first, then the optional animation init and the
 * double-control layout. Only after that does it attach the state observer.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.customview.LeafpageLottieAnimationView
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

abstract class BaseAuxheatPrecondDialog<VM : BaseAuxheatPrecondViewModel> : BaseButtonActionDialogFragment<VM>() {

    override val layoutRes = R.layout.dialog_auxheat_precond

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animations are used only while isPrecond1Activated() is false; the check repeats on
        // every emission, so both init and updates skip them otherwise.
        if (!ServiceIdChecker.isPrecond1Activated()) {
            AnimationUtils.initAnimation(
                requireView().findViewById<LeafpageLottieAnimationView>(R.id.animation_conditional_heating)
            )
        }
        // Set up before observing, since the callback looks up additional_control_first and
        // additional_control_second.
        initAdditionalControl(R.layout.layout_additional_controls_double)
        viewModel.viewState.observeFilterNotNull(this) { state ->
            if (!ServiceIdChecker.isPrecond1Activated()) {
                // Waves and the Lottie animation both follow isRunning, keeping them in step.
                if (state.isRunning) {
                    requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
                } else {
                    requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
                }
                AnimationUtils.updateAnimation(
                    requireView().findViewById<LeafpageLottieAnimationView>(R.id.animation_conditional_heating),
                    state.isRunning
                )
            }
            requireView().findViewById<TextView>(R.id.txt_important_info)
                .visibility = if (state.isLegalVisible) View.VISIBLE else View.GONE
            // First control gets the departure-time config, second the temperature config.
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_first)
                .setup(state.departureTimeControlConfig)
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_second)
                .setup(state.temperatureControlConfig)
        }
    }
}
