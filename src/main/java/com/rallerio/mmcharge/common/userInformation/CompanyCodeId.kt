/*
 * Wraps a company code string in its own type, so it cannot be swapped for another string
 * identifier.
 */
package com.rallerio.mmcharge.common.userInformation

data class CompanyCodeId(val id: String)
