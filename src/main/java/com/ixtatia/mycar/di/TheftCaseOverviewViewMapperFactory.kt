/*
 * Supplies Koin with a TheftCaseOverviewViewMapper built from the Android context in the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TheftCaseOverviewViewMapperFactory :
    Function2<Scope, DefinitionParameters, TheftCaseOverviewViewMapper> {
    /**
     * A new mapper is constructed on each call, and definition parameters supplied by the caller
     * are ignored.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = TheftCaseOverviewViewMapper(scope.androidContext())
}
