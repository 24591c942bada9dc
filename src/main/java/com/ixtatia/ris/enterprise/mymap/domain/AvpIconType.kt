package com.ixtatia.ris.enterprise.mymap.domain

/**
 * Which automated valet parking icon a garage shows: the small one on its map marker or the one
 * in its details.
 */
enum class AvpIconType {
    AVP_MARKER_ICON,
    AVP_POI_ICON
}
