/*
 * Koin definition function that constructs a GroupedRcpDialogViewModel, drawing the car provider,
 * extra-data repository and feature visibility checker from the scope performing the resolution.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroupedRcpDialogViewModelDefinition : Function2<Scope, DefinitionParameters, GroupedRcpDialogViewModel> {
    /**
     * Resolution is by type only, because no get is given a qualifier.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GroupedRcpDialogViewModel(
        scope.get<MyCarProvider>(),
        scope.get<CarExtraDataRepository>(),
        scope.get<FeatureVisibilityChecker>()
    )
}
