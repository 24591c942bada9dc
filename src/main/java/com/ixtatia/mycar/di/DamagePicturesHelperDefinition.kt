/*
 * Builds a DamagePicturesHelper from the Android context plus three more dependencies that the
 * scope resolves by the constructor's parameter types.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DamagePicturesHelperDefinition : (Scope, DefinitionParameters) -> DamagePicturesHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DamagePicturesHelper {
        // Each scope.get() takes its type from its position in the constructor, so all three of
        // those types must be bound in the container or creation fails.
        return DamagePicturesHelper(
            scope.androidContext(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
