/*
 * Turns auxiliary-heating states into status-line texts, each method reading one string resource
 * through the Context held by the shared mapper base. There is one method for every AuxHeatStatus
 * except INVALID, plus one for disabled remote control, so the caller must pick the matching
 * method itself.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.AuxheatPrecondViewMapper

class AuxHeatViewMapper(context: Context) : AuxheatPrecondViewMapper(context) {
    /**
     * The string is read on every call rather than cached, so it follows the Context's current
     * configuration and locale.
     */
    fun statusInformationNoValue(): String =context.getString(R.string.mycar_leafpage_auxheat_statusline_noinformation_title)
    fun statusInformationInactive(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_inactive_title)
    fun statusInformationHeatingNormal(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_heating_normal_title)
    fun statusInformationHeatingPost(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_heating_post_title)
    fun statusInformationHeatingAuto(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_heating_auto_title)
    fun statusInformationHeatingManual(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_heating_manual_title)
    fun statusInformationActive(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_active_title)
    fun statusInformationVentilationNormal(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_ventilation_normal_title)
    fun statusInformationVentilationPost(): String = context.getString(R.string.mycar_leafpage_auxheat_statusline_ventilation_post_title)
    /**
     * Unlike the status methods, this reads a general status-line resource rather than an aux-heat
     * one.
     */
    fun statusInformationRemoteNotActive(): String = context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
}
