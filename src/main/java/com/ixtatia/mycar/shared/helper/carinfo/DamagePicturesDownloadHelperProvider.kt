package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.DamagePicturesDownloadHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Lazily resolves a [DamagePicturesDownloadHelper] from the given Koin [Scope],
 * using the given qualifier and parameters.
 */
class DamagePicturesDownloadHelperProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DamagePicturesDownloadHelper {
    /**
     * Each call queries the scope again; whether the same instance comes back depends on how the
     * scope defines it.
     */
    override fun invoke(): DamagePicturesDownloadHelper =
        scope.get(DamagePicturesDownloadHelper::class, qualifier, parameters)
}
