/*
 * Koin factory object producing an AutomatedValetParkingViewMapper that receives the Android
 * Context registered with Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AutomatedValetParkingViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AutomatedValetParkingViewMapperFactory :
    (Scope, DefinitionParameters) -> AutomatedValetParkingViewMapper {
    /**
     * Throws from androidContext() if Koin was started without an Android Context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AutomatedValetParkingViewMapper =
        AutomatedValetParkingViewMapper(scope.androidContext())
}
