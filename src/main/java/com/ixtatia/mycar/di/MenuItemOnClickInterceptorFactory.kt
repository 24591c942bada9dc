/*
 * Provides the MenuItemOnClickInterceptor binding for Koin by constructing
 * DefaultMenuItemOnClickInterceptor, with no dependencies taken from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.menu.DefaultMenuItemOnClickInterceptor
import com.ixtatia.mycar.shared.helper.menu.MenuItemOnClickInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuItemOnClickInterceptorFactory : (Scope, DefinitionParameters) -> MenuItemOnClickInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MenuItemOnClickInterceptor {
        // A new interceptor is created on each invoke.
        return DefaultMenuItemOnClickInterceptor()
    }
}
