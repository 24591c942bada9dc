/*
 * Supplies Koin with a factory function that builds an AVPOffBoardChecksViewModel from five
 * dependencies taken out of the current scope. Each invocation creates a new view model, while the
 * dependencies are whatever the scope's own definitions return for those types.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AVPOffBoardChecksViewModelDefinition :
    Function2<Scope, DefinitionParameters, AVPOffBoardChecksViewModel> {
    /**
     * Lookups are by type with no qualifier, and Koin's get throws if a type has no definition, so
     * all five types must be registered and reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AVPOffBoardChecksViewModel {
        return AVPOffBoardChecksViewModel(
            scope.get<AVPOffBoardChecksViewMapper>(),
            scope.get<VehicleInfoChecker>(),
            scope.get<AVPBookingHelper>(),
            scope.get<AvpApi>(),
            scope.get<MyCarProvider>()
        )
    }
}
