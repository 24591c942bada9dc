/*
 * Renders one StatusLineConfig as a row of primary and secondary text, an optional progress bar
 * and at most one action button. setup first resets the row through resetUI so nothing from an
 * earlier config survives, then shows only what the new config sets. An Info action without a
 * callback opens a dialog built from its title and content.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.binding.setWarningColor
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import kotlinx.android.synthetic.main.view_status_line.view.*

class StatusLineView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_status_line, this)
    }

    fun setup(config: StatusLineConfig?) {
        // A null config hides the whole row and leaves its contents as they were.
        if (config == null) {
            visibility = View.GONE
            return
        }
        // Resets the text colour and hides the texts and buttons before the new config is applied,
        // since the same view can be set up repeatedly.
        resetUI()

        txt_primary.setupText(config.textPrimary)
        txt_secondary.setupText(config.textSecondary)

        // The progress bar's visibility is changed only when it differs from isPending. A null
        // isPending hides the bar.
        config.isPending?.also { enabled ->
            if ((progress_bar.visibility == View.VISIBLE) != enabled) {
                progress_bar.visibility = if (enabled) View.VISIBLE else View.GONE
            }
        } ?: run {
            progress_bar.visibility = View.GONE
        }

        // Only true applies the warning colour. Otherwise the black set in resetUI stays.
        if (config.isWarning == true) {
            txt_primary.setWarningColor(true)
        }
        when (val action = config.action) {
            is StatusLineConfig.Action.Prolong ->
                btn_prolong.setupButton(callback = action.callback)
            is StatusLineConfig.Action.Next ->
                status_line_btn_next.setupButton(callback = action.callback)
            is StatusLineConfig.Action.Info ->
                action.callback?.let {
                    btn_info.setupButton(callback = it)
                } ?: run {
                    // Without a callback, the button shows a dialog. If the context yields no
                    // fragment manager, the tap does nothing.
                    btn_info.setupButton {
                        ctx.getSupportFragmentManager()?.let { supportFragmentManager ->
                            MBDialogFragment.Builder().apply {
                                withTitle(action.title.getTextOrResource())
                                withMessage(action.content.getTextOrResource())
                                withPositiveButton(ctx.getString(R.string.mystar_popup_legal_info_close_button))
                            }.build().show(supportFragmentManager, null)
                        }
                    }
                }
            else -> {
                // Do nothing
            }
        }
    }

    private fun resetUI() {
        visibility = View.VISIBLE
        txt_primary.setTextColor(ContextCompat.getColor(ctx, R.color.text_black))
        listOf(txt_primary, txt_secondary, btn_info, btn_prolong, status_line_btn_next).forEach {
            it.visibility = View.GONE
        }
    }

    // A String is set directly and an Int is used as a string resource. Any other value, null
    // included, hides the view.
    private fun TextView.setupText(textContent: Any?) {
        when (textContent) {
            is String -> {
                text = textContent
                visibility = View.VISIBLE
            }
            is Int -> {
                setTextResource(textContent)
                visibility = View.VISIBLE
            }
            else -> visibility = View.GONE
        }
    }

    // Uses the same String and Int handling for the dialog texts. Any other type gives an empty
    // text.
    private fun Any?.getTextOrResource() =
        when (this) {
            is String -> this
            is Int -> context.getString(this)
            else -> ""
        }

    // Shows the button and replaces any earlier click listener with the given callback.
    private fun View.setupButton(callback: () -> Unit) {
        visibility = View.VISIBLE
        setOnClickListener { callback() }
    }
}
