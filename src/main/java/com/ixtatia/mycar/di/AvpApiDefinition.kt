/*
 * Supplies the AvpApi binding for Koin by building an AvpRepository, so any request for AvpApi
 * receives that implementation.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvpApiDefinition : (Scope, DefinitionParameters) -> AvpApi {

    /**
     * Reads neither scope nor parameters, so no other binding is needed to create it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvpApi {
        return AvpRepository()
    }
}
