/*
 * Koin definition that builds a FavoritesViewMapper around the Android context registered with
 * Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.FavoritesViewMapper
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavoritesViewMapperDefinition : Function2<Scope, DefinitionParameters, FavoritesViewMapper> {
    /**
     * androidContext() throws if no Android context was supplied when Koin started.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = FavoritesViewMapper(scope.androidContext())
}
