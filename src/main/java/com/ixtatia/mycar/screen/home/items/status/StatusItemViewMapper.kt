/*
 * Builds display strings for the home status card from string resources: the mileage value
 * inserted into a format string, plus fixed labels for multiple warnings.
 */
package com.ixtatia.mycar.screen.home.items.status

import android.content.Context
import com.ixtatia.mycar.R

class StatusItemViewMapper(private val context: Context) {

    fun getMileageText(mileage: String): String {
        return context.getString(
            R.string.mycar_home_card_mileage_text, mileage
        )
    }

    fun getMultipleWarningsLineName() = context.getString(R.string.mycar_home_warnings_multiple_warnings)

    fun getMultipleWarningsLineValue() = context.getString(R.string.mycar_home_warnings_more)
}
