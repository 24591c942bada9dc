/*
 * Lists the precheck states of an unpaid bill and maps each to one upper-case JSON string; the
 * when in rawValues must cover every constant, so a new state needs its own string.
 */
package com.rallerio.mmcharge.backend.emsp1.model.unpaidBills

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1UnpaidBillPrecheckStatus : JsonEnumRepresentation {

    FirstTimeLogin,
    Charging,
    Paid,
    Unpaid;

    override val rawValues: Array<String>
        get() = arrayOf(
        when (this) {
            Charging -> "CHARGING"
            FirstTimeLogin -> "FIRST_TIME_LOGIN"
            Paid -> "PAID"
            Unpaid -> "UNPAID"
        }
    )
}
