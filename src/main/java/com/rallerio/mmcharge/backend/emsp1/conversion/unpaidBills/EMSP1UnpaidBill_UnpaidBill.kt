/*
 * Converts an EMSP1 unpaid bill into the common UnpaidBill variant chosen by its precheck status,
 * and attaches the session id only to the Charging and Unpaid variants.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.unpaidBills

import com.rallerio.mmcharge.backend.emsp1.model.unpaidBills.EMSP1UnpaidBill
import com.rallerio.mmcharge.backend.emsp1.model.unpaidBills.EMSP1UnpaidBillPrecheckStatus
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill

fun EMSP1UnpaidBill.asUnpaidBill(): UnpaidBill {
  // A null sessionId stays null instead of failing, so Charging and Unpaid may carry no id.
  val id = sessionId?.let { ChargingSessionId(it) }

  // Only Some yields a bill. Missing, Unmapped and Unparseable statuses each throw the matching
  // BackendError.
  return when (val status = precheckStatus) {
    is GenericEnum.Some -> {
      when (status.value) {
        EMSP1UnpaidBillPrecheckStatus.Charging -> UnpaidBill.Charging(id)
        // FirstTimeLogin and Paid are single values without an id, so the computed id is discarded
        // for them.
        EMSP1UnpaidBillPrecheckStatus.FirstTimeLogin -> UnpaidBill.FirstTimeLogin
        EMSP1UnpaidBillPrecheckStatus.Paid -> UnpaidBill.Paid
        EMSP1UnpaidBillPrecheckStatus.Unpaid -> UnpaidBill.Unpaid(id)
      }
    }

    is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP1UnpaidBillPrecheckStatus::class.java)
    is GenericEnum.Unmapped -> throw BackendError.createUnmappedError(
      EMSP1UnpaidBillPrecheckStatus::class.java,
      status.rawString
    )

    is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP1UnpaidBillPrecheckStatus::class.java)
  }
}
