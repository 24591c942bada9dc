/*
 * Lists ambient-light brightness zones, each tied to a lower-case key string through KeyAwareEnum;
 * ALL sits beside the single zones as a value of its own.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class AmbLightBrightnessZoneType (override val key: String) : KeyAwareEnum {
    ALL ("all"),
    ACCENT ("accent"),
    AMBIENT ("ambient"),
    DISPLAY ("display"),
    FRONT ("front"),
    INTERIOR ("interior"),
    NOZZLE ("nozzle"),
    REAR ("rear"),
    ROOF ("roof"),
    VENTS ("vents"),
    SILHOUETTE ("silhouette"),
    FOCUS ("focus"),
    IMPRESSION ("impression"),
    EMPHASIS ("emphasis"),
    /**
     * The only hyphenated key.
     */
    LIGHT_BAND ("light-band"),
    DIRECT ("direct"),
    INDIRECT ("indirect");

}
