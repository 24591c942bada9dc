/*
 * Converts an EMSP2 pool content provider to the common one; displayName becomes its only name,
 * under key "en".
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ContentProvider
import com.rallerio.mmcharge.common.ContentProvider

internal fun EMSP2ContentProvider.asContentProvider() = ContentProvider(
    type = name.asProvider(),
    name = hashMapOf("en" to displayName),
    urlString = urlString,
)
