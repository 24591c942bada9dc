/*
 * Turns a localized text entry into a Pair of its language and its text.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText

internal fun EMSP2LocalizedText.asLanguageTextPair() = language to text
