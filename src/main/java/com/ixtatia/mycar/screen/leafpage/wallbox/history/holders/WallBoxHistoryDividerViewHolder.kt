/*
 * Holds a divider row whose onBind does nothing, so the row always shows its inflated layout
 * unchanged, whatever item is bound.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history.holders

import android.view.View
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxCustomViewHolder

internal class WallBoxHistoryDividerViewHolder(itemView: View): WallBoxCustomViewHolder<ChargingDetailItemWrapper>(itemView) {

    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {

    }
}
