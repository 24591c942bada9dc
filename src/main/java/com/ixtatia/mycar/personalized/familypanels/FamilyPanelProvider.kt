package com.ixtatia.mycar.personalized.familypanels

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * Every constant needs a branch in getHeadlineLabelRes, since that when has no else.
 */
enum class FamilyPanelProvider {

    MY_STORE,
    MY_ASSISTANT;

    /**
     * Retrieves the string resource for a panel headline based on the [FamilyPanelProvider].
     * @return the resource id for the panel headline string
     */
    @StringRes
    fun getHeadlineLabelRes(): Int = when (this) {
        MY_STORE -> R.string.mycar_home_familypanels_app_mystore_title
        MY_ASSISTANT -> R.string.mycar_home_familypanels_app_myassistant_title
    }
}
