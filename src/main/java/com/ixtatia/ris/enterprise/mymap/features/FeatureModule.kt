/*
 * Base type for features, each supplying its own Koin dependency module.
 */
package com.ixtatia.ris.enterprise.mymap.features

abstract class FeatureModule {
    abstract fun getDependencyInjectionModule(): org.koin.core.module.Module
}
