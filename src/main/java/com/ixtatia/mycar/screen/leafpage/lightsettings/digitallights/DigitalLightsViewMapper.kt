/*
 * Binds a Context to BaseRcpViewMapper, adding no behavior of its own.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper

class DigitalLightsViewMapper(context: Context) : BaseRcpViewMapper(context)
