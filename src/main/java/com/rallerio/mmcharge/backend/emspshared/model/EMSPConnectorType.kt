/*
 * Lists connector types and gives each one upper-case string through emspConnector, which
 * rawValues wraps in a one-element array for the JsonEnumRepresentation contract. The constants
 * use mixed case while the strings are upper-case with underscores, so the strings are not always
 * the constant names upper-cased. rawValues and emspConnector always agree, because rawValues
 * reads emspConnector.
 */
package com.rallerio.mmcharge.backend.emspshared.model

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSPConnectorType : JsonEnumRepresentation {
    Chademo,
    Domestic_A,
    Domestic_B,
    Domestic_C,
    Domestic_D,
    Domestic_E,
    Domestic_F,
    Domestic_G,
    Domestic_H,
    Domestic_I,
    Domestic_J,
    Domestic_K,
    Domestic_L,
    Gbt_20234_2,
    Gbt_20234_3,
    Iec_62196_Type_1,
    Iec_62196_Type_1_Combo,
    Iec_62196_Type_2,
    Iec_62196_Type_2_Combo,
    Iec_62196_Type_3_A,
    Iec_62196_Type_3_C,
    Iec_60309_2_1_Phase,
    Iec_60309_2_3_Phases_Unknown,
    Iec_60309_2_3_Phases_16_A,
    Iec_60309_2_3_Phases_32_A,
    Iec_60309_2_3_Phases_64_A,
    TeslaSpecific,
    TeslaRoadsterCharger,
    TeslaSuperCharger,
    Unknown;

    /**
     * Builds a new one-element array on each read, so every constant has exactly one raw value;
     * for example Chademo yields arrayOf("CHADEMO").
     */
    override val rawValues: Array<String>
        get() = arrayOf(emspConnector)

    val emspConnector: String
        get() = when (this) {
            Chademo -> "CHADEMO"
            Domestic_A -> "DOMESTIC_A"
            Domestic_B -> "DOMESTIC_B"
            Domestic_C -> "DOMESTIC_C"
            Domestic_D -> "DOMESTIC_D"
            Domestic_E -> "DOMESTIC_E"
            Domestic_F -> "DOMESTIC_F"
            Domestic_G -> "DOMESTIC_G"
            Domestic_H -> "DOMESTIC_H"
            Domestic_I -> "DOMESTIC_I"
            Domestic_J -> "DOMESTIC_J"
            Domestic_K -> "DOMESTIC_K"
            Domestic_L -> "DOMESTIC_L"
            Gbt_20234_2 -> "GBT_20234_2"
            Gbt_20234_3 -> "GBT_20234_3"
            Iec_62196_Type_1 -> "IEC_62196_TYPE_1"
            Iec_62196_Type_1_Combo -> "IEC_62196_TYPE_1_COMBO"
            Iec_62196_Type_2 -> "IEC_62196_TYPE_2"
            // This string carries an F segment that the constant name lacks, so anything matching
            // on it must use this exact value.
            Iec_62196_Type_2_Combo -> "IEC_62196_TYPE_2_F_COMBO"
            Iec_62196_Type_3_A -> "IEC_62196_TYPE_3_A"
            Iec_62196_Type_3_C -> "IEC_62196_TYPE_3_C"
            Iec_60309_2_1_Phase -> "IEC_60309_2_1_PHASE"
            Iec_60309_2_3_Phases_Unknown -> "IEC_60309_2_3_PHASES_UNKNOWN"
            Iec_60309_2_3_Phases_16_A -> "IEC_60309_2_3_PHASES_16_A"
            Iec_60309_2_3_Phases_32_A -> "IEC_60309_2_3_PHASES_32_A"
            Iec_60309_2_3_Phases_64_A -> "IEC_60309_2_3_PHASES_64_A"
            TeslaSpecific -> "TESLA_SPECIFIC"
            // Here ROADSTER and CHARGER are joined with no underscore between them, although the
            // constant name splits them into two words.
            TeslaRoadsterCharger -> "TESLA_ROADSTERCHARGER"
            TeslaSuperCharger -> "TESLA_SUPERCHARGER"
            Unknown -> "UNKNOWN"
        }
}
