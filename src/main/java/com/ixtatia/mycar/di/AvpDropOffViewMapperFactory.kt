/*
 * Koin definition for AvpDropOffViewMapper: resolving it constructs the mapper with the Android
 * Context stored in Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvpDropOffViewMapperFactory : (Scope, DefinitionParameters) -> AvpDropOffViewMapper {
    /**
     * Needs the Context registered before the first resolution.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvpDropOffViewMapper =
        AvpDropOffViewMapper(scope.androidContext())
}
