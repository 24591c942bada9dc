/*
 * Reuses the stolen vehicle error mapping unchanged for the quick onboarding screen and adds no
 * behavior of its own.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class StolenVehicleHelpQuickOnboardViewMapper(context: Context) : StolenVehicleErrorViewMapper(context)
