/*
 * Answers whether a feature is visible, by string key or integer service ID.
 */
package com.ixtatia.ris.enterprise.mymap.features

interface FeatureVisibilityCheckerAbstraction {

    fun isFeatureVisible(launchDarklyKey: String): Boolean
    fun isFeatureWithServiceVisible(serviceId: Int): Boolean
}
