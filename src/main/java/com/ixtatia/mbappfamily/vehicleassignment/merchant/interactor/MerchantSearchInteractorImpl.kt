/*
 * Runs a merchant search against the outlets service. It first obtains an access token, then sends
 * the trimmed search text, the user's country code and the dealer role mapped to an outlet
 * activity. The service result is passed to the caller's callback, with an empty list kept apart
 * from a non-empty one. Request failures are logged and forwarded as errors. The locale is read
 * through a provider function on each request, so a changed country setting applies from the next
 * search.
 */
package com.ixtatia.mbappfamily.vehicleassignment.merchant.interactor

import com.ixtatia.mbappfamily.app.DealerSearchGeocoder
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbappfamily.utils.extensions.toOutletActivity
import com.ixtatia.mbappfamily.utils.extensions.withTokenOrNull
import com.ixtatia.mbcarkit.business.OutletsService
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.merchants.Merchants
import com.ixtatia.mbcarkit.business.model.merchants.Radius
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider

class MerchantSearchInteractorImpl(
    private val dealerSearchGeocoder: DealerSearchGeocoder? = null,
    private val tokenProvider: TokenProvider,
    private val outletsService: OutletsService,
    private val localeSettingsProvider: () -> UserLocaleSettings
) : MerchantSearchInteractor {

    override fun searchMerchants(input: String?, dealerRole: DealerRole?, callback: MerchantSearchInteractor.Callback) {
        // Without a token, no request is made and the caller gets an error.
        tokenProvider.withTokenOrNull { token ->
            token?.let { searchOutletsWithoutCoordinates(it, input, dealerRole, callback) }
                ?: callback.onError(null)
        }
    }

    /**
     * Searches without a location, so the service filters only by text, country and activity.
     */
    private fun searchOutletsWithoutCoordinates(
        token: String,
        input: String?,
        dealerRole: DealerRole?,
        callback: MerchantSearchInteractor.Callback
    ) {
        outletsService.fetchOutlets(
            accessToken = token,
            searchString = input?.trim(),
            countryCode = localeSettingsProvider().countryCode,
            coordinates = null,
            activity = dealerRole?.toOutletActivity()
        ).onComplete { merchants ->
            fetchOutletsOnComplete(merchants, input, callback)
        }.onFailure {
            MBLoggerKit.re("Failed to fetch merchants.", it)
            callback.onError(it)
        }
    }

    /**
     * Builds the same request as the coordinate-free variant but limits it to the given radius
     * around the coordinates. Results and failures take the same path.
     */
    private fun searchOutletsWithCoordinates(
        radius: Radius,
        geoCoordinates: GeoCoordinates,
        token: String,
        input: String?,
        dealerRole: DealerRole?,
        callback: MerchantSearchInteractor.Callback
    ) {
        outletsService.fetchOutlets(
            accessToken = token,
            searchString = input?.trim(),
            countryCode = localeSettingsProvider().countryCode,
            coordinates = geoCoordinates,
            radius = radius,
            activity = dealerRole?.toOutletActivity()
        ).onComplete { merchants ->
            fetchOutletsOnComplete(merchants, input, callback)
        }.onFailure {
            MBLoggerKit.re("Failed to fetch merchants.", it)
            callback.onError(it)
        }
    }

    /**
     * Both request variants share this completion handler, so empty and non-empty results are
     * reported the same way whichever request was made.
     */
    private fun fetchOutletsOnComplete(merchants: Merchants, input: String?, callback: MerchantSearchInteractor.Callback) {
        MBLoggerKit.d("Found ${merchants.merchants.size} merchants for $input.")
        if (merchants.merchants.isEmpty()) {
            callback.onNoMerchants()
        } else {
            callback.onMerchantsFound(merchants.merchants)
        }
    }

}
