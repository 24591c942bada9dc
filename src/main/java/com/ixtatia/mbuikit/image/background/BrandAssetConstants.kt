/*
 * Holds the asset folder name that the holiday brand entry uses.
 */
package com.ixtatia.mbuikit.image.background

internal object BrandAssetConstants {
    const val HOLIDAY_XMAS_ASSETS_FOLDER = "snow"
}
