package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.local.ValetProtectLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetProtectLocalDataSourceFactory : (Scope, DefinitionParameters) -> ValetProtectLocalDataSource {
    /**
     * prefs is resolved by its declared type, so that type must be registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ValetProtectLocalDataSource(prefs = scope.get())
}
