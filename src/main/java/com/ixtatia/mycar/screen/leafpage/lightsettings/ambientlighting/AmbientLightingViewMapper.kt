/*
 * Extends BaseRcpViewMapper with just a context and adds no members of its own.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper

class AmbientLightingViewMapper (
    context: Context,
) : BaseRcpViewMapper (context)
