/*
 * Builds a Retrofit client for DamagePicturesApi once per instance and uses it to load picture
 * transmission metadata for a vehicle. fetchMetadata sends the request asynchronously and returns
 * a FutureTask that a TaskObject completes. Failures go through defaultErrorMapping. Successes go
 * through private mappers that turn the nullable API DTOs into the non-null domain types.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

import android.content.Context
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.networking.createHttpLoggingInterceptor
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DamagePicturesDownloadHelper(private val context: Context) {

    companion object {
        private const val BASE_URL_PROD = "https://api-prod.service.example"
        private const val BASE_URL_INT = "https://api-int.service.example"
        /** System property that points the metadata requests at another host. */
        const val BASE_URL_PROPERTY = "damagepictures.baseUrl"
    }

    /**
     * Created once in init, and reused by every fetchMetadata call on this instance.
     */
    internal val api: DamagePicturesApi

    init {
        // At HEADERS level the interceptor logs request and response headers, but not bodies, at
        // INFO priority.
        val logger =
            createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
        // Keep the access token out of the logged headers
        logger.redactHeader(DamagePicturesApi.HEADER_AUTHORIZATION)
        // When set, the system property overrides the stage choice. Otherwise the PROD stage
        // selects the production host and every other stage selects the integration host. For
        // example, with the property unset and a non-PROD stage, BASE_URL_INT is used.
        val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: if (MBAppFamily.selectedStage() == Stage.PROD) {
            BASE_URL_PROD
        } else {
            BASE_URL_INT
        }
        // Gson turns the JSON body into ApiPictureTransmissionMetadata, and the OkHttp client
        // carries only the logging interceptor.
        api = Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(logger)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build().create(DamagePicturesApi::class.java)
    }

    /**
     * Returns a future at once, which later resolves with the mapped metadata or a mapped
     * ResponseError. The token is sent unchanged as the Authorization value, so any scheme prefix
     * must already be part of it.
     */
    fun fetchMetadata(
        token: String,
        vin: String
    ): FutureTask<PictureTransmissionMetadata, ResponseError<out RequestError>> {
        // Each call generates its own random session and tracking ids.
        val sessionId = UUID.randomUUID().toString()
        val trackingId = UUID.randomUUID().toString()
        val call = api.fetchPictureTransmissionMetadata(
            DamagePicturesApi.X_LOCALE,
            DamagePicturesApi.RIS_OS_NAME,
            DamagePicturesApi.RIS_SDK_VERSION,
            token,
            sessionId,
            trackingId,
            vin
        )
        // taskObject backs the future handed to the caller, while task is the Retrofit callback
        // that receives the raw outcome.
        val taskObject = TaskObject<PictureTransmissionMetadata, ResponseError<out RequestError>>()
        val task = RetrofitTask<ApiPictureTransmissionMetadata>()
        // Listeners are attached before the call is enqueued, and they relay the raw outcome into
        // taskObject after error mapping or DTO mapping.
        task.futureTask()
            .onFailure { taskObject.fail(it.defaultErrorMapping()) }
            .onComplete { taskObject.complete(mapApiPictureTransmissionMetadataToPictureTransmissionMetadata(it)) }
        call.enqueue(task)
        return taskObject.futureTask()
    }

    /**
     * A missing collision or file section stays null in the result instead of being filled with
     * defaults.
     */
    private fun mapApiPictureTransmissionMetadataToPictureTransmissionMetadata(
        apiPictureTransmissionMetadata: ApiPictureTransmissionMetadata
    ): PictureTransmissionMetadata {
        val apiCollisionMetadata = apiPictureTransmissionMetadata.collisionMetadata
        val collisionMetadata = apiCollisionMetadata?.let { mapApiCollisionMetadataToCollisionMetadata(it) }
        val apiFileMetadata = apiPictureTransmissionMetadata.fileMetadata
        val fileMetadata = apiFileMetadata?.let { mapApiFileMetadataToFileMetadata(it) }
        return PictureTransmissionMetadata(collisionMetadata, fileMetadata)
    }

    /**
     * Each null field falls back to a default (empty text, or 0 for ppid), so a partly filled
     * response still maps.
     */
    private fun mapApiCollisionMetadataToCollisionMetadata(
        apiCollisionMetadata: ApiCollisionMetadata
    ): CollisionMetadata {
        return CollisionMetadata(
            timestamp = apiCollisionMetadata.timestamp ?: "",
            ppid = apiCollisionMetadata.ppid ?: 0,
            type = apiCollisionMetadata.type ?: "",
            level = apiCollisionMetadata.level ?: ""
        )
    }

    /**
     * Applies the same null-to-default rule, with 0.0 for size. The JSON key filename lands in the
     * property fileName.
     */
    private fun mapApiFileMetadataToFileMetadata(
        apiFileMetadata: ApiFileMetadata
    ): FileMetadata {
        return FileMetadata(
            fileName = apiFileMetadata.filename ?: "",
            timestampCreated = apiFileMetadata.timestampCreated ?: "",
            timestampModified = apiFileMetadata.timestampModified ?: "",
            sizeInMB = apiFileMetadata.sizeInMB ?: 0.0,
            md5Checksum = apiFileMetadata.md5Checksum ?: "",
            url = apiFileMetadata.url ?: ""
        )
    }
}
