package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffViewMapper

/**
 * Mapper for the drop-off drive screen: the same error texts, icons and status line as the
 * drop-off screen.
 */
class AvpDropOffDriveViewMapper(context: Context) : AvpDropOffViewMapper(context)
