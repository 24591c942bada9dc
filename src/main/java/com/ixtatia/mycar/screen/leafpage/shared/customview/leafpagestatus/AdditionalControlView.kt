/*
 * Renders one configurable status row: a title and value text pair, plus at most one Info button,
 * Next arrow or switch, chosen by the action in an AdditionalControlConfig. Each setup call starts
 * from resetUI, so a reused row drops the previous config's colours, buttons and row click before
 * the new config is applied. A null config hides the whole row. Info and Next put their click on
 * the whole row, while both toggle kinds react only to presses on the switch. setEnabled also
 * passes the flag to the switch, but a later setup sets the switch again from isDisabled.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig.Action
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import kotlinx.android.synthetic.main.view_additional_control.view.*

open class AdditionalControlView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_additional_control, this)
    }

    fun setup(config: AdditionalControlConfig?) {
        // A null config returns early, so the row's previous texts and listeners stay while it is
        // hidden.
        config ?: run {
            visibility = View.GONE
            return
        }

        resetUI()

        double_text_row.setTexts(config.title, config.value ?: "")

        // Only the first true flag applies: a disabled row that is also a warning gets grey
        // values, not the warning colour.
        when {
            config.isDisabled -> {
                double_text_row.setLeftColor(R.color.text_grey_disabled)
                double_text_row.setRightColor(R.color.text_grey_disabled)
                btn_arrow_next.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.text_grey_disabled
                    )
                )
            }
            config.isWarning -> {
                double_text_row.setRightColor(R.color.text_warning)
            }
            config.isValueBlue -> {
                double_text_row.setRightColor(R.color.text_blue)
            }
            else -> {
                // The arrow is black for warning and blue rows too, because resetUI set it before
                // this branch.
                btn_arrow_next.setColorFilter(ContextCompat.getColor(context, R.color.text_black))
            }
        }

        switch_toggle.isEnabled = !config.isDisabled

        img_indent.visibility = if (config.isIndented) View.VISIBLE else View.GONE

        progress.visibility = if (config.isLoading) View.VISIBLE else View.GONE

        double_text_row.setRightVisible(!config.isLoading)

        divider.visibility = if (!config.hideDivider) View.VISIBLE else View.GONE

        // INVISIBLE keeps the arrow's space. A Next action makes the arrow visible again further
        // down.
        if (config.valueHasMargin) {
            btn_arrow_next.visibility = View.INVISIBLE
        }

        when (config.action) {
            is Action.Info -> {
                setupButton(btn_info, config.isDisabled) {
                    // When the extension returns null, tapping the row does nothing.
                    ctx.supportFragmentManager?.let {
                        MBDialogFragment.Builder().apply {
                            withTitle(config.action.title)
                            withMessage(config.action.content)
                            withPositiveButton(ctx.getString(R.string.mystar_popup_legal_info_close_button))
                        }
                            .build()
                            .show(it, null)
                    }
                }
            }
            is Action.Next -> {
                setupButton(
                    btn_arrow_next,
                    config.isDisabled,
                    config.action.callback
                )
            }
            is Action.Toggle -> {
                setUpToggle(
                    switch_toggle,
                    config.isLoading,
                    config.action.isChecked,
                    config.isDisabled,
                    config.action.callback
                )
            }
            is Action.SimpleToggle -> {
                setUpSimpleToggle(
                    switch_toggle,
                    config.isLoading,
                    config.action.isChecked,
                    config.isDisabled,
                    config.action.callback
                )
            }
            // With no action, resetUI has already hidden the Info button, the arrow and the
            // switch.
            null -> Unit
        }
    }

    private fun resetUI() {
        visibility = View.VISIBLE
        double_text_row.setLeftColor(R.color.text_black)
        double_text_row.setRightColor(R.color.text_black_semi_transparent)
        double_text_row.setRightFont(R.font.mb_font_sans_demi)
        btn_arrow_next.setColorFilter(ContextCompat.getColor(context, R.color.text_black))
        switch_toggle.visibility = View.GONE
        // The row click of an earlier Info or Next action goes with its button; a listener set
        // from outside the view stays.
        if (btn_info.visibility == View.VISIBLE || btn_arrow_next.visibility == View.VISIBLE) setOnClickListener(null)
        btn_info.visibility = View.GONE
        btn_arrow_next.visibility = View.GONE
    }

    // The click listener is attached to the whole row; the button is only shown.
    private fun setupButton(button: View, isDisabled: Boolean, callback: () -> Unit) {
        button.visibility = View.VISIBLE
        // The click listener captures isDisabled at setup time, so a disabled row ignores taps
        // until setup runs with a new config.
        setOnClickListener {
            if (!isDisabled) {
                callback()
            }
        }
    }

    private fun setUpToggle(
        toggle: MBSwitch,
        isLoading: Boolean,
        isChecked: Boolean,
        isDisabled: Boolean,
        callback: () -> Unit
    ) {
        // While loading, the switch is hidden and progress is shown instead.
        toggle.visibility = if (isLoading) View.GONE else View.VISIBLE
        toggle.isChecked = isChecked
        // The isPressed check skips changes made in code, such as the isChecked assignment above.
        // The callback takes no value: it fires only when the user moves the switch away from the
        // configured state, so switching back to that state does not call it.
        toggle.setOnCheckedChangeListener { buttonView, newValue ->
            if (buttonView.isPressed && !isDisabled && isChecked != newValue) {
                callback()
            }
        }
    }

    private fun setUpSimpleToggle(
        toggle: MBSwitch,
        isLoading: Boolean,
        isChecked: Boolean,
        isDisabled: Boolean,
        callback: (Boolean) -> Unit
    ) {
        toggle.visibility = if (isLoading) View.GONE else View.VISIBLE
        toggle.isChecked = isChecked
        // Unlike setUpToggle, each user change is reported with its new value, even a change back
        // to the configured state.
        toggle.setOnCheckedChangeListener { buttonView, newValue ->
            if (buttonView.isPressed && !isDisabled) {
                callback(newValue)
            }
        }
    }

    // A ConstraintLayout does not pass enabled to its children, so the switch is updated here
    // directly.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch_toggle.isEnabled = enabled
    }
}
