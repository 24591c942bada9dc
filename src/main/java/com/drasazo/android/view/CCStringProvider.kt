/*
 * Supplies the card form, validation, info button and asset list texts by looking each one up
 * under a fixed key in a map given at construction. Every getter reads the map again on each
 * access, so nothing is cached and later changes to the map are seen. A missing key or null value
 * gives an empty string, never null. CaptureCardActivity builds it from an Intent extra and shares
 * it with the view model and data binding.
 */
package com.drasazo.android.view

import java.util.HashMap

/**
 * Keys and values are untyped; each getter casts the value to String?, so the map must hold
 * Strings under the keys read here.
 */
open class CCStringProvider(private val map: HashMap<*, *>) : ICCStringProvider {
    /**
     * Example of the shared fallback: with an empty map this returns "" rather than null.
     */
    override val creditCardFormHeadline: String
        get() = map["creditCardFormHeadline"] as String? ?: ""

    override val creditCardFormHolderNameLabel: String
        get() = map["creditCardFormHolderNameLabel"] as String? ?: ""

    override val creditCardFormHolderNamePlaceholder: String
        get() = map["creditCardFormHolderNamePlaceholder"] as String? ?: ""

    override val creditCardFormNumberLabel: String
        get() = map["creditCardFormNumberLabel"] as String? ?: ""

    override val creditCardFormNumberPlaceholder: String
        get() = map["creditCardFormNumberPlaceholder"] as String? ?: ""

    override val creditCardFormExpiryYearLabel: String
        get() = map["creditCardFormExpiryYearLabel"] as String? ?: ""

    override val creditCardFormExpiryYearPlaceholder: String
        get() = map["creditCardFormExpiryYearPlaceholder"] as String? ?: ""

    override val creditCardFormExpiryMonthLabel: String
        get() = map["creditCardFormExpiryMonthLabel"] as String? ?: ""

    override val creditCardFormExpiryMonthPlaceholder: String
        get() = map["creditCardFormExpiryMonthPlaceholder"] as String? ?: ""

    override val creditCardFormCvcLabel: String
        get() = map["creditCardFormCvcLabel"] as String? ?: ""

    override val creditCardFormCvcPlaceholder: String
        get() = map["creditCardFormCvcPlaceholder"] as String? ?: ""

    override val creditCardFormSubmitLabel: String
        get() = map["creditCardFormSubmitLabel"] as String? ?: ""

    override val creditCardFormScanLabel: String
        get() = map["creditCardFormScanLabel"] as String? ?: ""

    override val creditCardFormBackLabel: String
        get() = map["creditCardFormBackLabel"] as String? ?: ""

    override val creditCardFormConsentLabel: String
        get() = map["creditCardFormConsentLabel"] as String? ?: ""

    override val creditCardFormConsentLink: String
        get() = map["creditCardFormConsentLink"] as String? ?: ""

    override val errorsEmpty: String
        get() = map["errorsEmpty"] as String? ?: ""

    override val errorsTooShort: String
        get() = map["errorsTooShort"] as String? ?: ""

    override val errorDateInThePast: String
        get() = map["errorDateInThePast"] as String? ?: ""

    override val errorOnlyNumbersAllowed: String
        get() = map["errorOnlyNumbersAllowed"] as String? ?: ""

    override val errorMonthMustBeInRange: String
        get() = map["errorMonthMustBeInRange"] as String? ?: ""

    /**
     * From here several keys differ from their property names; this one reads errorCvcInvalid.
     * Renaming a property does not change what is looked up, and it is the string literal that
     * must match the map.
     */
    override val errorsCVCInvalid: String
        get() = map["errorCvcInvalid"] as String? ?: ""

    override val errorsExpirationDatesInvalid: String
        get() = map["errorExpirationDatesInvalid"] as String? ?: ""

    override val errorsPanInvalid: String
        get() = map["errorPanInvalid"] as String? ?: ""

    /**
     * Reads errorPanLength, not a key named after the property.
     */
    override val errorsPanTooShort: String
        get() = map["errorPanLength"] as String? ?: ""

    /**
     * All four info button keys use the plural prefix infoButtons.
     */
    override val infoButtonExpiryTitle: String
        get() = map["infoButtonsExpiryTitle"] as String? ?: ""

    override val infoButtonExpiryMessage: String
        get() = map["infoButtonsExpiryMessage"] as String? ?: ""

    override val infoButtonCvvTitle: String
        get() = map["infoButtonsCvvTitle"] as String? ?: ""

    override val infoButtonCvvMessage: String
        get() = map["infoButtonsCvvMessage"] as String? ?: ""

    /**
     * Ignores the map; the backslash escapes Kotlin's string template, so the result is the
     * literal text ${minLength}, not an interpolated value.
     */
    override val placeholderTooShort: String
        get() = "\${minLength}"

    /**
     * This and the next four asset texts read keys unlike their names, such as assetNetworkError
     * for assetListError; from assetListCancel on, key and name match.
     */
    override val assetListCardHolder: String
        get() = map["assetCardholder"] as String? ?: ""

    override val assetListEmpty: String
        get() = map["assetEmptyList"] as String? ?: ""

    override val assetListError: String
        get() = map["assetNetworkError"] as String? ?: ""

    override val assetListPaymentMethods: String
        get() = map["assetSelectPaymentMethod"] as String? ?: ""

    override val assetListTitle: String
        get() = map["assetListHeader"] as String? ?: ""

    override val assetListCancel: String
        get() = map["assetListCancel"] as String? ?: ""

    override val assetListDelete: String
        get() = map["assetListDelete"] as String? ?: ""

    override val assetListDeleteConfirmation: String
        get() = map["assetListDeleteConfirmation"] as String? ?: ""

    override val assetListOK: String
        get() = map["assetListOK"] as String? ?: ""

    override val assetListSetDefault: String
        get() = map["assetListSetDefault"] as String? ?: ""

    override val assetListSetDefaultConfirmation: String
        get() = map["assetListSetDefaultConfirmation"] as String? ?: ""

    override val assetListDefault: String
        get() = map["assetListDefault"] as String? ?: ""

    override val assetListSuccess: String
        get() = map["assetListSuccess"] as String? ?: ""
}
