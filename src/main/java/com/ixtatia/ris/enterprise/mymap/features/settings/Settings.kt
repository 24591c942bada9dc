/*
 * Supplies the settings LeafPage and the eqRoute settings LeafPage.
 */
package com.ixtatia.ris.enterprise.mymap.features.settings

import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

interface Settings {
    val eqRouteSettingsLeafPage: LeafPage
    val settingsLeafPage: LeafPage
}
