package com.ixtatia.ris.enterprise.shared.ui

/**
 * Sealed, so a `when` over events shared through NavigationEventHub can cover every case without
 * an else branch.
 */
sealed class NavigationEvent {
    /** Navigation event for the vehicle battery dialog */
    class VehicleBatteryDialogNavigationEvent(val poolId: String? = null, val stationId: String? = null, val cpoEvseId: String? = null, val doIfAlreadyOpen: (()-> Unit)? = null) : NavigationEvent()

    /** Navigation event for the rating dialog showing the given [WebData] */
    class RatingSpaDialogNavigationEvent(val webData: WebData) : NavigationEvent()

    /** Generates a navigation call to show map tab */
    object MapTabNavigationEvent : NavigationEvent()
}
