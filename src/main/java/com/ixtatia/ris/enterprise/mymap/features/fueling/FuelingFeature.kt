/*
 * Exposes whether the fueling-stations category is visible, by checking its feature key.
 */
package com.ixtatia.ris.enterprise.mymap.features.fueling

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

fun FeatureVisibilityCheckerAbstraction.isFuelingFeatureAvailable() =
    this.isFeatureVisible("ris-mystar-category-fuelingstations")
