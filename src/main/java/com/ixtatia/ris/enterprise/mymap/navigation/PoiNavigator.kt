/*
 * Holds a MyMapFeatureManager but declares no members that use it.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager

class PoiNavigator(private val myMapFeatureManager: MyMapFeatureManager)
