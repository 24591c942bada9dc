/*
 * Holds one scenario row: a fixed type and an image URL that can be replaced later.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection

data class LockingProjectionAdapterItem(val type: LockingProjection, var imgUrl: String?) {}
