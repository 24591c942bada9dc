/*
 * Resolves a PermissionPromptService from the root scope of the Koin container reached through the
 * component callbacks, passing along the optional qualifier and parameter supplier every time it
 * is invoked.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PermissionPromptServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> PermissionPromptService {
    override fun invoke(): PermissionPromptService {
        return callbacks.getKoin().rootScope.get(PermissionPromptService::class, qualifier, function)
    }
}
