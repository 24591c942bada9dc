/*
 * Koin factory for ShortcutsViewModel that looks up its two constructor dependencies in the
 * caller's scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.ShortcutsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShortcutsViewModelDefinition : Function2<Scope, DefinitionParameters, ShortcutsViewModel> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ShortcutsViewModel {
        // Both types come from the constructor parameters, and the runtime parameters passed as it
        // are never read.
        return ShortcutsViewModel(scope.get(), scope.get())
    }

}
