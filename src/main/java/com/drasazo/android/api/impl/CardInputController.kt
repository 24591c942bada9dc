/*
 * Runs in four stages on one HttpClient: it builds the encrypted tokenize request, posts it to the
 * URL carried in the verified init token, posts an asset intent to the base URI with the init
 * token as authorization, and hands the resulting transaction id to a ThreedsFlow. Each stage
 * returns early through onError, so a later stage runs only after the earlier ones gave a value.
 * The final asset is fetched only from the 3-D Secure success callback.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.util.Base64
import com.drasazo.android.BaseUri
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.Asset
import com.drasazo.android.model.AssetIntent
import com.drasazo.android.model.AssetIntentRequest
import com.drasazo.android.model.CaptureCardParams
import com.drasazo.android.model.Token
import com.drasazo.android.model.TokenizeRequest
import com.drasazo.android.model.TokenizedCreditCard
import com.drasazo.android.model.TransactionQueryParam
import com.drasazo.android.utils.Encryption
import com.drasazo.android.utils.HttpClient
import com.drasazo.android.utils.HttpClientFactory
import com.drasazo.android.utils.JsonParser
import com.drasazo.android.utils.countryLanguage
import com.drasazo.android.utils.verifyAndGetToken
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

/**
 * Stores a card as an asset: the card is encrypted with the init token's public key and tokenized
 * at the token's card token URL, the asset is created from that token, and its transaction goes
 * through 3-D Secure. onSuccess gets the asset once the transaction is authorized; every failure
 * goes to onError.
 */
class CardInputController(
    private val baseUri: BaseUri,
) {

    internal suspend fun createAsset(
        activity: Activity,
        params: CaptureCardParams,
        onSuccess: (Asset) -> Unit,
        onError: (Error) -> Unit,
        threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks,
    ) {
        // A fresh client is made for each call, and the auth header is built from the raw init
        // token string before that token has been verified.
        val httpClient = HttpClientFactory.createHttpClient()
        val authHeader = HttpClient.createAuthHeader(params.initToken)

        // The pair holds the tokenize URL first and the request body second. Any exception from
        // verifying the token, decoding the Base64 key, building the RSA key or encrypting the
        // card JSON ends the call with a GenericError wrapping it.
        val tokenizeRequest = try {
            val initToken = Token(params.initToken).verifyAndGetToken()
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(initToken.publicKey, Base64.DEFAULT)))
            val encryptedCard = Encryption(publicKey)
                .encryptData(JsonParser.toJson(params.card).toByteArray(Charsets.UTF_8))
            initToken.cardTokenUrl to TokenizeRequest(initToken.sessionId, Base64.encodeToString(encryptedCard, Base64.NO_WRAP))
        } catch (e: Exception) {
            return onError(Error.RuntimeError.GenericError(e))
        }

        // No auth header goes with the tokenize request, unlike the asset requests below, which
        // pass authHeader in the same place.
        val cardToken = when (val response = httpClient.postOrPutJson(
            null, tokenizeRequest.second, tokenizeRequest.first,
            HttpClient.Companion.RequestType.POST, TokenizedCreditCard::class.java
        )) {
            is Either.Value -> response.right.token
            is Either.Error -> return onError(response.left)
        }

        // The same device information goes into the asset intent and into the 3-D Secure
        // parameters.
        val deviceInformation = params.deviceInformation ?: ThreedsFlow.getDeviceInformation(activity)
        val assetIntentRequest = AssetIntentRequest(
            cseToken = cardToken,
            initToken = params.initToken,
            locale = params.locale.countryLanguage(),
            consentGiven = params.assetOptions.storeAsset,
            captureOnlyDebit = false,
            deviceInformation = deviceInformation
        )
        val assetIntent = when (val response = httpClient.postOrPutJson(
            authHeader, assetIntentRequest, baseUri + "assets",
            HttpClient.Companion.RequestType.POST, AssetIntent::class.java
        )) {
            is Either.Value -> response.right
            is Either.Error -> return onError(response.left)
        }

        // On success the asset is read back by its id, and either result goes to the matching
        // callback. A failure without an error becomes a GenericError naming the transaction id.
        ThreedsFlow.Builder(
            baseUri,
            activity,
            ThreedsFlow.ThreedsFlowParams(TransactionQueryParam(assetIntent.transactionId), deviceInformation)
        )
            .withHooks(threedsFlowHooks)
            .onTransactionSuccess { _, _ ->
                httpClient.getJson(baseUri + "assets/${assetIntent.assetId}", authHeader, Asset::class.java)
                    .either(onError, onSuccess)
            }
            .onFailure { _, transactionQueryParam, error ->
                onError(error ?: Error.RuntimeError.GenericError(IllegalStateException("3-D Secure failed: ${transactionQueryParam.id}")))
            }
            .build()
            .execute()
    }
}
