package com.ixtatia.mmparkinglib.shared.network

import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.getParkingKitBaseUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit client of one parking back end, at the host that getParkingKitBaseUrl gives
 * for the parking type, region and stage, or at [baseUrl] when that is set. Plain strings (the
 * invoice) are read as text, everything else as JSON.
 */
class ParkingClientBuilder(parkingType: ParkingType, region: Region, stage: Stage) {

    val retrofitClient: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl ?: getParkingKitBaseUrl(region, stage, parkingType))
        .client(OkHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    companion object {
        /**
         * When set, clients built from then on talk to this address instead of the stage and region
         * host, e.g. to a stand-in of the parking back ends on this machine.
         */
        @Volatile
        var baseUrl: String? = null
    }
}
