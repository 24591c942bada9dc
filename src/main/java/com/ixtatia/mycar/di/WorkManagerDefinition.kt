/*
 * Provides WorkManager to Koin through WorkManager.getInstance, using the Android context
 * registered with Koin. The definition parameters are ignored.
 */
package com.ixtatia.mycar.di

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WorkManagerDefinition : Function2<Scope, DefinitionParameters, WorkManager> {
    override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): WorkManager = WorkManager.getInstance(scope.androidContext())
}
