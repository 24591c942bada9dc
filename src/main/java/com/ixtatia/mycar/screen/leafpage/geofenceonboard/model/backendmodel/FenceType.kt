/*
 * Names the two fence shapes a backend onboard fence can declare.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel

enum class FenceType {
    CIRCLE,
    POLYGON
}
