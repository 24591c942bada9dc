package com.ixtatia.mycar.personalized.familypanels

import com.ixtatia.mbdeeplinkkit.DeepLinkProvider
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * FamilyPanelDataProvider offers functionality to load data for family panels.
 * @property id The ID of the family panel data.
 * @property retrofitBaseUrl The base URL for the retrofit endpoints (e.g. https://api.example/mbdeeplink/). Make sure the url end with a '/'!
 * @property appId Unique identifier of the application information to be retrieved.
 */
abstract class FamilyPanelDataProvider(val id: FamilyPanelProvider) {

    abstract var retrofitBaseUrl: String
    val baseUrl: String
        get() = retrofitBaseUrl

    protected abstract val appId: String
    val applicationId: String
        get() = appId

    /**
     * Lazy, so MBDeepLinkKit is only touched when getAppDeepLinks is first called.
     */
    private val sdkDeepLinkProvider: DeepLinkProvider by lazy { MBDeepLinkKit.deepLinkProvider() }

    /**
     * Both timeouts are in seconds, applied in init().
     */
    private val connectTimeout = 10L
    private val readTimeout = 30L

    lateinit var retrofitConnection: Retrofit
        private set

    /**
     * Initializes the retrofit instance.
     */
    open fun init(): FamilyPanelDataProvider {
        // Retrofit.Builder.baseUrl also throws IllegalArgumentException unless the URL ends with
        // '/', so a non-empty value without the trailing slash still fails here.
        if (baseUrl.isEmpty()) throw IllegalArgumentException("Specify a service url by overriding 'retrofitBaseUrl'!")

        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(connectTimeout, TimeUnit.SECONDS)
            readTimeout(readTimeout, TimeUnit.SECONDS)
        }.build()
        // Stays uninitialized until init() runs; reading retrofitConnection earlier throws
        // UninitializedPropertyAccessException.
        retrofitConnection = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Returning this lets callers build, init and register a provider in one expression.
        return this
    }

    /**
     * Source data of the family panel data
     *
     * @param onSuccessCallback Defines code to be called after successfully retrieving the family panel data
     */
    abstract fun getPanelsForLocaleAndVin(token: String, vin: String?, deviceLocale: String,
                                          accountLocale: String, dealershipId: String?,
                                          onSuccessCallback: (List<FamilyPanel>) -> Unit)

    /**
     * Defines code to be called on (http) response error.
     */
    fun <T> endpointErrorCallback(response: Response<T>) {
        MBLoggerKit.d("FamilyPanelsDataProvider#$id failed to load data with status code ${response.code()} and message ${response.message()}.")
    }

    /**
     *  Defines the code to be called if the request fails and the data could not be retrieved.
     */
    fun failureCallback(t: Throwable) {
        // Throwables without a message are not logged at all.
        t.message?.let {
            MBLoggerKit.d("FamilyPanelsDataProvider#$id failed to load data from backend: $it")
        }
    }

    /**
     * Get all related app links to the App defined by [appId]
     */
    fun getAppDeepLinks(): List<DeepLink> {
        // Checked on every call, so a subclass with an empty appId fails here rather than querying
        // the deep link provider.
        if (applicationId.isEmpty()) throw IllegalArgumentException("Specify an app ID by overriding 'appId'!")
        return sdkDeepLinkProvider.getDeepLinksForApp(applicationId)
    }
}
