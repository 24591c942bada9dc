/*
 * A postal address read from and written to JSON; city, countryCode and street are the only
 * non-null fields.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2AccessType : JsonEnumRepresentation {
    Public,
    Private,
    Paid,
    Restricted,
    Company,
    Unknown;


    /**
     * Builds a one-element array; because the when has no else branch, the compiler rejects any
     * new constant until it is given a string.
     */
    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Public -> "PUBLIC"
                Private -> "PRIVATE"
                Paid -> "PAYED"
                Restricted -> "RESTRICTED"
                Company -> "COMPANY"
                Unknown -> "UNKNOWN"
            }
        )
}
