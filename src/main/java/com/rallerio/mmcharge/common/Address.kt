/*
 * Postal address where every part is optional and defaults to null, so partial addresses are
 * allowed.
 */
package com.rallerio.mmcharge.common

data class Address(
	val street: String? = null,
	val housenumber: String? = null,
	val storey: String? = null,
	val zipcode: String? = null,
	val city: String? = null,
	val countrycode: String? = null,
	val state: String? = null
)
