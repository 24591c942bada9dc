/*
 * Ties each weekday enum case to the raw strings that represent it: a short and a full name for
 * the seven days, and a single string each for Pub and Unmapped.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1Weekday : JsonEnumRepresentation {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
    Pub,
    Unmapped,
    ;

    /**
     * The getter builds a fresh array on each access.
     */
    override val rawValues: Array<String> get() = when (this) {
        Monday -> arrayOf("mon", "monday")
        Tuesday -> arrayOf("tue", "tuesday")
        Wednesday -> arrayOf("wed", "wednesday")
        Thursday -> arrayOf("thu", "thursday")
        Friday -> arrayOf("fri", "friday")
        Saturday -> arrayOf("sat", "saturday")
        Sunday -> arrayOf("sun", "sunday")
        Pub -> arrayOf("pub")
        Unmapped -> arrayOf("unmapped")
    }
}
