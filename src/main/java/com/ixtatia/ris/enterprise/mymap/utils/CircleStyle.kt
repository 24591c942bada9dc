package com.ixtatia.ris.enterprise.mymap.utils

/**
 * Style of drawing circles on maps
 */
enum class CircleStyle {
    NO_PATTERN,
    DASH_PATTERN
}
