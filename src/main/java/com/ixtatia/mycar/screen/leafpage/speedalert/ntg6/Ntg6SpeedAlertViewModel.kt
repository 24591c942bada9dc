/*
 * Adds no behaviour of its own; it only requires the Ntg6 view mapper and hands it, the executer
 * and the car provider to BaseSpeedAlertViewModel, which does all the work.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6

import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecuter
import com.ixtatia.mycar.shared.helper.MyCarProvider

class Ntg6SpeedAlertViewModel(
    viewMapper: Ntg6SpeedAlertViewMapper,
    speedAlertExecuter: SpeedAlertExecuter,
    myCarProvider: MyCarProvider
): BaseSpeedAlertViewModel(viewMapper, speedAlertExecuter, myCarProvider)
