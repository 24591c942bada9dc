/*
 * Koin factory object that constructs a ProductLiabilityViewMapper, supplying the Android Context
 * kept by Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductLiabilityViewMapperFactory : (Scope, DefinitionParameters) -> ProductLiabilityViewMapper {
    /**
     * Each invocation yields a distinct mapper bound to that Context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductLiabilityViewMapper =
        ProductLiabilityViewMapper(scope.androidContext())
}
