/*
 * Adds nothing to StolenVehicleErrorViewMapper; it gives this screen its own Context-bound mapper
 * type.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class SupportContactOverviewViewMapper(context: Context) : StolenVehicleErrorViewMapper(context)
