/*
 * Koin definition function returning a VehicleDisplayStyleViewMapper built from the Android
 * Context known to Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleDisplayStyleViewMapperFactory : (Scope, DefinitionParameters) -> VehicleDisplayStyleViewMapper {
    /**
     * Resolving it before the Context is registered makes androidContext() throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleDisplayStyleViewMapper =
        VehicleDisplayStyleViewMapper(scope.androidContext())
}
