/*
 * Wraps a contract identifier string in its own type, so it cannot be swapped for another string
 * identifier.
 */
package com.rallerio.mmcharge.common.userInformation

data class ContractId(val id: String)
