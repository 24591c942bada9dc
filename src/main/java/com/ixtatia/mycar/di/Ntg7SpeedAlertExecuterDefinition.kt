/*
 * Creates an Ntg7SpeedAlertExecuter from two dependencies that the scope resolves, with their
 * types inferred from the constructor.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecuter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg7SpeedAlertExecuterDefinition : (Scope, DefinitionParameters) -> Ntg7SpeedAlertExecuter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Ntg7SpeedAlertExecuter {
        // Unlike the Ntg6 definition, this file names neither type, so the constructor signature
        // alone fixes what is resolved.
        return Ntg7SpeedAlertExecuter(
            scope.get(), scope.get()
        )
    }
}
