/*
 * Callback contract that receives the results of active parking session polling and of parking
 * detail lookups, whether successful or failed.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment

interface ActiveParkingObserver {
    fun onActiveParkingSession(information: StreetParkingPayment)
    fun onShowParkingDetailFragment(data: ParkingPoint)
    fun onParkingDetailRequestFailed(message: String?)
    fun onActiveParkingSessionFailed()
}
