package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Image
import com.rallerio.mmcharge.common.Image

/**
 * width and height are taken as pixel sizes. The category is always null.
 */
internal fun EMSP2Image.asImage() = Image(
    urlString = urlString,
    thumbnailUrlString = thumbnailUrlString,
    width = width,
    height = height,
    category = null
)
