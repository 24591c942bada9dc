/*
 * Registers AmbientLightingViewModel as a scoped Koin definition built by
 * AmbientLightingViewModelFactory, so each scope reuses one instance.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewModel
import org.koin.dsl.ScopeSet

internal object AmbientLightingViewModelDefinition : Function1<ScopeSet, Unit> {
    override fun invoke(scopeSet: ScopeSet) {
        scopeSet.apply {
            scoped<AmbientLightingViewModel>(definition = com.ixtatia.mycar.di.AmbientLightingViewModelFactory)
        }
    }
}
