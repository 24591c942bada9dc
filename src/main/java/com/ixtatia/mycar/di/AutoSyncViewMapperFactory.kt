/*
 * Builds an AutoSyncViewMapper for Koin from the scope's Android context and ignores any
 * definition parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AutoSyncViewMapperFactory : Function2<Scope, DefinitionParameters, AutoSyncViewMapper> {
    /**
     * Fails with a Koin error if the application was started without an Android context.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        AutoSyncViewMapper(scope.androidContext())
}
