/*
 * Common view of a text value and its optional language code.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

interface EMSP1LocalizedString {
    val languageCode: String?

    val localizedString: String?
}
