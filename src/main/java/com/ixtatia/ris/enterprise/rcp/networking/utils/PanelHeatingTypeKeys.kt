/*
 * Panel heating position keys naming front or rear, then left or right, in PascalCase.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object PanelHeatingTypeKeys {
    const val FRONT_LEFT = "FrontLeft"
    const val FRONT_RIGHT = "FrontRight"
    const val REAR_LEFT = "RearLeft"
    const val REAR_RIGHT = "RearRight"
}
