/*
 * Lists connector types, each paired with one raw string by rawValues. Names are camel case with
 * the underscores dropped, for example Iec6030923Phases16A for IEC_60309_2_3_PHASES_16_A, so the
 * when below fixes the string rather than the name.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

@Suppress("ClassName")
enum class EMSP1ConnectorType : JsonEnumRepresentation {
	Chademo,			// CHADEMO
	DomesticA,			// DOMESTIC_A
	DomesticB,			// DOMESTIC_B
	DomesticC,			// DOMESTIC_C
	DomesticD,			// DOMESTIC_D
	DomesticE,			// DOMESTIC_E
	DomesticF,			// DOMESTIC_F
	DomesticG,			// DOMESTIC_G
	DomesticH,			// DOMESTIC_H
	DomesticI,			// DOMESTIC_I
	DomesticJ,			// DOMESTIC_J
	DomesticK,			// DOMESTIC_K
	DomesticL,			// DOMESTIC_L
	Gbt202342,			// GBT_20234_2
	Gbt202343,			// GBT_20234_3
	Iec62196Type1,		// IEC_62196_TYPE_1
	Iec62196Type1Combo,	// IEC_62196_TYPE_1_COMBO
	Iec62196Type2,		// IEC_62196_TYPE_2
	Iec62196Type2Combo,	// IEC_62196_TYPE_2_COMBO
	Iec62196Type3A,		// IEC_62196_TYPE_3_A
	Iec62196Type3C,		// IEC_62196_TYPE_3_C
	Iec6030921Phase, 	// IEC_60309_2_1_PHASE
	Iec6030923PhasesUnknown,	// IEC_60309_2_3_PHASES_UNKNOWN
	Iec6030923Phases16A,	// IEC_60309_2_3_PHASES_16_A
	Iec6030923Phases32A,	// IEC_60309_2_3_PHASES_32_A
	Iec6030923Phases64A,	// IEC_60309_2_3_PHASES_64_A
	TeslaSpecific,		// TESLA_SPECIFIC
	/**
	 * Its raw string, TESLA_ROADSTERCHARGER, joins ROADSTER and CHARGER with no underscore,
	 * although the name splits them into two words.
	 */
	TeslaRoadsterCharger,	// TESLA_ROADSTERCHARGER
	TeslaSupercharger,	// TESLA_SUPERCHARGER
	/**
	 * Unknown and Unmapped are separate constants with separate raw strings, like the pair at the
	 * end of the format and power type enums.
	 */
	Unknown,		// UNKNOWN
	Unmapped;		// UNMAPPED

	/**
	 * arrayOf builds a new one-element array on each read, so a caller that changes it affects no
	 * other caller; the when has no else, so a new constant needs a case here to compile.
	 */
	override val rawValues: Array<String>
		get() = arrayOf(
			when (this) {
				Chademo -> "CHADEMO"
				DomesticA -> "DOMESTIC_A"
				DomesticB -> "DOMESTIC_B"
				DomesticC -> "DOMESTIC_C"
				DomesticD -> "DOMESTIC_D"
				DomesticE -> "DOMESTIC_E"
				DomesticF -> "DOMESTIC_F"
				DomesticG -> "DOMESTIC_G"
				DomesticH -> "DOMESTIC_H"
				DomesticI -> "DOMESTIC_I"
				DomesticJ -> "DOMESTIC_J"
				DomesticK -> "DOMESTIC_K"
				DomesticL -> "DOMESTIC_L"
				Gbt202342 -> "GBT_20234_2"
				Gbt202343 -> "GBT_20234_3"
				Iec62196Type1 -> "IEC_62196_TYPE_1"
				Iec62196Type1Combo -> "IEC_62196_TYPE_1_COMBO"
				Iec62196Type2 -> "IEC_62196_TYPE_2"
				Iec62196Type2Combo -> "IEC_62196_TYPE_2_COMBO"
				Iec62196Type3A -> "IEC_62196_TYPE_3_A"
				Iec62196Type3C -> "IEC_62196_TYPE_3_C"
				Iec6030921Phase -> "IEC_60309_2_1_PHASE"
				Iec6030923PhasesUnknown -> "IEC_60309_2_3_PHASES_UNKNOWN"
				Iec6030923Phases16A -> "IEC_60309_2_3_PHASES_16_A"
				Iec6030923Phases32A -> "IEC_60309_2_3_PHASES_32_A"
				Iec6030923Phases64A -> "IEC_60309_2_3_PHASES_64_A"
				TeslaSpecific -> "TESLA_SPECIFIC"
				TeslaRoadsterCharger -> "TESLA_ROADSTERCHARGER"
				TeslaSupercharger -> "TESLA_SUPERCHARGER"
				Unknown -> "UNKNOWN"
				Unmapped -> "UNMAPPED"
			}
		)
}
