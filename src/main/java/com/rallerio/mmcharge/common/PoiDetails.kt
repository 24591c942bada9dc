/*
 * Marker interface with no members; any implementation can fill Poi.details.
 */
package com.rallerio.mmcharge.common

interface PoiDetails
