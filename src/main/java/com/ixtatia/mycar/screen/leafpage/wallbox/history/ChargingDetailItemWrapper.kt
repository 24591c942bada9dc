/*
 * Pairs a ChargingDetail with its row type and an optional group date, so the history list can mix
 * rows of different kinds.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail

data class ChargingDetailItemWrapper(val type: ChargingDetailItemType,
                                     val detail: ChargingDetail,
                                     var chargingGroupDate: ChargingGroupDate? = null) {

    companion object {

        /**
         * Builds a row with a placeholder detail; chargingGroupDate stays null until set
         * afterwards.
         */
        fun getTypedDetailWrapper(type: ChargingDetailItemType): ChargingDetailItemWrapper {
            return ChargingDetailItemWrapper(type, getEmptyDetail())
        }

        /**
         * Zeros and empty strings fill the non-null detail field for rows without real data.
         */
        private fun getEmptyDetail(): ChargingDetail = ChargingDetail(0, "", 0.0, "", "", 0)
    }
}
