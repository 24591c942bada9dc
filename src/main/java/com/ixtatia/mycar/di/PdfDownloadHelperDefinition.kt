/*
 * Builds a PdfDownloadHelper bound to the Android context registered with Koin.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.PdfDownloadHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PdfDownloadHelperDefinition : Function2<Scope, DefinitionParameters, PdfDownloadHelper> {
    /**
     * androidContext() fails if Koin was started without an Android context, so this definition
     * relies on that setup.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PdfDownloadHelper {
        return PdfDownloadHelper(scope.androidContext())
    }
}
