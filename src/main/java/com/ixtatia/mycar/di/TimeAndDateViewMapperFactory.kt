/*
 * Koin definition that builds a TimeAndDateViewMapper around the Android Context registered at
 * Koin startup.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeAndDateViewMapperFactory : (Scope, DefinitionParameters) -> TimeAndDateViewMapper {
    /**
     * Resolution fails if no Context was registered there.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeAndDateViewMapper =
        TimeAndDateViewMapper(scope.androidContext())
}
