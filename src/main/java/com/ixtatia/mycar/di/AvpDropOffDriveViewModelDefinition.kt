/*
 * Builds an AvpDropOffDriveViewModel for Koin from five dependencies resolved from the scope.
 * These include the parking payment helper and the booking helper that the other valet parking
 * definitions here also take.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvpDropOffDriveViewModelDefinition : Function2<Scope, DefinitionParameters, AvpDropOffDriveViewModel> {
    /**
     * Arguments are resolved by type alone in the constructor's order, which starts with
     * MyCarProvider rather than the mapper. The caller's DefinitionParameters are not forwarded.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AvpDropOffDriveViewModel(
        scope.get<MyCarProvider>(),
        scope.get<AvpApi>(),
        scope.get<AvpDropOffDriveViewMapper>(),
        scope.get<ParkingPaymentHelper>(),
        scope.get<AVPBookingHelper>()
    )
}
