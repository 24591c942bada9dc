/*
 * Access kinds for a location, each paired with one lower-case raw string; Paid pairs with "payed"
 * rather than its own name.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1AccessType : JsonEnumRepresentation {
    Public,
    Private,
    Paid,
    Restricted,
    Company,
    Unknown;

    /**
     * With no else branch, a new constant will not compile until it is given a string here.
     */
    override val rawValues
        get() = when (this) {
            Paid -> arrayOf("payed")
            Private -> arrayOf("private")
            Public -> arrayOf("public")
            Restricted -> arrayOf("restricted")
            Company -> arrayOf("company")
            Unknown -> arrayOf("unknown")
        }
}
