/*
 * Registers XmlUtils with Koin. invoke simply calls its no-argument constructor and reads nothing
 * from the scope or the parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.damagepictures.XmlUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object XmlUtilsDefinition : Function2<Scope, DefinitionParameters, XmlUtils> {
    override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters
    ): XmlUtils = XmlUtils()
}
