/*
 * Creates an RcpProvider from the Android context registered with Koin; the lookup fails if Koin
 * was started without an Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.RcpProvider

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RcpProviderDefinition : (Scope, DefinitionParameters) -> RcpProvider {

    override fun invoke(scope: Scope, params: DefinitionParameters): RcpProvider {
        return RcpProvider(scope.androidContext())
    }
}
