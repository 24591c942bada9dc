/*
 * Turns a backend image into a common image, and drops any image that has no URL.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Image
import com.rallerio.mmcharge.common.Image

internal fun EMSP1Image.asImage(): Image? {
    // The local copy lets the null check smart-cast the value to non-null.
    val urlString = urlString
    if (urlString != null) {
        val category = category.asImageCategory()
        return Image(
                urlString = urlString,
                null,
                width = width,
                height = height,
                category = category
        )
    } else {
        return null
    }
}
