/*
 * Builds a ParkDamageDetectionViewMapper from the Android context held by the Koin scope, creating
 * a new one each call.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParkDamageDetectionViewMapperFactory {
    /**
     * Fails if no Android context was registered with Koin.
     */
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ParkDamageDetectionViewMapper(scope.androidContext())
}
