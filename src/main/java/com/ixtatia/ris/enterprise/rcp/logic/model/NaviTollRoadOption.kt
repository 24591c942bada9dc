/*
 * Toll payment methods for navigation, keyed in camelCase, e.g. USE_TRANSPONDER as useTransponder.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class NaviTollRoadOption (override val key: String) : KeyAwareEnum {
    USE_CASH ("useCash"),
    USE_CREDIT_CARD ("useCreditCard"),
    USE_TRANSPONDER ("useTransponder");

}
