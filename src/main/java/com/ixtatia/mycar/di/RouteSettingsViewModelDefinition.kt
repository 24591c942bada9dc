/*
 * Registers RouteSettingsViewModel as a scoped Koin definition, delegating construction to
 * RouteSettingsViewModelFactory so one instance is shared per scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewModel
import org.koin.dsl.ScopeSet

internal object RouteSettingsViewModelDefinition : Function1<ScopeSet, Unit> {
    override fun invoke(scopeSet: ScopeSet) {
        scopeSet.apply {
            scoped<RouteSettingsViewModel>(definition = com.ixtatia.mycar.di.RouteSettingsViewModelFactory)
        }
    }
}
