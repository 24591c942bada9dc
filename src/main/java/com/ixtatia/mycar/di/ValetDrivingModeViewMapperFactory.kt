/*
 * Koin definition function that creates a ValetDrivingModeViewMapper using the scope's Android
 * context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode.ValetDrivingModeViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetDrivingModeViewMapperFactory :
    Function2<Scope, DefinitionParameters, ValetDrivingModeViewMapper> {
    /**
     * Relies on an Android context registered with Koin; the definition parameters are not read.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        ValetDrivingModeViewMapper(scope.androidContext())
}
