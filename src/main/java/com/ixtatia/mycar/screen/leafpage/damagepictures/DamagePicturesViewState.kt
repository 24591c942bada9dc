/*
 * Screen state: the shown pictures plus an optional error to display.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

data class DamagePicturesViewState(
    val pictures: MutableList<DamagePictureItem> = mutableListOf(),
    var error: ErrorConfig? = null
)
