/*
 * Moshi adapter object that converts a list of patch request bodies to and from a JSON string.
 * Both directions go through one list adapter, which init builds from the given Moshi instance.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.io.IOException

class PatchRequestAdapter(moshi: Moshi) {

    val adapter : JsonAdapter<List<ApiPatchVehicleSettingsRequestBody<Any>>>

    @ToJson
    fun toJson(body: List<ApiPatchVehicleSettingsRequestBody<Any>>) : String {
        return adapter.toJson(body)
    }

    @FromJson
    @Throws(IOException::class)
    fun fromJson(body: String) : List<ApiPatchVehicleSettingsRequestBody<Any>> {
        // Throws NullPointerException when the input is the JSON literal null, because the adapter
        // then returns null.
        return adapter.fromJson(body)!!
    }

    init {
        // Builds the runtime type List<ApiPatchVehicleSettingsRequestBody<Any>> so Moshi can look
        // up an adapter despite generic type erasure.
        val type = Types.newParameterizedType(ApiPatchVehicleSettingsRequestBody::class.java, Any::class.java)
        val listMyData = Types.newParameterizedType(List::class.java, type)
        adapter = moshi.adapter<List<ApiPatchVehicleSettingsRequestBody<Any>>>(listMyData)
    }
}
