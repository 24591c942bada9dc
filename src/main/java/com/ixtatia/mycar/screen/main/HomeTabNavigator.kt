/*
 * Lists the screens the home tabs can open, such as vehicle location, charging search, appointment
 * details, valet parking, geofencing, last-mile routing and pending deep links.
 */
package com.ixtatia.mycar.screen.main

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

interface HomeTabNavigator {

	fun openVehicleLocation(coordinate: GeoCoordinate, updatedAt: Long?)

	fun openChargingStationSearch(aroundPoi: GeoCoordinate, withZoomLevel: Double)

	fun openAppointmentPoiDetail(nameOfAppointment: String, coordinate: GeoCoordinate)

	fun navigateFromDeepLinkIfPossible()

	fun openAutomatedValetParkingDetail()

	/**
	 * Callers that leave out the flag open geofencing without jumping to the violation list.
	 */
	fun openGeofencing(navigateToViolationList: Boolean = false)

	fun openLastMileNavigation(
		vehicleCoordinate: GeoCoordinate,
		destinationCoordinate: GeoCoordinate
	)
}
