/*
 * Adds nothing to BaseRcpViewMapper beyond passing along the Context.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper

class RouteSettingsViewMapper(context: Context) : BaseRcpViewMapper(context)
