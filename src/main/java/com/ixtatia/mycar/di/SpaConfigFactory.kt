/*
 * Satisfies the SpaConfig binding for Koin with an EmptySpaDialog created on each invoke, without
 * any scope lookups.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.spa.EmptySpaDialog
import com.ixtatia.mycar.shared.helper.spa.SpaConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SpaConfigFactory : (Scope, DefinitionParameters) -> SpaConfig {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpaConfig {
        return EmptySpaDialog()
    }
}
