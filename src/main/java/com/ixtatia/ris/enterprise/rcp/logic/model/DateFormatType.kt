/*
 * Date layouts whose keys are the pattern text itself, named by field order and separator, e.g.
 * DD_MM_YYYY_DOT is DD.MM.YYYY.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class DateFormatType (override val key: String) : KeyAwareEnum {
    DD_MM_YYYY_DOT("DD.MM.YYYY"),
    DD_MM_YYYY_SLASH("DD/MM/YYYY"),
    MM_DD_YYYY_SLASH("MM/DD/YYYY"),
    YYYY_MM_DD_SLASH("YYYY/MM/DD"),
    YYYY_MM_DD_DASH("YYYY-MM-DD");

}
