/*
 * Creates a PoliceContactEnterCaseViewMapper for Koin and hands it the Android context from the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PoliceContactEnterCaseViewMapperFactory :
    Function2<Scope, DefinitionParameters, PoliceContactEnterCaseViewMapper> {
    /**
     * Requires Koin to have been started with an Android context; the definition parameters are
     * not read.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = PoliceContactEnterCaseViewMapper(scope.androidContext())
}
