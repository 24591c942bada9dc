/*
 * Wraps a service identifier string in its own type, so it cannot be swapped for another string
 * identifier.
 */
package com.rallerio.mmcharge.common.userInformation

data class ServiceId(val id: String)
