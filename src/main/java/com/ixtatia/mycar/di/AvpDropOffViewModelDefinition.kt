/*
 * Wires an AvpDropOffViewModel for Koin from four dependencies fetched from the scope by type, and
 * each call produces a new view model.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvpDropOffViewModelDefinition : Function2<Scope, DefinitionParameters, AvpDropOffViewModel> {
    /**
     * None of the caller's DefinitionParameters reach the view model, and a missing registration
     * for any of the four types makes Koin's get throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AvpDropOffViewModel(
        scope.get<AvpDropOffViewMapper>(),
        scope.get<AVPBookingHelper>(),
        scope.get<MyCarProvider>(),
        scope.get<AvpApi>()
    )
}
