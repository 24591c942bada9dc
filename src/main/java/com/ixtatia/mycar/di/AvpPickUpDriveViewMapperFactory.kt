/*
 * Supplies Koin with a new AvpPickUpDriveViewMapper built from the Android context held by the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvpPickUpDriveViewMapperFactory :
    Function2<Scope, DefinitionParameters, AvpPickUpDriveViewMapper> {
    /**
     * Definition parameters are unused, so values passed at injection time have no effect on the
     * mapper.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        AvpPickUpDriveViewMapper(scope.androidContext())
}
