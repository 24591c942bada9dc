/*
 * Payment methods with their JSON string forms given by rawValues. Unmapped lists no raw value, so
 * no JSON string of its own names it.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1PaymentMethod : JsonEnumRepresentation {
    Contract,
    Mobile,
    Direct,
    NoPayment,
    Unmapped,
    Unknown;

    override val rawValues: Array<String> get() =
        when (this) {
            Contract -> arrayOf("contract")
            Mobile -> arrayOf("mobile")
            Direct -> arrayOf("direct")
            NoPayment -> arrayOf("nopayment")
            Unmapped -> arrayOf()
            Unknown -> arrayOf("unknown")
        }
}
