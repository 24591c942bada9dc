/*
 * Binds the ShortcutRepository type to SharedPrefsShortcutRepository, so any lookup of
 * ShortcutRepository gets that class, built with the one dependency its constructor asks for from
 * the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.SharedPrefsShortcutRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.ShortcutRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShortcutRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ShortcutRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShortcutRepository {
        return SharedPrefsShortcutRepository(
            scope.get()
        )
    }
}
