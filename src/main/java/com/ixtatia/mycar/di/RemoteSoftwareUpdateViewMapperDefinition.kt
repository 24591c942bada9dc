/*
 * Koin definition that builds a RemoteSoftwareUpdateViewMapper, handing it the Android context
 * held by Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewMapper
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteSoftwareUpdateViewMapperDefinition : Function2<Scope, DefinitionParameters, RemoteSoftwareUpdateViewMapper> {
    /**
     * Koin must have been started with an Android context, otherwise androidContext() throws.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = RemoteSoftwareUpdateViewMapper(scope.androidContext())
}
