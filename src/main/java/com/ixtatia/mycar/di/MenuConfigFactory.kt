/*
 * Binds the MenuConfig type to DefaultMenuProvider for Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.menu.DefaultMenuProvider
import com.ixtatia.mycar.shared.helper.menu.MenuConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuConfigFactory : (Scope, DefinitionParameters) -> MenuConfig {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MenuConfig {
        // The value is returned by name without a constructor call, so every invoke hands back the
        // same DefaultMenuProvider reference.
        return DefaultMenuProvider
    }
}
