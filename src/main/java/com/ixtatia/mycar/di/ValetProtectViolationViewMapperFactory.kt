/*
 * Builds a ValetProtectViolationViewMapper on demand for Koin, giving it the Android Context that
 * Koin exposes.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectViolationViewMapperFactory : (Scope, DefinitionParameters) -> ValetProtectViolationViewMapper {
    /**
     * Each call creates a new mapper tied to that Context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValetProtectViolationViewMapper =
        ValetProtectViolationViewMapper(scope.androidContext())
}
