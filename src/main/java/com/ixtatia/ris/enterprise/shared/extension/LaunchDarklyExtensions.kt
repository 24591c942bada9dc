/*
 * Registers or unregisters this listener with the feature service once for each given key. Each
 * key is passed separately, so passing no keys does nothing.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener

fun OnFeatureChangedListener.registerForFeatureKeys(featureService: FeatureService, vararg keys:String) {
    keys.forEach { featureService.registerFeatureListener(it, this) }
}

fun OnFeatureChangedListener.unregisterForFeatureKeys(featureService: FeatureService, vararg keys:String) {
    keys.forEach { featureService.unregisterFeatureListener(it, this) }
}
