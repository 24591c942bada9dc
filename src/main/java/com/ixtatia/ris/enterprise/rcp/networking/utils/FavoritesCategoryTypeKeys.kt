/*
 * Favorites category keys, each value the same upper-case text as its own constant name.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object FavoritesCategoryTypeKeys {
    const val CAR = "CAR"
    const val CONNECT = "CONNECT"
    const val ENTERTAINMENT = "ENTERTAINMENT"
    const val PHONE = "PHONE"
    const val NAVIGATION = "NAVIGATION"
    const val SETTINGS = "SETTINGS"
}
