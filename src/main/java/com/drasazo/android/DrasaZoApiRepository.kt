/*
 * Calls the assets endpoints under the base URI and sends every request with an auth header built
 * from the token given at construction. Each method maps the HttpClient's Either into its own
 * Either and logs success or failure at debug level. getAssets merges the default asset into the
 * returned list. setDefaultAsset and deleteAsset address a single asset by its id.
 */
package com.drasazo.android

import android.net.Uri
import android.util.Log
import com.drasazo.android.model.Asset
import com.drasazo.android.model.AssetsList
import com.drasazo.android.model.Token
import com.drasazo.android.utils.HttpClient

class DrasaZoApiRepository internal constructor(
        private val httpClient: HttpClient,
        private val baseUri: BaseUri,
        private val initToken: Token) {

    companion object {
        const val LOG_TAG = "DrasaZoApiRepo"

        /**
         * appendPath adds "assets" as an encoded path segment, and later appendPath calls extend
         * the same path; setDefaultAsset, for example, yields assets/<id>/default.
         */
        private fun baseAssetsUriBuilder(baseUri: BaseUri): Uri.Builder {
            return Uri.parse(baseUri.uri).buildUpon()
                    .appendPath("assets")
        }
    }

    suspend fun getAssets(): Either<Error, List<Asset>> {
        return when (val assetsListResponse = httpClient.getJson(baseAssetsUriBuilder(baseUri).build().toString(), HttpClient.createAuthHeader(initToken.value), AssetsList::class.java)) {
            is Either.Value -> {
                Log.d(LOG_TAG, "Got assets list: ${assetsListResponse.right.assets}")

                // The assets are copied into a mutable list so that the default asset can be
                // appended without changing the response object.
                val assetsList = assetsListResponse.right.assets.toMutableList()

                // The default asset is appended to the list, flagged as default
                assetsListResponse.right.defaultAsset?.let { defaultAsset ->
                    if (defaultAsset.id != null) {
                        // The fields are copied in order, and the final true flags the entry as
                        // the default. No duplicate check is made, so a default asset that is also
                        // in assets appears twice.
                        assetsList.add(
                            Asset(
                                defaultAsset.id,
                                defaultAsset.createdAt,
                                defaultAsset.type,
                                defaultAsset.recurring,
                                defaultAsset.consentGiven,
                                defaultAsset.invalid,
                                defaultAsset.data,
                                true
                            )
                        )
                    }
                }

                return Either.Value(assetsList)
            }
            is Either.Error -> {
                // The let only logs; the HttpClient error passes through unchanged.
                return Either.Error(assetsListResponse.left.let {
                    Log.d(LOG_TAG, "Can't get asset list: $it")
                    assetsListResponse.left
                })
            }
        }
    }

    suspend fun setDefaultAsset(assetId: String): Either<Error, Asset> {
        // Sends a PUT to assets/<id>/default and deserializes the reply as the updated Asset.
        return when (val assetResponse = httpClient.httpRequest(
                null,
                HttpClient.createAuthHeader(initToken.value),
                null,
                baseAssetsUriBuilder(baseUri).appendPath(assetId).appendPath("default").build().toString(),
                HttpClient.Companion.RequestType.PUT,
                Asset::class.java)
        ) {
            is Either.Value -> {
                Log.d(LOG_TAG, "New default asset was set: ${assetResponse.right}")
                Either.Value(assetResponse.right)
            }
            is Either.Error -> {
                Log.d(LOG_TAG, "Can't set default asset: ${assetResponse.left}")
                Either.Error(assetResponse.left)
            }
        }
    }

    /**
     * Sends a DELETE to assets/<id> and returns the response body as a String.
     */
    suspend fun deleteAsset(assetId: String): Either<Error, String> {
        return when (val assetResponse = httpClient.httpRequest(
                null,
                HttpClient.createAuthHeader(initToken.value),
                null,
                baseAssetsUriBuilder(baseUri).appendPath(assetId).build().toString(),
                HttpClient.Companion.RequestType.DELETE,
                String::class.java)
        ) {
            is Either.Value -> {
                Log.d(LOG_TAG, "Asset deleted $assetId")
                Either.Value(assetResponse.right)
            }
            is Either.Error -> {
                Log.d(LOG_TAG, "Cant delete asset $assetId, ${assetResponse.left}")
                Either.Error(assetResponse.left)
            }
        }
    }
}
