/*
 * Holds the shortcuts to display and whether a "more" button is shown.
 */
package com.ixtatia.mycar.screen.home.shared.model

data class FavoriteShortcuts(val shortcuts: List<Shortcut>,
                             val showMoreButton: Boolean)
