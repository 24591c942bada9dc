/*
 * Supplies Koin with a function that builds an AutoSyncViewModel from dependencies resolved in the
 * calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncViewMapper
import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AutoSyncViewModelDefinition : Function2<Scope, DefinitionParameters, AutoSyncViewModel> {
    /**
     * Each get resolves by type from the scope doing the creation, and arguments are positional,
     * so any reordering must track the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AutoSyncViewModel = AutoSyncViewModel(
        scope.get<MyCarProvider>(),
        scope.get<AutoSyncViewMapper>(),
        scope.get<CarExtraDataRepository>(),
        scope.get<FeatureVisibilityChecker>()
    )
}
