package com.rallerio.mmcharge.backend

/**
 * Marker interface only.
 */
interface PoiFilterOption {
}
