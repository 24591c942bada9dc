/*
 * Closed set of singleton flags passed to onRemove handlers.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

sealed class RemoveArgument {
    object LeaveMapMarkers : RemoveArgument()
    object DontShowDeletedChargingStation: RemoveArgument()
}
