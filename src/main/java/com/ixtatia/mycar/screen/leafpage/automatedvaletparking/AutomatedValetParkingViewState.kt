/*
 * Holds the booking state, which starts at LOADING_TRANSACTION when omitted, together with the
 * drop-off preparation text.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState

data class AutomatedValetParkingViewState(val bookingState: AVPBookingState = AVPBookingState.LOADING_TRANSACTION,
                                          val prepareDropOffText: String)
