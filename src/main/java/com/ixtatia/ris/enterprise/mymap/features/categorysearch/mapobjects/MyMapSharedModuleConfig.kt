package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import com.ixtatia.ris.enterprise.mymap.IModuleConfig

import org.koin.core.module.Module

/**
 * Holds a Koin module declaration set from outside. It is null until setModuleDeclaration is
 * called.
 */
class MyMapSharedModuleConfig : IModuleConfig {
    private var moduleDeclaration: (Module.() -> Unit)? = null

    override fun getModuleDeclaration() = moduleDeclaration

    override fun setModuleDeclaration(moduleDeclaration: (Module.() -> Unit)?) {
        this.moduleDeclaration = moduleDeclaration
    }
}
