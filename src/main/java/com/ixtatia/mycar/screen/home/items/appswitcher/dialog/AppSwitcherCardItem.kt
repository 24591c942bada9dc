/*
 * Carries one app's card data for the info card list: name, description and deep link, plus an
 * optional icon URL, header image URL or drawable resource.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher.dialog

import androidx.annotation.DrawableRes

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mycar.screen.home.shared.infocard.InfoCardItem

data class AppSwitcherCardItem(
    val name: String,
    val iconUrl: String?,
    val description: String,
    val link: DeepLink,
    val headImageUrl: String?,
    @DrawableRes val headlineImageDrawable: Int?

) : InfoCardItem()
