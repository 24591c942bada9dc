/*
 * Lists connector power types, each mapped by rawValues to a one-element array holding its
 * uppercase string.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

@Suppress("ClassName")
enum class EMSP1ConnectorPowerType : JsonEnumRepresentation {
	AlternatingCurrentSinglePhase,	// AC_1_PHASE
	AlternatingCurrentThreePhase,	// AC_3_PHASES
	DirectCurrent,					// DC
	Unknown,						// UNKNOWN
	Unmapped;						// UNMAPPED

	/**
	 * There is no else branch, so a constant added above needs its own case here or the code won't
	 * compile.
	 */
	override val rawValues: Array<String>
		get() = arrayOf(
			when (this) {
				AlternatingCurrentSinglePhase -> "AC_1_PHASE"
				AlternatingCurrentThreePhase -> "AC_3_PHASES"
				DirectCurrent -> "DC"
				Unknown -> "UNKNOWN"
				Unmapped -> "UNMAPPED"
			}
		)
}
