package com.ixtatia.mycar.di

import com.ixtatia.mycar.app.IFeatureModuleConfig
import org.koin.core.module.Module

/**
 * The app variant's own feature module: its tracking provider.
 */
class FeatureModuleConfig : IFeatureModuleConfig {
    override val module: Module = krModule
}
