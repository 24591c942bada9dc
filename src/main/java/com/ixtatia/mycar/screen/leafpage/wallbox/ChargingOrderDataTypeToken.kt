/*
 * Captures the generic type ChargingData<ChargingOrderData> so Gson can deserialize it despite
 * type erasure.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingData
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingOrderData
import com.google.gson.reflect.TypeToken

class ChargingOrderDataTypeToken : TypeToken<ChargingData<ChargingOrderData>>()
