/*
 * Converts the wire DTOs to the output models given to callers, copying each field one to one.
 * Assets and masked cards can also be converted back. An asset's nested card data goes through the
 * card mappers, and null data stays null. Both error shapes become an ErrorWrapperModel. The token
 * extension parses a JWT string into an InitToken.
 */
package com.drasazo.android.utils

import com.auth0.android.jwt.JWT
import com.drasazo.android.model.Asset
import com.drasazo.android.model.ErrorDto
import com.drasazo.android.model.ErrorDtoWrapper
import com.drasazo.android.model.InitToken
import com.drasazo.android.model.MaskedCard
import com.drasazo.android.model.Token
import com.drasazo.android.model.Tokenization
import com.drasazo.android.model.TokenizationErrorWrapper
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.model.output.CreditCardDataModel
import com.drasazo.android.model.output.ErrorModel
import com.drasazo.android.model.output.ErrorWrapperModel

/* MAPPING DTO = >   DOMAIN */

internal fun Asset.convertToFrontendModel() = AssetModel(
    id = id,
    createdAt = createdAt,
    type = type,
    recurring = recurring,
    consentGiven = consentGiven,
    invalid = invalid,
    data = data?.convertToFrontendModel()
)

/* MAPPING DOMAIN = >   DTO */

internal fun AssetModel.mapToModel() = Asset(
    id = id,
    createdAt = createdAt,
    type = type,
    recurring = recurring,
    consentGiven = consentGiven,
    invalid = invalid,
    data = data?.mapToModel()
)

/**
 * Used by the asset mapper for its data field; values pass through unchecked, with nothing
 * derived.
 */
internal fun MaskedCard.convertToFrontendModel(): CreditCardDataModel = CreditCardDataModel(
    brand = brand,
    firstDigits = firstDigits,
    lastDigits = lastDigits,
    expiryMonth = expiryMonth,
    expiryYear = expiryYear,
    holder = holder,
    expired = expired,
    qualified = qualified
)

/**
 * Inverse of the card mapper above, used when an AssetModel is turned back into an Asset.
 */
internal fun CreditCardDataModel.mapToModel(): MaskedCard = MaskedCard(
    brand = brand,
    firstDigits = firstDigits,
    lastDigits = lastDigits,
    expiryMonth = expiryMonth,
    expiryYear = expiryYear,
    holder = holder,
    expired = expired,
    qualified = qualified
)

internal fun ErrorDto.convertToFrontendModel(): ErrorModel = ErrorModel(
    id = id,
    type = type,
    sourcePath = sourcePath,
    message = message
)

/**
 * A null error list yields an empty array rather than null, and the order of the DTOs is kept.
 */
internal fun ErrorDtoWrapper.convertToFrontendModel(): ErrorWrapperModel = ErrorWrapperModel(
    errors = errors.orEmpty().map { dto -> dto.convertToFrontendModel() }.toTypedArray()
)

/**
 * A tokenization error carries a single error, so it becomes a one-element array with traceId as
 * id, code as type and no source path.
 */
internal fun TokenizationErrorWrapper.convertToFrontendModel(): ErrorWrapperModel =
    ErrorWrapperModel(
        errors = arrayOf(
            ErrorModel(
                id = this.traceId,
                type = this.code,
                sourcePath = null,
                message = this.message
            )
        )
    )

internal fun Token.verifyAndGetToken(): InitToken {
    return try {
        val jwt = JWT(value)
        // The non-null assertions make a missing sessionId, publicKey, merchantId, cardTokenUrl or
        // consentActive claim throw, and the catch below turns that into the format error.
        val sessionId = jwt.getClaim("sessionId").asString()!!
        val publicKey = jwt.getClaim("publicKey").asString()!!
        // providerId, namespaceId and tokenization have no assertion, so they reach InitToken as
        // null when absent.
        val providerId = jwt.getClaim("providerId").asString()
        val namespaceId = jwt.getClaim("namespaceId").asString()
        val merchantId = jwt.getClaim("merchantId").asString()!!
        val cardTokenUrl = jwt.getClaim("cardTokenUrl").asString()!!
        val consentActive = jwt.getClaim("consentActive").asBoolean()!!
        val tokenization = jwt.getClaim("tokenization").asObject(Tokenization::class.java)

        InitToken(
            consentActive, cardTokenUrl, sessionId, publicKey, merchantId, namespaceId, providerId, tokenization
        )
    } catch (exception: Exception) {
        // The cause is dropped, so a malformed string and a missing claim both surface with this
        // same message.
        throw IllegalArgumentException("Encoded token is not well formatted")
    }
}
