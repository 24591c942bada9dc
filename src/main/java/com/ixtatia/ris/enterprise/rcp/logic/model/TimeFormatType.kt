/*
 * Two time format constants, each with a KeyAwareEnum key equal to its own name.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class TimeFormatType(override val key: String) : KeyAwareEnum {
    FORMAT_12("FORMAT_12"),
    FORMAT_24("FORMAT_24")
}
