/*
 * Builds at most one store panel for a vehicle. getPanelsForLocaleAndVin checks the VIN and the
 * app deep link, then loads localized labels once on a background coroutine. retrieveFamilyPanel
 * then refreshes the token when isAuthRefreshNeeded says so, fetches products through loadProducts
 * and lets checkProductListForExpiredAndRecommendedItems pick the panel type. Labels,
 * authentication and the per-VIN product cache are instance state shared by all calls. init must
 * run first, and results from the coroutine are delivered on the main dispatcher.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.mystore

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProvider
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.personalized.familypanels.model.ListEntry
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Authentication
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Product
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Status
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.ris.enterprise.shared.extension.minusSeconds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The stage only picks the default base URL and is not kept.
 */
class MyStoreDataProvider(
    id: FamilyPanelProvider,
    stage: Stage
) : FamilyPanelDataProvider(id) {

    companion object {
        const val I18N_LABEL_RECOMMENDATION_CTA = "familyPanelRecommendationCta"
        const val I18N_LABEL_EXPIRING_PRODUCT_SINGLE_HEADLINE =
            "familyPanelExpiringProductSingularHeadline"
        const val I18N_LABEL_EXPIRING_PRODUCT_SINGLE_CTA = "familyPanelExpiringProductSingularCta"
        const val I18N_LABEL_EXPIRING_PRODUCT_PLURAL_HEADLINE =
            "familyPanelExpiringProductPluralHeadline"
        const val I18N_LABEL_EXPIRING_PRODUCT_PLURAL_CTA = "familyPanelExpiringProductPluralCta"

        const val PRODUCTS_ACTION_LINK = "productCode"

        /**
         * The pattern has no zone field, so the formatter below sets UTC explicitly for reading
         * expiry dates.
         */
        const val ISO_8601_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val UTC = "UTC"
    }

    // The setting "familypanels.myStoreUrl" points the provider at another host.
    override var retrofitBaseUrl: String = System.getProperty("familypanels.myStoreUrl") ?: when (stage) {
        Stage.PROD -> "https://api.panels.example/cpas/v1/"
        Stage.INT, Stage.MOCK -> "https://int.api.panels.example/cpas/v1/"
    }
    override val appId = DeepLinkApp.ME_STORE.appId

    /**
     * Created in init; calling getPanelsForLocaleAndVin before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myStoreService: MyStoreService

    /**
     * Holds the last successful token response; a failed refresh leaves the previous value in
     * place.
     */
    private var ciamHybrisAuthentication: Authentication? = null
    /**
     * Keyed by the VIN passed in and never cleared here, so once stored a VIN's list is reused,
     * even after a new token.
     */
    private val cachedProductMap = mutableMapOf<String, List<Product>>()

    /**
     * Loaded for the first account locale only; later calls with another locale reuse these
     * labels.
     */
    private var localizedLabels: Map<String, String>? = null

    /**
     * SimpleDateFormat is not thread-safe, which is why parsing is wrapped in synchronized.
     */
    private val authenticationDateFormat: SimpleDateFormat =
        SimpleDateFormat(ISO_8601_TIMESTAMP).apply {
            timeZone = TimeZone.getTimeZone(UTC)
        }

    /**
     * A null header makes loadProducts return an empty list without a request.
     */
    private val authenticationHeader: String?
        get() = if (ciamHybrisAuthentication?.token != null) {
            "bearer ${ciamHybrisAuthentication?.token}"
        } else {
            null
        }

    /**
     * Returns this provider so creation and init can be chained.
     */
    override fun init(): FamilyPanelDataProvider {
        super.init()
        return this.apply {
            myStoreService = retrofitConnection.create(MyStoreService::class.java)
        }
    }

    override fun getPanelsForLocaleAndVin(
        token: String,
        vin: String?,
        deviceLocale: String,
        accountLocale: String,
        dealershipId: String?,
        onSuccessCallback: (List<FamilyPanel>) -> Unit
    ) {
        // Only the first deep link is used; with none, no panel is built.
        val actionLink = getAppDeepLinks().firstOrNull()

        // A null or blank VIN, or no link, answers at once with an empty list on the caller's
        // thread.
        if (!vin.isNullOrBlank() && actionLink != null) {
            // GlobalScope ties this work to no lifecycle, so it is never cancelled with a screen.
            GlobalScope.launch {
                try {
                    // Labels are checked before the request, so concurrent first calls may each
                    // load them.
                    if (localizedLabels == null) {
                        val localizationResponse = myStoreService.getLocalizationsAsync(
                            locale = accountLocale
                        )

                        // A failed request ends this call with an empty list. A successful one
                        // with a null body leaves labels null, so the next call tries again.
                        if (localizationResponse.isSuccessful) {
                            localizedLabels = localizationResponse.body()?.strings
                        } else {
                            withContext(Dispatchers.Main) {
                                onSuccessCallback(emptyList())
                            }
                            return@launch
                        }
                    }

                    retrieveFamilyPanel(
                        token, vin, accountLocale, actionLink, onSuccessCallback
                    )
                } catch (cause: Throwable) {
                    // Any network or parsing exception goes to failureCallback, followed by an
                    // empty list, so the caller still gets an answer.
                    withContext(Dispatchers.Main) {
                        failureCallback(cause)
                        onSuccessCallback(emptyList())
                    }
                }
            }
        } else {
            onSuccessCallback(emptyList())
        }
    }

    private suspend fun retrieveFamilyPanel(
        token: String,
        vin: String,
        accountLocale: String,
        actionLink: DeepLink,
        onSuccessCallback: (List<FamilyPanel>) -> Unit
    ) {
        if (isAuthRefreshNeeded()) {
            // Example: "de_DE" gives language "de" and country "DE"; a locale without an
            // underscore gives two empty strings.
            val locale = accountLocale.substringBefore("_", missingDelimiterValue = "")
            val country = accountLocale.substringAfter("_", missingDelimiterValue = "")
            val externalAuthToken = MBAppFamily.authenticationType.authMode

            val authenticationResponse = myStoreService.loadAuthTokenAsync(
                language = locale,
                country = country,
                issuer = externalAuthToken,
                token = token
            )

            // On failure the stale authentication is kept and loadProducts still tries with it.
            if (authenticationResponse.isSuccessful) {
                ciamHybrisAuthentication = authenticationResponse.body()
            }
        }

        val productList = loadProducts(vin, accountLocale)
        val familyPanel = checkProductListForExpiredAndRecommendedItems(productList, actionLink)

        withContext(Dispatchers.Main) {
            // listOfNotNull turns a missing panel into an empty list.
            onSuccessCallback(listOfNotNull(familyPanel))
        }
    }

    /**
     * Returns true when nothing is stored, the expiry is missing, or it cannot be parsed.
     */
    private fun isAuthRefreshNeeded(): Boolean {
        var result = true
        val expirationDateAsString = ciamHybrisAuthentication?.expirationDate
        if (expirationDateAsString != null) {
            try {
                val expirationDate = synchronized(authenticationDateFormat) {
                    authenticationDateFormat.parse(expirationDateAsString)
                }
                // Refresh happens once the stored expiry lies less than 10 seconds after the
                // current UTC time.
                result =
                    expirationDate.minusSeconds(10).before(Calendar.getInstance(TimeZone.getTimeZone(UTC)).time)
            } catch (malformatted: ParseException) {
                // An unparsable date keeps the refresh flag set
            } catch (malformatted: ArrayIndexOutOfBoundsException) {
                // Here too the result stays true; only this case is logged.
                MBLoggerKit.e("Token expire date malformatted: '$expirationDateAsString'")
            }
        }
        return result
    }

    private suspend fun loadProducts(finOrVin: String, locale: String): List<Product> {
        val loadedProductList = cachedProductMap[finOrVin]
        // Without a token the answer is empty even when the cache holds this VIN.
        return if (this.authenticationHeader == null) {
            emptyList()
        } else if (loadedProductList != null) {
            loadedProductList
        } else {
            myStoreService
                .loadProductsAsync(
                    authorization = authenticationHeader,
                    locale = locale,
                    userId = ciamHybrisAuthentication?.userId,
                    fin = finOrVin
                )
                .body()?.apply {
                    // Only a non-null body is cached; an empty list is cached too and reused
                    // later.
                    cachedProductMap[finOrVin] = this
                } ?: emptyList()
        }
    }

    private fun checkProductListForExpiredAndRecommendedItems(
        products: List<Product>,
        actionLink: DeepLink
    ): FamilyPanel? {
        // Renewable products take priority over any recommendation.
        val expiredProducts = products.filter { it.availability.status == Status.RENEWABLE }
        return if (expiredProducts.isEmpty()) {
            // Example: with [A recommended AVAILABLE, C recommended AVAILABLE] and nothing
            // renewable, A wins because it comes first. Adding a renewable B gives B's expired
            // panel instead.
            products.firstOrNull { it.recommended && it.availability.status == Status.AVAILABLE }
                ?.let {
                    createRecommendationPanel(it, actionLink)
                }
        } else {
            // Exactly one renewable product gets an image panel; two or more get a table.
            if (expiredProducts.size == 1) {
                expiredProducts.firstOrNull()?.let {
                    createSingleExpiredProductFamilyPanel(it, actionLink)
                }
            } else {
                createListOfExpiredProductsFamilyPanel(expiredProducts, actionLink)
            }
        }
    }

    private fun createRecommendationPanel(
        firstRecommendedProduct: Product,
        actionLink: DeepLink
    ): FamilyPanel.ImagePanel {
        return FamilyPanel.ImagePanel(
            title = firstRecommendedProduct.name,
            body = firstRecommendedProduct.shortDescription,
            actionLink = actionLink.addParameter(PRODUCTS_ACTION_LINK, firstRecommendedProduct.code),
            actionTitle = localizedLabels?.get(I18N_LABEL_RECOMMENDATION_CTA).orEmpty(),
            headlineImageUrl = firstRecommendedProduct.productTeaserImage.orEmpty()
        )
    }

    private fun createSingleExpiredProductFamilyPanel(
        expiredProduct: Product,
        actionLink: DeepLink
    ): FamilyPanel.ImagePanel {
        // The headline label is used as a format string with the name as its argument. Without a
        // label, "%s" gives the plain name.
        return FamilyPanel.ImagePanel(
            title = String.format(
                localizedLabels?.get(I18N_LABEL_EXPIRING_PRODUCT_SINGLE_HEADLINE) ?: "%s",
                expiredProduct.name
            ),
            body = expiredProduct.shortDescription,
            actionLink = actionLink.addParameter(PRODUCTS_ACTION_LINK, expiredProduct.code),
            actionTitle = localizedLabels?.get(I18N_LABEL_EXPIRING_PRODUCT_SINGLE_CTA).orEmpty(),
            headlineImageUrl = expiredProduct.productTeaserImage.orEmpty()
        )
    }

    private fun createListOfExpiredProductsFamilyPanel(
        expiredProducts: List<Product>,
        actionLink: DeepLink
    ): FamilyPanel.TablePanel {
        // The table link carries no product code, since it stands for several products. Each row
        // pairs a product's service icon with its name.
        return FamilyPanel.TablePanel(
            title = localizedLabels
                ?.get(I18N_LABEL_EXPIRING_PRODUCT_PLURAL_HEADLINE)
                .orEmpty(),
            body = "",
            actionLink = actionLink,
            actionTitle = localizedLabels
                ?.get(I18N_LABEL_EXPIRING_PRODUCT_PLURAL_CTA)
                .orEmpty(),
            details = expiredProducts.map { ListEntry(it.serviceIconImage.orEmpty(), it.name) }
        )
    }
}
