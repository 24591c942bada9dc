/*
 * Builds a DamagePicturesDownloadHelper for Koin from the Android context held by the scope. The
 * definition parameters passed in are not used.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.DamagePicturesDownloadHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DamagePicturesDownloadHelperDefinition : (Scope, DefinitionParameters) -> DamagePicturesDownloadHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DamagePicturesDownloadHelper {
        // androidContext() reads the context from the container, so the container must have been
        // given an Android context for this call to succeed.
        return DamagePicturesDownloadHelper(scope.androidContext())
    }
}
