/*
 * Two time format keys whose values repeat their constant names, FORMAT_12 and FORMAT_24.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object TimeFormatTypeKeys {
    const val FORMAT_12 = "FORMAT_12"
    const val FORMAT_24 = "FORMAT_24"
}
