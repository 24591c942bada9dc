/*
 * Describes one unpaid-bill check: an optional session id plus a precheck status wrapped in
 * GenericEnum.
 */
package com.rallerio.mmcharge.backend.emsp1.model.unpaidBills

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1UnpaidBill(
    val sessionId: String? = null,
    // type has to be EMSP1UnpaidBillPrecheckStatus
    val precheckStatus: GenericEnum<out EMSP1UnpaidBillPrecheckStatus>
) {

    companion object
}
