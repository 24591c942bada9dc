/*
 * Maps a value and its numeric status code onto a DataProperty state.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum

infix fun <T> T.toProperty(statusInt: Int?): DataProperty<T> {
    return when (StatusEnum.from(statusInt)) {
        // A VALID status with a null receiver still gives Invalid, so Valid never wraps null.
        StatusEnum.VALID -> if (this != null) DataProperty.Valid(this) else DataProperty.Invalid()
        StatusEnum.NO_VALUE -> DataProperty.NoValue()
        else -> DataProperty.Invalid()
    }
}
