/*
 * Creates a ProductLiabilityViewModel for Koin from its mapper alone.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductLiabilityViewModelDefinition : Function2<Scope, DefinitionParameters, ProductLiabilityViewModel> {
    /**
     * The mapper is fetched from the scope by type on every call, and the caller's parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ProductLiabilityViewModel(
        scope.get<ProductLiabilityViewMapper>()
    )
}
