/*
 * Reuses StolenVehicleErrorViewMapper unchanged, passing it the given Context and adding no
 * members.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

import android.content.Context

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class StolenVehicleHelpContactExpertsViewMapper(context: Context) : StolenVehicleErrorViewMapper(context)
