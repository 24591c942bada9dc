package com.ixtatia.mycar.screen.leafpage.engine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setColor
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

/**
 * To Display each check container Ex: Driver window.
 * It inflates [R.layout.view_res_checks] to show the containers
 * @param ctx context is responsible for setting this custom view
 * @param attrs Attribute xml provided for this custom view
 * @param defStyleAttr Attributed style provided for this custom view
 */
class RemoteEngineCheckView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    init {
        // Inflates with this view as the parent, so the layout's children are attached here and
        // the findViewById calls below can find them.
        View.inflate(context, R.layout.view_res_checks, this)
    }

    /**
     * Sets up the view with the config of a check ( vehicle component )
     * @param config contains the data to setup the view (name of the check, warning state)
     */
    fun setup(config: RemoteEngineCheckViewConfig) {
        // Each setup call makes the view visible, even if it was hidden before.
        visibility = VISIBLE

        // The label is nullable in the config; a null label leaves the text empty.
        findViewById<TextView>(R.id.text_res_label).text = config.label

        // Both branches set the label colour, the icon and its tint, so a reused view never keeps
        // the look of an earlier state.
        if (config.isWarning) {
            findViewById<TextView>(R.id.text_res_label).setColor(R.color.red)

            findViewById<ImageView>(R.id.iv_res_status).setSrcImageDrawable(R.drawable.ic_close_black_24)
            findViewById<ImageView>(R.id.iv_res_status).setImageColorFilter(R.color.red)
        } else {
            findViewById<TextView>(R.id.text_res_label).setColor(R.color.res_condition_check_color)

            findViewById<ImageView>(R.id.iv_res_status).setSrcImageDrawable(R.drawable.ic_checkmark)
            findViewById<ImageView>(R.id.iv_res_status).setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.res_condition_check_color
                )
            )
        }
    }

    /**
     * Neutral look without a check result: a grey label and a small grey dot, replacing any
     * earlier warning or ok styling.
     */
    fun defaultSetup(label: String) {
        visibility = VISIBLE

        findViewById<TextView>(R.id.text_res_label).text = label

        findViewById<TextView>(R.id.text_res_label).setColor(R.color.light_grey)
        findViewById<ImageView>(R.id.iv_res_status).setSrcImageDrawable(R.drawable.ic_dot_small_dark)
        findViewById<ImageView>(R.id.iv_res_status).setImageColorFilter(R.color.ris_grey2_5)
    }
}
