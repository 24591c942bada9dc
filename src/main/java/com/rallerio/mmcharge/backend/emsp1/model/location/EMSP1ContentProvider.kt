package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

/**
 * List of content providers for the EMSP1 backend.
 *
 * Some providers do not have an id.
 */
enum class EMSP1ContentProvider : JsonEnumRepresentation {
    DigitalChargingSolutions,
    ChargePoint,
    NavInfo,
    Posco,
    DaimlerTest,
    MercedesBenzJapan;

    /**
     * Provider id that is used internally in the backend server.
     */
    val providerId: String? get() {
        return when (this) {
            DigitalChargingSolutions -> "DCS"
            ChargePoint -> "CPI"
            NavInfo -> "NAV"
            Posco -> "PSC"

            // no id:
            DaimlerTest -> null

            // This shares the DCS id with DigitalChargingSolutions, so an id can stand for more
            // than one provider.
            MercedesBenzJapan -> "DCS"
        }
    }

    /**
     * One provider may accept several raw values: "dcs" and "digital charging solutions" both map
     * to DigitalChargingSolutions.
     */
    override val rawValues: Array<String>
        get() = when (this) {
            // values from the response: provider-id:
            DigitalChargingSolutions -> arrayOf("digital charging solutions", "dcs") // DCS
            ChargePoint -> arrayOf("chargepoint", "cpi") // CPI
            NavInfo -> arrayOf("navinfo", "nav") // NAV
            // Only "posco" is accepted here, not the id PSC.
            Posco -> arrayOf("posco") // PSC
            DaimlerTest -> arrayOf("daimler ag (testing purposes)")

            MercedesBenzJapan -> arrayOf("mercedes-benz japan co., ltd.")
        }
}
