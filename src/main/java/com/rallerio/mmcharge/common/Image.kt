/*
 * Describes an image by its URL, with an optional thumbnail, pixel size and a category for what it
 * shows.
 */
package com.rallerio.mmcharge.common

data class Image(
    val urlString: String,
    val thumbnailUrlString: String?,
    val width: Int?,
    val height: Int?,
    val category: Category?,
) {
    enum class Category {
        Charger,
        Entrance,
        Location,
        Network,
        Operator,
        Owner,
        Other
    }
}
