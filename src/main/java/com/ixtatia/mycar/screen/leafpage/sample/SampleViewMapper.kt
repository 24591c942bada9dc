/*
 * Turns sample view model cases into display strings by reading string resources through the given
 * Context.
 */
package com.ixtatia.mycar.screen.leafpage.sample

import android.content.Context
import com.ixtatia.mycar.R

class SampleViewMapper(private val context: Context) {

    fun mapToSampleText(): String = context.getString(R.string.app_name)

    fun mapToNoValueSampleText(): String = context.getString(R.string.placeholder_value)
}
