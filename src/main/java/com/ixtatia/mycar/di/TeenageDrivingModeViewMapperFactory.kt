/*
 * Creates a TeenageDrivingModeViewMapper for Koin from the resolving scope's Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode.TeenageDrivingModeViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeenageDrivingModeViewMapperFactory :
    Function2<Scope, DefinitionParameters, TeenageDrivingModeViewMapper> {
    /**
     * Throws during resolution if Koin was started without an Android context; definition
     * parameters go unused.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        TeenageDrivingModeViewMapper(scope.androidContext())
}
