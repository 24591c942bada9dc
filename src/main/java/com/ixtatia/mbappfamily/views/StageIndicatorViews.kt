/*
 * Stage indicator for the onboarding screens. MBStageIndicatorLayout takes a StageConfig, decides
 * its own visibility, and passes the stage count, the selected stage and the label on.
 * MBStageIndicatorView rebuilds its row of equal-width bars on every setter call.
 */
package com.ixtatia.mbappfamily.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.vehiclestage.StageConfig

/** A row of bars, one per stage; the bars up to the selected stage (from 1) are highlighted. */
class MBStageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var stages = 0
    private var selectedStage = 0

    init {
        orientation = HORIZONTAL
    }

    fun setStages(stages: Int) {
        this.stages = stages
        render()
    }

    fun setSelectedStage(selectedStage: Int) {
        this.selectedStage = selectedStage
        render()
    }

    private fun render() {
        removeAllViews()
        // The bar height is 4 dp in pixels, for example 12 px at a density of 3.0. It also serves
        // as the gap between bars.
        val height = (resources.displayMetrics.density * BAR_HEIGHT_DP).toInt()
        // Stages are counted from 1. With 4 stages and stage 2 selected, bars 1 and 2 take the
        // accent colour and bars 3 and 4 grey. A count of 0 draws no bars.
        for (stage in 1..stages) {
            // Width 0 with weight 1 splits the row equally among the bars.
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, if (stage <= selectedStage) R.color.mb_accent_primary else R.color.mb_grey3))
                }
            }, LayoutParams(0, height, 1f).apply { marginEnd = height })
        }
    }

    private companion object {
        const val BAR_HEIGHT_DP = 4
    }
}

/** The stage bars with the name of the current stage below them. */
class MBStageIndicatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val indicator = MBStageIndicatorView(context)
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The layout stays hidden until a config with stagesVisible arrives.
        visibility = GONE
    }

    fun setStageConfig(config: StageConfig?) {
        // A null config hides the layout and returns, leaving the previous bars and text in place.
        // A config with stagesVisible false still updates them while hidden.
        visibility = if (config?.stagesVisible == true) VISIBLE else GONE
        config ?: return
        // Each of these two calls redraws the bars, and the second one draws the final state.
        indicator.setStages(config.stages)
        indicator.setSelectedStage(config.selectedStage)
        text.text = config.stageText
    }
}
