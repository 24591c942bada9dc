/*
 * Gives Koin an EncryptedRepository built on the scope's Android context and ignores any
 * definition parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.ris.enterprise.shared.utils.EncryptedRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EncryptedRepositoryDefinition : (Scope, DefinitionParameters) -> EncryptedRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EncryptedRepository {
        // Returns a new instance on each invocation; how often Koin invokes it depends on how the
        // definition is registered.
        return EncryptedRepository(scope.androidContext())
    }
}
