/*
 * Pairs the string resource ids used for the title and body text.
 */
package com.ixtatia.mycar.screen.home.items.topitem

import androidx.annotation.StringRes

data class TopItemState(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int
)
