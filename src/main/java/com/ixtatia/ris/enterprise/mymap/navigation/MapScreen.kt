/*
 * Base screen state: a tag used as the lookup key and a shown flag.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

open class MapScreen(internal val tag: String) {
    var isScreenShown: Boolean = false
}
