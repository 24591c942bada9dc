/*
 * Koin factory for ValetProtectViewMapper that passes in the Android Context obtained from the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectViewMapperFactory : (Scope, DefinitionParameters) -> ValetProtectViewMapper {
    /**
     * Requires Koin to have been started with androidContext.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValetProtectViewMapper =
        ValetProtectViewMapper(scope.androidContext())
}
