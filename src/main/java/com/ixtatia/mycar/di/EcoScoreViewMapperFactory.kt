/*
 * Koin factory that creates an EcoScoreViewMapper from the Android Context registered with Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EcoScoreViewMapperFactory : (Scope, DefinitionParameters) -> EcoScoreViewMapper {
    /**
     * Constructs a separate mapper each time it runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EcoScoreViewMapper =
        EcoScoreViewMapper(scope.androidContext())
}
