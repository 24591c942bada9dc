/*
 * Koin definition function that constructs an MHelper with no dependencies.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.MHelper
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MHelperDefinition : Function2<Scope, DefinitionParameters, MHelper> {
    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): MHelper =
        MHelper()
}
