/*
 * Data source record; the empty companion lets other code add factory functions as extensions.
 */
package com.rallerio.mmcharge.common

data class ContentProvider(
	val type: ContentProviderType,
	val name: Map<String, String>,
	val urlString: String?
) {
	companion object
}
