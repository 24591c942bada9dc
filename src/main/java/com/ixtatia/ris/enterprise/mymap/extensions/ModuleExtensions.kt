/*
 * Builds a Koin module from the primary declarations, then lets the optional config declaration
 * add to that same module; if it is null, only the primary declarations apply.
 */
package com.ixtatia.ris.enterprise.mymap.extensions

import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import org.koin.core.module.Module
import org.koin.dsl.module

fun modules(
        moduleConfig: IModuleConfig,
        primaryModuleDeclaration: Module.() -> Unit
): Module {

    val moduleDeclaration = module(moduleDeclaration = primaryModuleDeclaration)
    moduleConfig.moduleDeclaration?.invoke(moduleDeclaration)
    return moduleDeclaration
}
