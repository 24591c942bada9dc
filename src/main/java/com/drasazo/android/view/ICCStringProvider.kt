/*
 * Declares the localized text that the card form and the saved-asset list need, as read-only
 * string properties. The properties cover labels and placeholders for card number, expiry, CVC and
 * holder name, titles and messages for the info buttons, validation error messages, and the list's
 * titles, actions and confirmations. Implementations supply every string; nothing here computes or
 * checks a value.
 */
package com.drasazo.android.view

interface ICCStringProvider {
    val creditCardFormScanLabel: String
    val creditCardFormNumberLabel: String
    val creditCardFormNumberPlaceholder: String
    val creditCardFormExpiryMonthLabel: String
    val creditCardFormExpiryMonthPlaceholder: String
    val creditCardFormExpiryYearLabel: String
    val creditCardFormExpiryYearPlaceholder: String
    val creditCardFormCvcLabel: String
    val creditCardFormCvcPlaceholder: String
    val creditCardFormHolderNameLabel: String
    val creditCardFormHolderNamePlaceholder: String
    val creditCardFormHeadline: String
    val creditCardFormSubmitLabel: String
    val creditCardFormBackLabel: String
    val creditCardFormConsentLabel: String
    /**
     * The consent link is a separate string from the consent label.
     */
    val creditCardFormConsentLink: String
    /**
     * A title and message pair for each of the two info buttons, CVV and expiry.
     */
    val infoButtonCvvTitle: String
    val infoButtonCvvMessage: String
    val infoButtonExpiryTitle: String
    val infoButtonExpiryMessage: String
    val errorsEmpty: String
    val errorsTooShort: String
    val errorsCVCInvalid: String
    val errorsPanInvalid: String
    val errorsPanTooShort: String
    val errorsExpirationDatesInvalid: String
    val placeholderTooShort: String
    val errorMonthMustBeInRange: String
    val errorDateInThePast: String
    val errorOnlyNumbersAllowed: String
    /**
     * Texts for the saved-asset list, including the confirmations for set-default and delete.
     */
    val assetListTitle: String
    val assetListCardHolder: String
    val assetListPaymentMethods: String
    val assetListDefault: String
    val assetListOK: String
    val assetListSetDefault: String
    val assetListSetDefaultConfirmation: String
    val assetListSuccess: String
    val assetListError: String
    val assetListDelete: String
    val assetListDeleteConfirmation: String
    val assetListEmpty: String
    val assetListCancel: String
}
