/*
 * Holds a phone number as a single string, compared by value as a data class.
 */
package com.rallerio.mmcharge.common

data class PhoneNumber(
    val id: String,
)
