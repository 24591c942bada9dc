/*
 * Retrofit converter factory that hands out a PatchRequestBodyConverter, built from the held Moshi
 * instance, for request bodies; instances are obtained only through create.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPatchVehicleSettingsRequestBody
import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class PatchRequestConverterFactory private constructor(val moshi: Moshi) : Converter.Factory() {

    /**
     * Ignores the type and both annotation arrays, and builds a new converter on every call.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
                                      retrofit: Retrofit): Converter<List<ApiPatchVehicleSettingsRequestBody<Any>>, RequestBody> {
        return PatchRequestBodyConverter(moshi)
    }

    companion object {

        fun create(moshi: Moshi): PatchRequestConverterFactory {
            return PatchRequestConverterFactory(moshi)
        }
    }

}
