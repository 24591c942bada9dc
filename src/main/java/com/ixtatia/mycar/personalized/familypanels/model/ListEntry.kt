/*
 * Immutable table row pairing an image URL with a title.
 */
package com.ixtatia.mycar.personalized.familypanels.model

data class ListEntry(val imageUrl: String, val title: String)
