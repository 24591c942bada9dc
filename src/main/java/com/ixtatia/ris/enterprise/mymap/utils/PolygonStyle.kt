/*
 * Two polygon styles: either no pattern or a dash pattern.
 */
package com.ixtatia.ris.enterprise.mymap.utils

enum class PolygonStyle {
    NO_PATTERN, DASH_PATTERN
}
