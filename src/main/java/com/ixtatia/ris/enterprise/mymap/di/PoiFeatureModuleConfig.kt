/*
 * Holds an optional Koin module declaration for the POI feature, left null until assigned.
 */
package com.ixtatia.ris.enterprise.mymap.di

import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import org.koin.core.module.Module

class PoiFeatureModuleConfig : IModuleConfig {
    override var moduleDeclaration: (Module.() -> Unit)? = null
}
