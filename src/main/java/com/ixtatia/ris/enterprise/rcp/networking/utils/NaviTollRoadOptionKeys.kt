/*
 * Toll payment option keys as camelCase strings beginning with "use".
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object NaviTollRoadOptionKeys {
    const val USE_CREDIT_CARD = "useCreditCard"
    const val USE_CASH = "useCash"
    const val USE_TRANSPONDER = "useTransponder"
}
