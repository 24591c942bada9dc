/*
 * Number of messages that match a count request's filters.
 */
package com.ixtatia.mbreachmekit.domain.model

data class MessageCount(val count: Int)
