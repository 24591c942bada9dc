/*
 * Immutable description of one point: its Name, optional control config, optional coordinate pair,
 * a color defaulting to 0, a label color defaulting to white, and four optional idle/selected
 * drawables. All fields except name have defaults, so callers set only what they need.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class LimitPoint (
    val name: Name,
    val additionalControl: AdditionalControlConfig? = null,
    val position: Pair<Double, Double>? = null,
    val color: Int = 0,
    val labelColor: Int = Color.WHITE,
    val drawableIdle: Drawable? = null,
    val drawableSelected: Drawable? = null,
    val drawableIdleChart: Drawable? = null,
    val drawableSelectedChart: Drawable? = null
) {
    /**
     * Each constant carries two fixed string tags, one for the point and one for its label, so
     * code holding a Name can look both up without a separate mapping.
     */
    enum class Name(val pointTag: String, val labelTag: String) {
        USER_LIFETIME_DATASET("lifeTimeDataPoint", "lifeTimeLabel"),
        USER_LAST_MONTH_DATASET("last30DaysDataPoint", "last30DaysLabel"),
        AVERAGE_OF_ALL_USERS_DATASET("averageAllUsersDataPoint", "averageAllUsersLabel")
    }
}
