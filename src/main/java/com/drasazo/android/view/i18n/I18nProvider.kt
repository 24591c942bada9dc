/*
 * Loads translation JSON through a caller-supplied loader and turns it into a flat map of UI
 * strings for one locale. The bundled default file is always parsed, and an optional custom file
 * is parsed too; both are parsed once during construction. mapForLocale takes the locale's subtree
 * from the custom and default data, and the default data's en_GB subtree as a last resort.
 * Translation then resolves each UI key through a dotted path using byPath, trying custom, then
 * default, then fallback, and finally the empty string.
 */
package com.drasazo.android.view.i18n

import androidx.core.text.HtmlCompat
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import java.io.InputStream

/**
 * Any exception thrown by loadResource or by JSON parsing escapes from the constructor, so a bad
 * resource name or malformed file prevents the provider from being created.
 */
internal class I18nProvider(
    loadResource: (String) -> InputStream,
    i18nFileUrl: String?,
) {
    companion object {
        /**
         * Top-level key in the default file whose subtree answers any path that the requested
         * locale lacks.
         */
        private const val DEFAULT_LOCALE = "en_GB"

        /**
         * Resource name handed to loadResource for the bundled translations.
         */
        private const val DEFAULT_LANGUAGE_FILE = "translations.json"

        // Credit Card form
        const val KEY_CC_FORM_HEADLINE = "creditCardFormHeadline"
        /**
         * The KEY_ constants are keys of the map returned by mapForLocale, not JSON paths;
         * Translation chooses the path read for each, e.g. KEY_CC_FORM_HOLDER_NAME_LABEL reads
         * strCCHolder.
         */
        const val KEY_CC_FORM_HOLDER_NAME_LABEL = "creditCardFormHolderNameLabel"
        const val KEY_CC_FORM_HOLDER_NAME_PLACEHOLDER = "creditCardFormHolderNamePlaceholder"
        const val KEY_CC_FORM_NUMBER_LABEL = "creditCardFormNumberLabel"
        const val KEY_CC_FORM_NUMBER_PLACEHOLDER = "creditCardFormNumberPlaceholder"
        const val KEY_CC_FORM_EXPIRY_YEAR_LABEL = "creditCardFormExpiryYearLabel"
        const val KEY_CC_FORM_EXPIRY_YEAR_PLACEHOLDER = "creditCardFormExpiryYearPlaceholder"
        const val KEY_CC_FORM_EXPIRY_MONTH_LABEL = "creditCardFormExpiryMonthLabel"
        const val KEY_CC_FORM_EXPIRY_MONTH_PLACEHOLDER = "creditCardFormExpiryMonthPlaceholder"
        const val KEY_CC_FORM_CVC_LABEL = "creditCardFormCvcLabel"
        const val KEY_CC_FORM_CVC_PLACEHOLDER = "creditCardFormCvcPlaceholder"
        const val KEY_CC_FORM_SUBMIT_LABEL = "creditCardFormSubmitLabel"
        const val KEY_CC_FORM_SCAN_LABEL = "creditCardFormScanLabel"
        const val KEY_CC_FORM_BACK_LABEL = "creditCardFormBackLabel"
        const val KEY_CC_FORM_CONSENT_LABEL = "creditCardFormConsentLabel"
        const val KEY_CC_FORM_CONSENT_LINK = "creditCardFormConsentLink"

        // Form errors
        const val KEY_ERR_EMPTY = "errorsEmpty"
        const val KEY_ERR_TOO_SHORT = "errorsTooShort"
        const val KEY_ERR_DATE_PAST = "errorDateInThePast"
        const val KEY_ERR_ONLY_NUMBERS = "errorOnlyNumbersAllowed"
        const val KEY_ERR_MONTH_RANGE = "errorMonthMustBeInRange"
        const val KEY_ERR_PAN_INVALID = "errorPanInvalid"
        const val KEY_ERR_PAN_LENGTH = "errorPanLength"
        const val KEY_ERR_CVC_INVALID = "errorCvcInvalid"
        const val KEY_ERR_EXPIRATION_DATES_INVALID = "errorExpirationDatesInvalid"

        // Credit Card help buttons
        const val KEY_INFO_BTN_EXPIRY_TITLE = "infoButtonsExpiryTitle"
        const val KEY_INFO_BTN_EXPIRY_MESSAGE = "infoButtonsExpiryMessage"
        const val KEY_INFO_BTN_CVV_TITLE = "infoButtonsCvvTitle"
        const val KEY_INFO_BTN_CVV_MESSAGE = "infoButtonsCvvMessage"

        // Asset list
        const val KEY_ASSET_LIST_EMPTY = "assetEmptyList"
        const val KEY_ASSET_LIST_ERROR = "assetNetworkError"
        const val KEY_ASSET_LIST_TITLE = "assetListHeader"
        const val KEY_ASSET_LIST_DEFAULT = "assetListDefault"
        const val KEY_ASSET_LIST_CANCEL = "assetListCancel"
        const val KEY_ASSET_LIST_SUCCESS = "assetListSuccess"
        const val KEY_ASSET_LIST_DELETE_CONF = "assetListDeleteConfirmation"
        const val KEY_ASSET_LIST_DELETE = "assetListDelete"
        const val KEY_ASSET_LIST_OK = "assetListOK"
        const val KEY_ASSET_LIST_CARDHOLDER = "assetCardholder"
        const val KEY_ASSET_LIST_SET_DEFAULT_CONF = "assetListSetDefaultConfirmation"
        const val KEY_ASSET_LIST_SET_DEFAULT = "assetListSetDefault"
        const val KEY_ASSET_LIST_PAYMENT_METHOD = "assetSelectPaymentMethod"
    }

    private val defaultI18n: JsonElement
    /**
     * When no custom file is given this holds an empty JsonObject, so mapForLocale can still call
     * asJsonObject on it and simply gets null for every locale.
     */
    private var customI18n: JsonElement

    /**
     * Each call builds a fresh map. If either file's root is not a JSON object, asJsonObject
     * throws. A locale absent from both files, such as "de_DE", gives null custom and default
     * subtrees, so every value comes from en_GB or is "".
     */
    fun mapForLocale(localeString: String) =
        Translation(
            customI18n.asJsonObject.get(localeString),
            defaultI18n.asJsonObject.get(localeString),
            defaultI18n.asJsonObject[DEFAULT_LOCALE],
        ).map

    /**
     * use closes the reader and the underlying stream even when parsing throws; parse errors still
     * propagate to the caller.
     */
    private fun parseJson(inputStream: InputStream): JsonElement {
        return JsonReader(inputStream.bufferedReader()).use { reader ->
            JsonParser().parse(reader)
        }
    }

    class Translation(
        private val custom: JsonElement?,
        private val default: JsonElement?,
        private val fallback: JsonElement?,
    ) {
        /**
         * Filled once in init with one entry for every KEY_ constant; because getValue falls back
         * to "", no value is ever null.
         */
        internal val map = HashMap<String, String>()

        init {
            // Credit Card form
            map[KEY_CC_FORM_HEADLINE] = getValue("creditCardFormHeadline")
            map[KEY_CC_FORM_HOLDER_NAME_LABEL] = getValue("strCCHolder")
            map[KEY_CC_FORM_HOLDER_NAME_PLACEHOLDER] = getValue("creditCardForm.holderName.placeholder")
            map[KEY_CC_FORM_NUMBER_LABEL] = getValue("strCCNumber")
            map[KEY_CC_FORM_NUMBER_PLACEHOLDER] = getValue("creditCardForm.number.placeholder")
            map[KEY_CC_FORM_EXPIRY_YEAR_LABEL] = getValue("strCCYear")
            map[KEY_CC_FORM_EXPIRY_YEAR_PLACEHOLDER] = getValue("creditCardForm.expiryYear.placeholder")
            map[KEY_CC_FORM_EXPIRY_MONTH_LABEL] = getValue("strCCMonth")
            map[KEY_CC_FORM_EXPIRY_MONTH_PLACEHOLDER] = getValue("creditCardForm.expiryMonth.placeholder")
            map[KEY_CC_FORM_CVC_LABEL] = getValue("strCCcvc")
            map[KEY_CC_FORM_CVC_PLACEHOLDER] = getValue("creditCardForm.cvc.placeholder")
            map[KEY_CC_FORM_SUBMIT_LABEL] = getValue("btnGoOn")
            map[KEY_CC_FORM_SCAN_LABEL] = getValue("btnScanCard")
            map[KEY_CC_FORM_BACK_LABEL] = getValue("btnBack")
            map[KEY_CC_FORM_CONSENT_LABEL] = getValue("strCCinfo")
            // The text is parsed as HTML, and toString keeps only the visible characters, so tags
            // and link targets are dropped from the stored string.
            map[KEY_CC_FORM_CONSENT_LINK] = HtmlCompat.fromHtml(getValue("strConsentGivenTxt"), 0).toString()

            // Form errors
            map[KEY_ERR_EMPTY] = getValue("formErrors.missing")
            map[KEY_ERR_TOO_SHORT] = getValue("formErrors.tooShort")
            map[KEY_ERR_DATE_PAST] = getValue("strJSDateInPast")
            map[KEY_ERR_ONLY_NUMBERS] = getValue("formErrors.wrongFormat")
            // Reads the same path as KEY_ERR_ONLY_NUMBERS, so both keys map to identical text.
            map[KEY_ERR_MONTH_RANGE] = getValue("formErrors.wrongFormat")
            // Two lookups are joined with a space; if one is missing the result keeps a stray
            // space, e.g. "" and "X" give " X".
            map[KEY_ERR_PAN_INVALID] =
                "${getValue("ErrorCodeDescription.Description1")} ${getValue("ErrorCodeDescription.Description2")}"
            // Uses the same two paths as KEY_ERR_PAN_INVALID, so both keys map to the same
            // message.
            map[KEY_ERR_PAN_LENGTH] =
                "${getValue("ErrorCodeDescription.Description1")} ${getValue("ErrorCodeDescription.Description2")}"
            map[KEY_ERR_CVC_INVALID] =
                "${getValue("ErrorCodeDescription.Description1")} ${getValue("ErrorCodeDescription.Description6")}"
            map[KEY_ERR_EXPIRATION_DATES_INVALID] =
                "${getValue("ErrorCodeDescription.Description1")} ${getValue("ErrorCodeDescription.Description4")}"

            // Credit Card helpButtons
            map[KEY_INFO_BTN_EXPIRY_TITLE] = getValue("strCCDate")
            map[KEY_INFO_BTN_EXPIRY_MESSAGE] = getValue("helpExpDate")
            // Shares the strCCcvc path with KEY_CC_FORM_CVC_LABEL.
            map[KEY_INFO_BTN_CVV_TITLE] = getValue("strCCcvc")
            map[KEY_INFO_BTN_CVV_MESSAGE] = getValue("helpCVV")

            // Assets
            map[KEY_ASSET_LIST_CARDHOLDER] = getValue("assetCardholder")
            map[KEY_ASSET_LIST_EMPTY] = getValue("assetEmptyList")
            map[KEY_ASSET_LIST_ERROR] = getValue("assetNetworkError")
            map[KEY_ASSET_LIST_TITLE] = getValue("assetListHeader")
            map[KEY_ASSET_LIST_PAYMENT_METHOD] = getValue("assetSelectPaymentMethod")
            map[KEY_ASSET_LIST_SET_DEFAULT] = getValue("assetListSetDefault")
            map[KEY_ASSET_LIST_SET_DEFAULT_CONF] = getValue("assetListSetDefaultConfirmation")
            map[KEY_ASSET_LIST_OK] = getValue("assetListOK")
            map[KEY_ASSET_LIST_CANCEL] = getValue("assetListCancel")
            map[KEY_ASSET_LIST_DELETE] = getValue("assetListDelete")
            map[KEY_ASSET_LIST_DELETE_CONF] = getValue("assetListDeleteConfirmation")
            map[KEY_ASSET_LIST_DEFAULT] = getValue("assetListDefault")
            map[KEY_ASSET_LIST_SUCCESS] = getValue("assetListSuccess")
        }

        // Looks the path up in the custom, then the default, then the fallback translations.
        private fun getValue(path: String): String {
            // byPath reports a miss as JsonNull, and takeIf turns that into null so the elvis
            // moves on to the next tier. Each path is resolved on its own, so a partial custom
            // file mixes with default text. A path that lands on a JSON object makes asString
            // throw, and that exception is not caught here.
            return custom?.byPath(path)?.takeIf { it !is JsonNull }?.asString
                ?: default?.byPath(path)?.takeIf { it !is JsonNull }?.asString
                ?: fallback?.byPath(path)?.takeIf { it !is JsonNull }?.asString
                ?: ""
        }
    }

    /**
     * An empty i18nFileUrl is treated like null, so only a non-empty value causes a second
     * loadResource call.
     */
    init {
        defaultI18n = parseJson(loadResource(DEFAULT_LANGUAGE_FILE))
        customI18n =
            if (i18nFileUrl.isNullOrEmpty()) {
                JsonObject()
            } else {
                parseJson(loadResource(i18nFileUrl))
            }
    }
}

/**
 * Every segment except the last must name a nested object. For example, "formErrors.tooShort"
 * splits into ["formErrors", "tooShort"], descends into formErrors and returns its tooShort
 * member. A path with no dot skips the loop, and keys that contain dots cannot be reached.
 */
fun JsonElement.byPath(path: String): JsonElement {
    // A missing intermediate key makes get return null, so asJsonObject fails, and a non-object
    // receiver also throws; the catch turns both cases into JsonNull.
    return try {
        val keys = path.split(".")
        var currentObject = this.asJsonObject
        for (key in keys.subList(0, keys.size - 1)) {
            currentObject = currentObject.get(key).asJsonObject
        }
        // A missing final key yields JsonNull instead of null, keeping the return type non-null
        // for the takeIf checks in getValue.
        currentObject.get(keys.last()) ?: JsonNull.INSTANCE
    } catch (e: Exception) {
        JsonNull.INSTANCE
    }
}
