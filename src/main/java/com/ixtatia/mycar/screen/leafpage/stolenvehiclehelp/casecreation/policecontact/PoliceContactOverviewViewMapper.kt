/*
 * Gives this screen its own mapper type, keeping the stolen-vehicle error mapping unchanged.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.content.Context

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class PoliceContactOverviewViewMapper(context: Context) : StolenVehicleErrorViewMapper(context)
