/*
 * Captures the generic type ChargingData<ChargingProgressData> so that Gson can deserialize it
 * despite type erasure.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingData
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingProgressData
import com.google.gson.reflect.TypeToken

class ChargingProgressDataTypeToken : TypeToken<ChargingData<ChargingProgressData>>()
