/*
 * Builds a FavoritesViewModel for Koin from scope-resolved dependencies;
 * FavoritesViewModelDeclaration registers it as a scoped definition.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.FavoritesViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.FavoritesViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavoritesViewModelFactory :
    Function2<Scope, DefinitionParameters, FavoritesViewModel> {
    /**
     * The visibility checker comes before the mapper here, unlike in the lights factories; the
     * order follows this constructor, since arguments are positional.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = FavoritesViewModel(
        scope.get<MyCarProvider>(),
        scope.get<FeatureVisibilityChecker>(),
        scope.get<FavoritesViewMapper>()
    )
}
