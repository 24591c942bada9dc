package com.ixtatia.mmparkinglib.shared.network.errorhandler

/**
 * Custom parking library backend exception class
 */
class MBParkingKitError : Exception() {
    /**
     * These defaults remain unless the parser finds matching keys.
     */
    var parkingErrorCode: ParkingErrorCode = ParkingErrorCode.UNKNOWN
    var errorMessage: String = ""
    var url: String = ""
}
