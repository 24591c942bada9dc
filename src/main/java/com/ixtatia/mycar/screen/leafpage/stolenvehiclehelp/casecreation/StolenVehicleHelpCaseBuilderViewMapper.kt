package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

/**
 * Case builder error mapper
 *
 * @constructor the constructor
 */
class StolenVehicleHelpCaseBuilderViewMapper(
    context: Context,
) : StolenVehicleErrorViewMapper(context)
