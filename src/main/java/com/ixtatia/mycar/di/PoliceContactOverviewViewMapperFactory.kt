/*
 * Koin definition function that produces a PoliceContactOverviewViewMapper from the scope's
 * Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PoliceContactOverviewViewMapperFactory :
    Function2<Scope, DefinitionParameters, PoliceContactOverviewViewMapper> {
    /**
     * A new mapper is built on every invocation, and definition parameters supplied by the caller
     * are discarded.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = PoliceContactOverviewViewMapper(scope.androidContext())
}
