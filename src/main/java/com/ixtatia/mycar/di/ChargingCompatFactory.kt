/*
 * Builds the ChargingCompat typed on Pair<String, String> for Koin, pulling the
 * FeatureVisibilityChecker it needs from the scope passed to invoke.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingCompat
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import kotlin.Pair
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChargingCompatFactory : (Scope, DefinitionParameters) -> ChargingCompat<Pair<String, String>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingCompat<Pair<String, String>> {
        // scope.get throws if no FeatureVisibilityChecker definition can be reached from this
        // scope, so that checker must be registered in a loaded module.
        return ChargingCompat(scope.get<FeatureVisibilityChecker>())
    }
}
