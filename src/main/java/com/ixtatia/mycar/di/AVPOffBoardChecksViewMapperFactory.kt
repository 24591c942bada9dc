/*
 * Koin definition function that builds an AVPOffBoardChecksViewMapper around the Android Context
 * held by Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AVPOffBoardChecksViewMapperFactory : (Scope, DefinitionParameters) -> AVPOffBoardChecksViewMapper {
    /**
     * Resolving fails unless Koin was started with androidContext registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AVPOffBoardChecksViewMapper =
        AVPOffBoardChecksViewMapper(scope.androidContext())
}
