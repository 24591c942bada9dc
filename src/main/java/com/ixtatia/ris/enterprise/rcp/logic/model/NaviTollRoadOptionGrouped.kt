/*
 * Coarser toll payment groups; no KeyAwareEnum, so only constant names identify values.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

enum class NaviTollRoadOptionGrouped {
    USE_CASH,
    USE_CASH_OR_CARD,
    USE_ELECTRONIC_BILLING
}
