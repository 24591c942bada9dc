/*
 * Supplies Koin with a WeeklyProfileManager made by its no-argument constructor; scope and
 * parameters are ignored.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.WeeklyProfileManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WeeklyProfileManagerDefinition : (Scope, DefinitionParameters) -> WeeklyProfileManager {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): WeeklyProfileManager {
        // Depends on no other binding, so it resolves regardless of what else is registered.
        return WeeklyProfileManager()
    }
}
