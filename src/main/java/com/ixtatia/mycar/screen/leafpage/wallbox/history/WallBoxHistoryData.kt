/*
 * Charging-history response wrapper; isSuccessful is true only when code equals "0".
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

data class WallBoxHistoryData (
    val code:String,
    var hasLastChargingCdr:Boolean,
    val data:ChargingDetailWrapper?,
    val details:String,
    val message:String,
    val path:String,
    val status:Int,
    val timestamp:String
) {
    fun isSuccessful():Boolean{
        return code == "0"
    }
}
