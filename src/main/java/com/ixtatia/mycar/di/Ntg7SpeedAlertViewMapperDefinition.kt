/*
 * Koin definition shaped like the Ntg6 one but yielding Ntg7SpeedAlertViewMapper, again
 * constructed only from the scope's Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg7SpeedAlertViewMapperDefinition : Function2<Scope, DefinitionParameters, Ntg7SpeedAlertViewMapper> {
  /**
   * Definition parameters passed at lookup have no effect here.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = Ntg7SpeedAlertViewMapper(
      scope.androidContext()
  )
}
