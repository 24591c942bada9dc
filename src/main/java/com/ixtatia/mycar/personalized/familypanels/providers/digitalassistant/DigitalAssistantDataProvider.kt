/*
 * Fetches promotional cards from a remote service and turns them into family panels. The base URL
 * comes from a system property or else the stage. A Gson instance with adapters for card types and
 * deep link targets replaces any Gson converter on the provider's Retrofit connection, and that
 * connection and its API are built lazily on the first request. Each request runs on the IO
 * dispatcher, and results or errors reach the callbacks on the main dispatcher.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.digitalassistant

import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProvider
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.mycar.shared.helper.DeepLinkAppTarget
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.google.gson.GsonBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DigitalAssistantDataProvider(
        id: FamilyPanelProvider,
        stage: Stage
) : FamilyPanelDataProvider(id), KoinComponent, CoroutineScope {

    companion object {
        private const val COMMA = ","
    }

    private val deepLinkProvider: DeepLinkProvider by inject()

    // The setting "familypanels.myAssistantUrl" points the provider at another host.
    override var retrofitBaseUrl: String = System.getProperty("familypanels.myAssistantUrl") ?: when (stage) {
        Stage.PROD -> "https://api.digitalassistant.example/"
        Stage.INT -> "https://testapi.digitalassistant.example"
        Stage.MOCK -> "https://mock-api.digitalassistant.example"
    }
    override val appId: String = DeepLinkApp.ME_SERVICE.appId

    private val gson = GsonBuilder().registerTypeAdapter(PromotionalCard.Type::class.java, PromotionalCard.Type.TypeEnumDeserializer())
            .registerTypeAdapter(DeepLinkAppTarget::class.java, DeepLinkAppTargetDeserializer())
            .create()

    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)

    // Replaces any default Gson converter with the one using the custom type adapters
    private val customRetrofitConnection by lazy {
        retrofitConnection
                .newBuilder()
                .removeGsonConverterFactories()
                .addConverterFactory(gsonConverterFactory)
                .build()
    }

    private val promotionsAPI by lazy { customRetrofitConnection.create(PromotionsApi::class.java) }

    override fun getPanelsForLocaleAndVin(token: String, vin: String?, deviceLocale: String,
                                          accountLocale: String, dealershipId: String?,
                                          onSuccessCallback: (List<FamilyPanel>) -> Unit) {
        // The app deep links are sent as one comma-joined string, so URIs a and b become "a,b" and
        // an empty list becomes an empty string.
        val deeplinks = getAppDeepLinks().map { it.toUri() }
        val serializedDeeplinkUris = deeplinks.joinToString(COMMA)

        launch {
            try {
                val promotions = withContext(Dispatchers.IO) {
                    // A null vin or dealershipId is sent as an empty string, and the token gets a
                    // "Bearer " prefix.
                    promotionsAPI.getPromotions( deviceLocale, "Bearer $token", vin ?: "", dealershipId ?: "", serializedDeeplinkUris)
                }
                onSuccessCallback(promotions.map { it.toFamilyPanel(deepLinkProvider) })
            } catch (e: Throwable) {
                failureCallback(e)
            }
        }
    }

    private fun Retrofit.Builder.removeGsonConverterFactories(): Retrofit.Builder {
        // Retrofit uses the first converter that accepts a type, so any Gson factory left ahead of
        // the custom one would bypass its adapters.
        converterFactories().removeAll { it is GsonConverterFactory }
        return this
    }

    /**
     * Because of this context, both callbacks run on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main
}
