/*
 * Holds an optional Koin module block that can be set or cleared.
 */
package com.ixtatia.ris.enterprise.mymap

import org.koin.core.module.Module

interface IModuleConfig {
    var moduleDeclaration: (Module.() -> Unit)?
}
