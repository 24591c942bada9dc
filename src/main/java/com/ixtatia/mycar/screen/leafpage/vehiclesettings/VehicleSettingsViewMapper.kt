/*
 * Adds nothing of its own and only passes the Context on to BaseRcpViewMapper.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper

class VehicleSettingsViewMapper(context: Context) : BaseRcpViewMapper(context)
