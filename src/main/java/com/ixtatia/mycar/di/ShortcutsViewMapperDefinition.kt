/*
 * Koin definition that supplies a ShortcutsViewMapper constructed with the Android context of the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShortcutsViewMapperDefinition : Function2<Scope, DefinitionParameters, ShortcutsViewMapper> {
  /**
   * Each call creates a new mapper, and the lookup parameters are not read.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = ShortcutsViewMapper(
      scope.androidContext()
  )
}
