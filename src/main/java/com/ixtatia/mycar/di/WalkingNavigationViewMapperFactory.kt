/*
 * Builds a WalkingNavigationViewMapper from another package for Koin and passes it the scope's
 * Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WalkingNavigationViewMapperFactory :
    Function2<Scope, DefinitionParameters, WalkingNavigationViewMapper> {
    /**
     * Definition parameters are ignored, and resolution fails if no Android context was
     * registered.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        WalkingNavigationViewMapper(scope.androidContext())
}
