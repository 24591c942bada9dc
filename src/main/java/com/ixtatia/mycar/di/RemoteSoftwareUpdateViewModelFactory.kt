/*
 * Builds a RemoteSoftwareUpdateViewModel for Koin by resolving a view mapper, the update
 * repository, MyCarProvider and VehicleImageProvider from the requesting scope, then passing them
 * positionally to the constructor.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageProvider
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewMapper
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteSoftwareUpdateViewModelFactory : Function2<Scope, DefinitionParameters, RemoteSoftwareUpdateViewModel> {
    /**
     * Each get runs left to right before the constructor is called, so a missing binding fails
     * here rather than inside the view model. Definition parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RemoteSoftwareUpdateViewModel {
        return RemoteSoftwareUpdateViewModel(
                scope.get<RemoteSoftwareUpdateViewMapper>(),
                scope.get<RemoteSoftwareUpdateRepository>(),
                scope.get<MyCarProvider>(),
                scope.get<VehicleImageProvider>()
        )
    }
}
