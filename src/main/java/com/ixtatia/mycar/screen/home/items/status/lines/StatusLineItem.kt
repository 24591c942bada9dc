/*
 * Holds the data for one status row: an icon, a primary label and value, an optional secondary
 * pair, a warning flag for each pair, the row's line type and an optional update time. Equality
 * and hashing are written by hand because the adapter's diff callback uses equals to decide
 * whether a row must be rebound.
 */
package com.ixtatia.mycar.screen.home.items.status.lines

import androidx.annotation.DrawableRes
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

data class StatusLineItem(
    @DrawableRes val iconRes: Int,
    val itemLabel: String,
    val itemValue: String,
    val isWarning: Boolean,
    val secondaryItemLabel: String? = null,
    val secondaryItemValue: String? = null,
    val isSecondaryWarning: Boolean = false,
    val lastUpdateTime: Long? = null,
    val lineType: StatusLines
) {

    // lastUpdateTime is left out of the hash but still compared in equals
    override fun hashCode(): Int =
        initHash()
            .addHash(iconRes)
            .addHash(itemLabel)
            .addHash(itemValue)
            .addHash0(secondaryItemLabel)
            .addHash0(secondaryItemValue)
            .addHash(isSecondaryWarning)
            .addHash(isWarning)
            .addHash(lineType)

    /**
     * Two items that differ only in lastUpdateTime get the same hash but are unequal, which keeps
     * the hashCode contract. The diff then treats a newer timestamp as changed content.
     */
    override fun equals(other: Any?): Boolean =
        other is StatusLineItem &&
            iconRes == other.iconRes &&
            itemLabel == other.itemLabel &&
            itemValue == other.itemValue &&
            secondaryItemLabel == other.secondaryItemLabel &&
            secondaryItemValue == other.secondaryItemValue &&
            isSecondaryWarning == other.isSecondaryWarning &&
            isWarning == other.isWarning &&
            lastUpdateTime == other.lastUpdateTime &&
            lineType == other.lineType
}
