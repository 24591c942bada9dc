/*
 * Koin factory for SupportContactOverviewViewMapper that passes only the Android context held by
 * the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SupportContactOverviewViewMapperFactory :
    Function2<Scope, DefinitionParameters, SupportContactOverviewViewMapper> {
    /**
     * Any definition parameters are discarded, so the mapper depends solely on the registered
     * Android context.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = SupportContactOverviewViewMapper(scope.androidContext())
}
