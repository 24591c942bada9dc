package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import com.ixtatia.ris.enterprise.mymap.IModuleConfig

import org.koin.core.module.Module

/**
 * Holds a Koin module declaration set from outside. It is null until one is set.
 */
class MyMapSharedModuleConfig : IModuleConfig {
    override var moduleDeclaration: (Module.() -> Unit)? = null
}
