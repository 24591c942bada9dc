/*
 * Contract for a feature's configuration that exposes its Koin module.
 */
package com.ixtatia.mycar.app

import org.koin.core.module.Module

interface IFeatureModuleConfig {
    val module: Module
}
