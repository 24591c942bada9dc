/*
 * Runs the automatic synchronization dialog. On view creation it asks the view model to fetch the
 * auto sync state, then redraws the switch, texts, trigger group and button from each non-null
 * view state. Switch and button clicks go back to the view model. A positive timer duration in a
 * state starts a countdown on the trigger button, and that timer is cancelled when the dialog is
 * dismissed.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.indentText
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import org.koin.android.viewmodel.ext.android.getViewModel

class AutoSyncDialog : BaseNoStatusBarDialog<AutoSyncViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_automatic_synchronization_title
    override val layoutRes = R.layout.dialog_auto_sync

    override fun createViewModel() = getViewModel<AutoSyncViewModel>()

    private var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fetchAutoSyncState()

        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {

            view.findViewById<Group>(R.id.view_auto_sync_switch)?.apply {
                isVisible = it.isAutoSyncControlAvailable
            }

            // indent instructions and show this text only when the auto sync control isn't available
            view.findViewById<MBBody1TextView>(R.id.tv_instructions_auto_sync)?.apply {
                // Reads the current text again on every emission and indents it: no margin on the
                // first line, the default margin on each later line.
                text = text.toString().indentText(
                    marginFirstLine = 0,
                    marginNextLine = resources.getDimensionPixelSize(R.dimen.mb_margin_default)
                )
                isGone = it.isAutoSyncControlAvailable
            }

            // old or new description text depending on auto sync control availability
            view.findViewById<MBBody1TextView>(R.id.tv_description_auto_sync)?.apply {
                text = if (it.isAutoSyncControlAvailable) {
                    getString(R.string.mystar_leafpage_automatic_synchronization_description_ntg6)
                } else {
                    getString(R.string.mystar_leafpage_automatic_synchronization_description_ntg5)
                }
            }

            // set switch state if it is known
            it.isAutoSyncOn?.let { isAutoSyncOn ->
                view.findViewById<MBSwitch>(R.id.switch_auto_sync)?.apply {
                    isChecked = isAutoSyncOn
                }
            }

            // set visibility of trigger sync view group
            view.findViewById<Group>(R.id.view_trigger_sync).apply {
                isVisible = it.triggerSyncViewState.isVisible
            }

            // set enabled status for button
            view.findViewById<MBPrimaryButton>(R.id.btn_trigger_sync).apply {
                isEnabled = it.triggerSyncViewState.isEnabled
            }
            // A duration of zero or less starts no countdown, so the button keeps the label and
            // enabled state it already has.
            if (it.triggerSyncViewState.timerDuration > 0) {
                setupButtonTimer(it.triggerSyncViewState.timerDuration)
            }
        }

        view.findViewById<MBSwitch>(R.id.switch_auto_sync).setOnClickListener {
            // Sends the switch's checked state as it reads at click time.
            viewModel.setAutoSyncState(view.findViewById<MBSwitch>(R.id.switch_auto_sync).isChecked)
        }

        view.findViewById<MBPrimaryButton>(R.id.btn_trigger_sync).setOnClickListener {
            viewModel.triggerSync()
        }

        setupPreviewAnimation()
    }

    /**
     * Ticks every 1000 ms and writes the remaining time, formatted as minutes and seconds, into
     * the button label; for example, 90_000 ms first shows about 1:30. When the countdown
     * finishes, the trigger label is restored and the button is enabled again.
     */
    private fun setupButtonTimer(countDownTime: Long) {
        timer = object : CountDownTimer(countDownTime, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<MBPrimaryButton>(R.id.btn_trigger_sync).apply {
                    text = TimeUtils.Format.timeInMinutesSeconds(context, millisUntilFinished)
                }
            }

            override fun onFinish() {
                requireView().findViewById<MBPrimaryButton>(R.id.btn_trigger_sync).apply {
                    text = getString(R.string.mystar_leafpage_automatic_synchronization_trigger_button_label)
                    isEnabled = true
                }
            }
        }
        timer?.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelled before the base dismissal so no later tick or finish callback calls
        // requireView, which throws once the fragment has no view.
        timer?.cancel()
        super.onDismiss(dialog)
    }

    private fun setupPreviewAnimation() {
        // Inflated with attachToRoot false and then added explicitly, so the container holds the
        // preview before it is made visible.
        val nonScrollableContainer = requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview)
        nonScrollableContainer.addView(
            layoutInflater.inflate(
                R.layout.preview_auto_sync,
                nonScrollableContainer,
                false
            )
        )
        nonScrollableContainer.isVisible = true
    }
}
