/*
 * Holds fixed latitude and longitude bounds for nine countries keyed by three-letter code, with a
 * case-insensitive lookup and a centre taken as the midpoint of the corners.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

/**
 * The area of a country by its ISO 3166 three-letter code: where the map opens when no position
 * is known.
 */
enum class CountryBoundingBox(
    val northeastLatitude: Double,
    val northeastLongitude: Double,
    val southwestLatitude: Double,
    val southwestLongitude: Double
) {
    KOR(38.62, 131.87, 33.11, 124.61),
    DEU(55.06, 15.04, 47.27, 5.87),
    USA(49.38, -66.95, 24.52, -124.77),
    GBR(60.86, 1.76, 49.86, -8.65),
    FRA(51.09, 9.56, 41.33, -5.14),
    ITA(47.09, 18.52, 36.65, 6.63),
    ESP(43.79, 4.33, 36.00, -9.30),
    JPN(45.55, 145.82, 24.25, 122.93),
    CHN(53.56, 134.77, 18.16, 73.50);

    companion object {
        /**
         * A null or unlisted code gives null; "deu" matches DEU.
         */
        fun getCountryBoundingBoxFrom(iso3CountryCode: String?): CountryBoundingBox? =
            values().firstOrNull { it.name.equals(iso3CountryCode, ignoreCase = true) }

        /**
         * Plain averages: DEU gives (55.06 + 47.27) / 2 = 51.165 and (15.04 + 5.87) / 2 = 10.455.
         */
        fun getSimpleCenter(box: CountryBoundingBox) = GeoCoordinate(
            (box.northeastLatitude + box.southwestLatitude) / 2,
            (box.northeastLongitude + box.southwestLongitude) / 2
        )
    }
}
