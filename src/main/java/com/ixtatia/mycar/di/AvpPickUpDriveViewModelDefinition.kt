/*
 * Builds an AvpPickUpDriveViewModel for Koin from the same five dependency types as the drop-off
 * drive definition, each resolved from the scope by type.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvpPickUpDriveViewModelDefinition : Function2<Scope, DefinitionParameters, AvpPickUpDriveViewModel> {
    /**
     * The order differs from the drop-off drive definition and places ParkingPaymentHelper before
     * the mapper, because the arguments must follow this constructor's own parameter order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AvpPickUpDriveViewModel(
        scope.get<MyCarProvider>(),
        scope.get<AvpApi>(),
        scope.get<ParkingPaymentHelper>(),
        scope.get<AvpPickUpDriveViewMapper>(),
        scope.get<AVPBookingHelper>()
    )
}
