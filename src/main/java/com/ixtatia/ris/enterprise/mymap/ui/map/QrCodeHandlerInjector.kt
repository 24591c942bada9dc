/*
 * Looks up a QrCodeHandler in the root scope of the Koin container obtained through the component
 * callbacks, forwarding the optional qualifier and parameter supplier on each invocation.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.QrCodeHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class QrCodeHandlerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> QrCodeHandler {
    override fun invoke(): QrCodeHandler {
        return callbacks.getKoin().rootScope.get(QrCodeHandler::class, qualifier, function)
    }
}
