/*
 * Holds one session state with its UTC timestamp string and optional message and code. The nested
 * enum supplies the raw JSON string for each case.
 */
package com.rallerio.mmcharge.backend.emsp2.model.chargingSession

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2ChargingSessionState(
    val state: GenericEnum<State>,
    val timestampUTC: String,
    val message: String? = null,
    val code: String? = null
) {

    companion object;

    enum class State : JsonEnumRepresentation {
        Pending, Failed, Active, Stopping, Stopped, Completed, WaitingForUser;

        /**
         * Each case maps to one upper-case string, e.g. WaitingForUser to WAITING_FOR_USER. The
         * exhaustive when stops a new case from compiling until it is mapped.
         */
        override val rawValues: Array<String> get() = arrayOf(
            when (this) {
                Pending -> "PENDING"
                Failed -> "FAILED"
                Stopped -> "STOPPED"
                Active -> "ACTIVE"
                Stopping -> "STOPPING"
                Completed -> "COMPLETED"
                WaitingForUser -> "WAITING_FOR_USER"
            }
        )
    }
}
