/*
 * Hosts the settings screens inside a leaf page: once the view exists, the page registers itself
 * with the injected navigator, and on a fresh start asks it for the first screen. After a restore,
 * the saved child screens are kept.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.ris.enterprise.mymap.navigation.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.android.ext.android.inject

/**
 * The map settings leaf page; it opens on the range assist settings when [isEqRouteSettings].
 * Its settings screens are child fragments that the [SettingsNavigator] swaps.
 */
class SettingsLeafPage(private val isEqRouteSettings: Boolean = false) : LeafPage() {

    private val navigator: SettingsNavigator by inject()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.leaf_page_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator has to know this page before the show call below, because the KDoc says it
        // swaps the child screens of this page.
        navigator.settingsFragment = this
        if (savedInstanceState == null) {
            if (isEqRouteSettings) navigator.showRangeAssistSettingsFragment() else navigator.showMapSettingsFragment()
        }
    }

    override fun onDestroyView() {
        // The identity check keeps this page from clearing a newer page that has already
        // registered itself.
        if (navigator.settingsFragment === this) navigator.settingsFragment = null
        super.onDestroyView()
    }
}
