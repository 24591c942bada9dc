/*
 * Registers VehicleSettingsViewModel as a scoped Koin definition, delegating construction to
 * VehicleSettingsViewModelFactory so one instance is reused per scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import org.koin.dsl.ScopeSet

internal object VehicleSettingsViewModelDefinition : Function1<ScopeSet, Unit> {
    override fun invoke(scopeSet: ScopeSet) {
        scopeSet.apply {
            scoped<VehicleSettingsViewModel>(definition = com.ixtatia.mycar.di.VehicleSettingsViewModelFactory)
        }
    }
}
