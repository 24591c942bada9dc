/*
 * Holds what is shown for one app in the app switcher and turns it into a card item.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher.model

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mycar.screen.home.items.appswitcher.dialog.AppSwitcherCardItem

data class HomeFamilyApp(
    val name: String,
    val iconUrl: String?,
    val description: String,
    val link: DeepLink,
    val headImageUrl: String?,
    val headlineImageDrawable: Int?
) {

    /**
     * Passes the six fields by position, so their order must match the card item's constructor
     * parameters.
     */
    fun convertToCardItem() = AppSwitcherCardItem(
        name,
        iconUrl,
        description,
        link,
        headImageUrl,
        headlineImageDrawable
    )

}
