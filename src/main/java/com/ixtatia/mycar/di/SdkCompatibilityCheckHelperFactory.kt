/*
 * Builds a new SdkCompatibilityCheckHelper on each call; it needs nothing from the Koin scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.SdkCompatibilityCheckHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SdkCompatibilityCheckHelperFactory {
    operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SdkCompatibilityCheckHelper()
}
