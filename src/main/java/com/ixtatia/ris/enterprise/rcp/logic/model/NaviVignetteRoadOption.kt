/*
 * Vignette road options, one per country, named by two-letter country codes and keyed through
 * KeyAwareEnum by three-letter codes in the ISO 3166-1 alpha-3 style, e.g. DE as DEU and CH as
 * CHE.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class NaviVignetteRoadOption (override val key: String) : KeyAwareEnum {
    /**
     * Constants are ordered by English country name, not by code, so DE follows FR.
     */
    AL ("ALB"),
    AD ("AND"),
    AT ("AUT"),
    AZ ("AZE"),
    BY ("BLR"),
    BE ("BEL"),
    BA ("BIH"),
    BG ("BGR"),
    HR ("HRV"),
    CY ("CYP"),
    CZ ("CZE"),
    DK ("DNK"),
    EE ("EST"),
    FO ("FRO"),
    FI ("FIN"),
    FR ("FRA"),
    DE ("DEU"),
    GI ("GIB"),
    GB ("GBR"),
    GR ("GRC"),
    HU ("HUN"),
    IS ("ISL"),
    IE ("IRL"),
    IL ("ISR"),
    IT ("ITA"),
    KZ ("KAZ"),
    XK ("XKX"),
    LV ("LVA"),
    LI ("LIE"),
    LT ("LTU"),
    LU ("LUX"),
    MK ("MKD"),
    MT ("MLT"),
    MD ("MDA"),
    MC ("MCO"),
    ME ("MNE"),
    NL ("NLD"),
    NO ("NOR"),
    PL ("POL"),
    PT ("PRT"),
    RO ("ROU"),
    RU ("RUS"),
    SM ("SMR"),
    RS ("SRB"),
    SK ("SVK"),
    SI ("SVN"),
    ES ("ESP"),
    SE ("SWE"),
    CH ("CHE"),
    TR ("TUR"),
    UA ("UKR"),
    VA ("VAT");

}
