/*
 * Supplies a holiday Brand override when its feature flag is visible, otherwise null.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility

import com.ixtatia.mbuikit.image.background.Brand

fun FeatureVisibilityChecker.getBrandOverride(): Brand? {
    return if (isFeatureVisible("ris-mystar-holiday-background-xmas")) Brand.HOLIDAY_XMAS else
        null
}
