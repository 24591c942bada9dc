/*
 * Maps each brand to a background drawable, with an optional animation and asset folder that only
 * the holiday entry sets.
 */
package com.ixtatia.mbuikit.image.background

import com.ixtatia.mbuikit.R

enum class Brand(
    val drawableRes: Int,
    val animationRes: Int? = null,
    val assetFolder: String? = null
) {
    MERCEDES(R.drawable.bg_pattern_mb),
    AMG(R.drawable.bg_pattern_amg),
    EQ(R.drawable.bg_pattern_eq),
    MAYBACH(R.drawable.bg_pattern_maybach),
    /**
     * SCLASS reuses the Mercedes pattern.
     */
    SCLASS(R.drawable.bg_pattern_mb),
    HOLIDAY_XMAS(R.drawable.bg_holiday, R.raw.snow_lottie, BrandAssetConstants.HOLIDAY_XMAS_ASSETS_FOLDER)
}
