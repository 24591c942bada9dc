/*
 * Talks to a remote vehicle configuration backend over Retrofit: it reads a vehicle's settings,
 * lists the setting types the vehicle supports, patches settings and asks the backend to sync.
 * Each operation turns the token into an authorization value and builds a call. It enqueues that
 * call with a RetrofitTask callback and returns a FutureTask right away, which the callback later
 * completes or fails. Three Retrofit services are built lazily on first use, each with its own
 * OkHttpClient and converter: JSON:API for reads, a patch converter for writes, and Gson plus a
 * forced content type for the sync post.
 */
package com.ixtatia.ris.enterprise.rcp.networking.retrofit

import android.content.Context
import android.net.ConnectivityManager
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbnetworkkit.networking.ConnectivityInterceptor
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.networking.createHttpLoggingInterceptor
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.networking.RemoteConfigurationService
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiPostBodyValue
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTriggerSyncAttributes
import com.ixtatia.ris.enterprise.rcp.networking.model.request.ApiTriggerSyncData
import com.ixtatia.ris.enterprise.rcp.networking.model.response.error.ErrorResponseBody
import com.ixtatia.ris.enterprise.rcp.networking.utils.baseUrl
import com.ixtatia.ris.enterprise.rcp.networking.utils.getAuthorizationToken
import com.ixtatia.ris.enterprise.rcp.networking.utils.moshi
import com.ixtatia.ris.enterprise.rcp.networking.utils.toApiRequestBodyList
import com.ixtatia.ris.enterprise.rcp.networking.utils.toRCPSettingList
import com.ixtatia.ris.enterprise.rcp.networking.utils.toSettingsTypeList
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionWithParamsTask
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.JsonApiConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The context is only read when an HTTP client is built, to get the connectivity service for the
 * connectivity interceptor.
 */
class RetrofitRemoteConfigurationService(context: Context) : RemoteConfigurationService {

    companion object {
        /**
         * Sent only by the sync client, through a network interceptor.
         */
        const val HEADER_KEY_CONTENT_TYPE = "content-type"
        const val CONTENT_TYPE_APP_VND_API_JSON = "application/vnd.api+json"
    }

    /**
     * Both read methods share this service, and its responses arrive as JSON:API Document objects.
     */
    private val getSettingsService: GetSettingsService by lazy {
        val retrofit = Retrofit.Builder().client(getHttpClient(context))
                .baseUrl(baseUrl)
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .build()
        retrofit.create(GetSettingsService::class.java)
    }

    /**
     * A Moshi of its own is given here (Kotlin classes only), not the shared one used for reads.
     */
    private val patchSettingsService: PatchSettingService by lazy {
        val retrofit = Retrofit.Builder()
                .client(getHttpClient(context))
                .baseUrl(baseUrl)
                .addConverterFactory(PatchRequestConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build()
        retrofit.create(PatchSettingService::class.java)
    }

    /**
     * Gson serializes the sync body, but the added header replaces the content type on the request
     * sent to the network with the JSON:API media type.
     */
    private val postTriggerSyncService: PostTriggerSyncService by lazy {
        val retrofit = Retrofit.Builder()
                .client(getHttpClient(context, Pair(HEADER_KEY_CONTENT_TYPE, CONTENT_TYPE_APP_VND_API_JSON)))
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        retrofit.create(PostTriggerSyncService::class.java)
    }

    override fun getRCPSettings(token: String, finOrVin: String, settingsList: List<SettingType>): FutureTask<List<RcpSetting>, ResponseError<out RequestError>> {
        // Setting keys are joined with commas, so types with keys "a" and "b" become "a,b". An
        // empty list sends an empty string, not the null used by getSupportedSettingsTypeList.
        val getSettingsCall = getSettingsService.getVehicleSettings(token.getAuthorizationToken(), finOrVin, settingsList.joinToString(separator = ",") { it.settingKey })
        val task = RetrofitTask<Document>()
        val deferredTask = ResultConversionWithParamsTask<List<RcpSetting>, ResponseError<out RequestError>, List<SettingType>>()
        // The requested types are passed to the converter along with the response, so the Document
        // can be turned into settings for those types. Non-success results go through
        // defaultErrorMapping inside convertAndComplete.
        task.onComplete {
            deferredTask.convertAndComplete(Document::toRCPSettingList, ::defaultErrorMapping, it, settingsList)
        }.onFailure {
            // Only this method names ErrorResponseBody as the error body type when mapping a
            // failure.
            deferredTask.fail(defaultErrorMapping(it, ErrorResponseBody::class.java))
        }
        // The call runs asynchronously, so the returned future is still pending here and resolves
        // only when the task's callback fires.
        getSettingsCall.enqueue(task)
        return deferredTask.futureTask()
    }

    override fun getSupportedSettingsTypeList(token: String, finOrVin: String): FutureTask<List<SettingType>, ResponseError<out RequestError>> {
        // Passing null instead of a key list asks for the same settings endpoint without a key
        // filter. The Document is converted into setting types rather than values.
        val getSettingsCall = getSettingsService.getVehicleSettings(token.getAuthorizationToken(), finOrVin, null)
        val task = RetrofitTask<Document>()
        val deferredTask = ResultConversionTask<List<SettingType>, ResponseError<out RequestError>>()
        task.onComplete {
            deferredTask.convertAndComplete(Document::toSettingsTypeList, ::defaultErrorMapping, it)
        }.onFailure {
            deferredTask.fail(defaultErrorMapping(it))
        }
        getSettingsCall.enqueue(task)
        return deferredTask.futureTask()
    }

    /**
     * The patches are turned into request bodies together with finOrVin. Completion resolves the
     * future with Unit, and no response content is read.
     */
    override fun patchRCPSettings(token: String, finOrVin: String, settingsListPatch: List<RCPSettingPatch>): FutureTask<Unit, ResponseError<out RequestError>> {
        val patchSettingsCall = patchSettingsService.patchVehicleSettings(token.getAuthorizationToken(), settingsListPatch.toApiRequestBodyList(finOrVin))
        val task = RetrofitTask<Unit>()
        val deferredTask = TaskObject<Unit, ResponseError<out RequestError>>()
        task.onComplete {
            deferredTask.complete(Unit)
        }.onFailure {
            deferredTask.fail(defaultErrorMapping(it))
        }
        patchSettingsCall.enqueue(task)
        return deferredTask.futureTask()
    }

    override fun postTriggerSyncSetting(token: String, finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> {
        // The vehicle identifier is the only payload, nested inside attributes and then data.
        val postTriggerSyncCall = postTriggerSyncService.postTriggerSync(token.getAuthorizationToken(), ApiPostBodyValue(ApiTriggerSyncData(attributes = ApiTriggerSyncAttributes(finOrVin))))
        val task = RetrofitTask<Unit>()
        val deferredTask = TaskObject<Unit, ResponseError<out RequestError>>()
        task.onComplete {
            deferredTask.complete(Unit)
        }.onFailure {
            deferredTask.fail(defaultErrorMapping(it))
        }
        postTriggerSyncCall.enqueue(task)
        return deferredTask.futureTask()
    }

    /**
     * Every call builds a new client. Connectivity is checked first, then each header pair gets
     * its own network interceptor, and the HEADERS-level logger runs last with a two-minute read
     * timeout. Because the logger is an application interceptor, it logs the request before the
     * network interceptors add their headers.
     */
    private fun getHttpClient(context: Context, vararg headers: Pair<String, String>): OkHttpClient {
        val httpLoggingInterceptor = createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
        return OkHttpClient.Builder()
                .addInterceptor(ConnectivityInterceptor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
                .apply {
                    // An empty vararg adds no interceptor. Each pair uses header(), which replaces
                    // any existing value with the same name instead of adding a second one.
                    headers.forEach { header ->
                        this.addNetworkInterceptor { chain ->
                            val request = chain.request().newBuilder()
                                    .header(header.first, header.second)
                                    .build()
                            chain.proceed(request)
                        }
                    }
                }.addInterceptor(httpLoggingInterceptor)
                .readTimeout(2, TimeUnit.MINUTES)
                .build()
    }

}
