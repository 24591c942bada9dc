package com.rallerio.mmcharge.common.chargingStation

/// Available Connector types at a Charging Station.
enum class ChargingStationConnectorType {
    // The Chademo standard (mostly used for DC Charging)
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

    // The well-known CCS and Type-x connectors for AC and DC
    Iec_62196_Type_1,
    Iec_62196_Type_1_Combo,
    Iec_62196_Type_2,
    Iec_62196_Type_2_Combo,
    Iec_62196_Type_3_A,
    Iec_62196_Type_3_C,

    /**
     * Single-phase IEC 60309 carries no current rating, unlike the three-phase entries below.
     */
    Iec_60309_2_1_Phase,

    /**
     * Use this when the three-phase current rating is not known, rather than picking 16, 32 or 64
     * A.
     */
    Iec_60309_2_3_Phases_Unknown,
    Iec_60309_2_3_Phases_16_A,
    Iec_60309_2_3_Phases_32_A,
    Iec_60309_2_3_Phases_64_A,

    TeslaSpecific,
    TeslaRoadsterCharger,
    TeslaSuperCharger,

    // unknown socket.
    Unknown
}
