/*
 * Builds a RemoteKeyViewMapper for Koin using only the Android context of the resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteKeyViewMapperFactory :
    Function2<Scope, DefinitionParameters, RemoteKeyViewMapper> {
    /**
     * Fails inside Koin resolution if no Android context was registered at startup.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = RemoteKeyViewMapper(scope.androidContext())
}
