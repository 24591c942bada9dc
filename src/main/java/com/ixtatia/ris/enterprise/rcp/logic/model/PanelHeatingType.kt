/*
 * Four panel heating positions, front and rear on left and right, keyed in CamelCase such as
 * FrontLeft.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class PanelHeatingType (override val key: String) : KeyAwareEnum {
    FRONT_LEFT ("FrontLeft"),
    FRONT_RIGHT ("FrontRight"),
    REAR_LEFT ("RearLeft"),
    REAR_RIGHT ("RearRight");

}
