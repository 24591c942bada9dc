/*
 * Date format keys whose values are the pattern text itself, giving day, month and year order and
 * the separator.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object DateFormatTypeKeys {
    const val DD_MM_YYYY_DOT_KEY = "DD.MM.YYYY"
    const val DD_MM_YYYY_SLASH_KEY = "DD/MM/YYYY"
    const val MM_DD_YYYY_KEY = "MM/DD/YYYY"
    const val YYYY_MM_DD_DASH_KEY = "YYYY-MM-DD"
    const val YYYY_MM_DD_SLASH_KEY = "YYYY/MM/DD"
}
