/*
 * Koin factory function returning the default SharedPreferences for the Android context registered
 * with Koin.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultSharedPreferencesDefinition : Function2<Scope, DefinitionParameters,
    SharedPreferences> {
  /**
   * androidContext() throws if Koin was started without an Android context.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
      PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
}
