/*
 * Holds one app entry's label, optional icon address and deep link.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher.apps

import com.ixtatia.mbdeeplinkkit.common.DeepLink

data class AppItem(
    val name: String,
    val iconUrl: String?,
    val link: DeepLink
)
