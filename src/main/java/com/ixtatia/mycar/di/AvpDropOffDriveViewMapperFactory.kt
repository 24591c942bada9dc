/*
 * Builds an AvpDropOffDriveViewMapper for dependency injection, handing it the Context obtained
 * through Koin's androidContext lookup.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvpDropOffDriveViewMapperFactory : (Scope, DefinitionParameters) -> AvpDropOffDriveViewMapper {
    /**
     * A new mapper is created on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvpDropOffDriveViewMapper =
        AvpDropOffDriveViewMapper(scope.androidContext())
}
