package com.ixtatia.ris.enterprise.shared.ui

import com.ixtatia.mbuikit.image.background.Brand

/**
 * Exposes some function to edit the background image replacing its pattern with given brand logo
 */
interface BackgroundPatternContainer {
    /**
     * Set the [Brand] pattern as background image
     */
    fun setBackgroundBrandPattern(brand: Brand)
}
