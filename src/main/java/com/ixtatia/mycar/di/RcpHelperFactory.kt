/*
 * Builds an RcpHelper around the RcpProvider that the given Koin scope resolves, creating a new
 * helper on each call.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.RcpProvider
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RcpHelperFactory {
    /**
     * Resolution fails if the scope has no RcpProvider definition.
     */
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        RcpHelper(scope.get<RcpProvider>())
}
