/*
 * Retrofit converter that turns a list of patch request bodies into an HTTP request body. It
 * serializes the list to JSON with a Moshi list adapter created once in init.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.RequestBody
import retrofit2.Converter

class PatchRequestBodyConverter(moshi: Moshi)
    : Converter<List<ApiPatchVehicleSettingsRequestBody<Any>>, RequestBody> {

    val adapter : JsonAdapter<List<ApiPatchVehicleSettingsRequestBody<*>>>

    override fun convert(value: List<ApiPatchVehicleSettingsRequestBody<Any>>): RequestBody {
        // No media type is passed, so the body carries no Content-Type of its own, and that header
        // has to come from the request.
        return RequestBody.create(null, adapter.toJson(value))
    }

    init {
        val type = Types.newParameterizedType(ApiPatchVehicleSettingsRequestBody::class.java, Any::class.java)
        val listMyData = Types.newParameterizedType(List::class.java, type)
        adapter = moshi.adapter<List<ApiPatchVehicleSettingsRequestBody<*>>>(listMyData)
    }
}
