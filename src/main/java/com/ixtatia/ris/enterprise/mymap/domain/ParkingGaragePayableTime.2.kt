package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation

/**
 * Arguments are positional, so their order must match the ParkingGaragePayableTime constructor.
 */
fun PayableGarageInformation.convertTo(): ParkingGaragePayableTime = ParkingGaragePayableTime(
    locationId,
    payableHours,
    payableNow

)
