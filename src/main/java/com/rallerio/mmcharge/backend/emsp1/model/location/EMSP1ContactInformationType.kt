/*
 * Maps each contact-information kind to the lowercase JSON string that stands for it.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1ContactInformationType : JsonEnumRepresentation {
    Email,
    Phone,
    Website;

    /**
     * Each case lists exactly one raw string, e.g. Email maps to "email".
     */
    override val rawValues: Array<String>
        get() = when (this) {
            Email -> arrayOf("email")
            Phone -> arrayOf("phone")
            Website -> arrayOf("website")
        }
}
