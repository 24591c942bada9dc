/*
 * Builds an AutomatedValetParkingViewModel for Koin from six dependencies resolved out of the
 * given scope, two of them from the parking features package rather than the car screens, and each
 * call yields a new view model.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AutomatedValetParkingViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AutomatedValetParkingViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AutomatedValetParkingViewModelDefinition : Function2<Scope, DefinitionParameters, AutomatedValetParkingViewModel> {
    /**
     * The arguments must follow the constructor's parameter order, and each is looked up by type
     * alone. Runtime parameters passed in by the caller are discarded.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AutomatedValetParkingViewModel(
        scope.get<AutomatedValetParkingViewMapper>(),
        scope.get<ParkingApi>(),
        scope.get<AvpApi>(),
        scope.get<ParkingPaymentHelper>(),
        scope.get<AVPBookingHelper>(),
        scope.get<MyCarProvider>()
    )
}
