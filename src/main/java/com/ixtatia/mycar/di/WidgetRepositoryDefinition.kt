/*
 * Exposes SharedPrefsWidgetRepository under the WidgetRepository interface, so code asking Koin
 * for the interface receives the SharedPreferences-backed implementation.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.SharedPrefsWidgetRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WidgetRepositoryDefinition : Function2<Scope, DefinitionParameters, WidgetRepository> {
    override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): WidgetRepository {
        // The SharedPreferences instance must itself be defined in the scope, or get throws.
        return SharedPrefsWidgetRepository(scope.get<SharedPreferences>())
    }
}
