/*
 * Koin factory that builds a VehicleInfoChecker around the MyCarProvider resolved from the same
 * scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleInfoCheckerFactory : (Scope, DefinitionParameters) -> VehicleInfoChecker {
    /**
     * Throws if no MyCarProvider definition is visible to this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleInfoChecker =
        VehicleInfoChecker(scope.get<MyCarProvider>())
}
