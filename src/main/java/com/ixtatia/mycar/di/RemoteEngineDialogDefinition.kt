/*
 * Registers RemoteEngineDialog with Koin. invoke calls its no-argument constructor and uses
 * neither the scope nor the parameters, so each call yields a new dialog.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteEngineDialogDefinition : Function2<Scope, DefinitionParameters, RemoteEngineDialog> {
    override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): RemoteEngineDialog = RemoteEngineDialog()
}
