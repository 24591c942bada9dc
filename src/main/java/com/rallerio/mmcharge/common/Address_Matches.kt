/*
 * Adds a text search to Address that checks only four fields, so a query found only in
 * housenumber, storey or countrycode gives false.
 */
package com.rallerio.mmcharge.common

import java.util.Locale

/**
 * A fixed English locale keeps lowercasing the same on every device, avoiding locale-specific
 * mappings such as the Turkish dotless i.
 */
private val locale = Locale.ENGLISH

// Case-insensitive substring match against city, state, street and zipcode
fun Address.matches(query: String): Boolean {
    // Returns at the first field that contains the query and skips null fields; an empty query
    // matches any non-null field.
    this.city?.lowercase(locale)?.let { if (it.contains(query.lowercase(locale))) return true }
    this.state?.lowercase(locale)?.let { if (it.contains(query.lowercase(locale))) return true }
    this.street?.lowercase(locale)?.let { if (it.contains(query.lowercase(locale))) return true }
    this.zipcode?.lowercase(locale)?.let { if (it.contains(query.lowercase(locale))) return true }

    return false
}
