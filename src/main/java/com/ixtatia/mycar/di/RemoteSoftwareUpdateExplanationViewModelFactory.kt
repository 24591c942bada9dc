/*
 * Builds a RemoteSoftwareUpdateExplanationViewModel for Koin, whose single dependency is the
 * MyCarProvider resolved from the requesting scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteSoftwareUpdateExplanationViewModelFactory : Function2<Scope, DefinitionParameters, RemoteSoftwareUpdateExplanationViewModel> {
    /**
     * Definition parameters are ignored, so callers cannot pass their own MyCarProvider, and a
     * missing binding makes get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RemoteSoftwareUpdateExplanationViewModel {
        return RemoteSoftwareUpdateExplanationViewModel(
                scope.get<MyCarProvider>()
        )
    }
}
