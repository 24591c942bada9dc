/*
 * Unwraps the unpaid bill from its response and converts it, failing with a MissingParameter error
 * named unpaidBill when the response holds none.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.unpaidBills

import com.rallerio.mmcharge.backend.emsp1.model.unpaidBills.EMSP1UnpaidBillResponse
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill

fun EMSP1UnpaidBillResponse.asUnpaidBill(): UnpaidBill {
  return unpaidBill?.asUnpaidBill() ?: throw BackendError.General.MissingParameter("unpaidBill")
}
