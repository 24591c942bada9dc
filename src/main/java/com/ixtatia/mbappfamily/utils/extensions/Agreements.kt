/*
 * Extensions over the legal library's agreement types: whether a document is accepted, the update
 * that accepts it, content checks, and conversions into the app's checkbox and locale models.
 * Acceptance is read from each agreement type's own field, and any other type counts as not
 * accepted. As a result, generalAgreementsAccepted is true when no general agreement exists at
 * all.
 */
package com.ixtatia.mbappfamily.utils.extensions

import android.text.Html
import android.text.Spanned
import com.ixtatia.mbappfamily.registration.model.DisplayableAgreementCheckbox
import com.ixtatia.mblegal.common.AgreementCheckbox
import com.ixtatia.mblegal.common.CiamUserAgreement
import com.ixtatia.mblegal.common.CustomUserAgreement
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.ToasUserAgreement
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementContentType
import com.ixtatia.mblegal.common.UserAgreementUpdate
import com.ixtatia.mblegal.common.UserAgreements

/** Whether the user has accepted the document, as the legal service reports it. */
val UserAgreement.isAccepted: Boolean
    get() = when (this) {
        is CiamUserAgreement -> acceptedByUser
        is CustomUserAgreement -> isAccepted
        is LdssoUserAgreement -> isAccepted
        is NatconUserAgreement -> isAccepted
        is SoeUserAgreement -> isAccepted
        is ToasUserAgreement -> isAccepted
        else -> false
    }

/** The update that accepts this document in its version. */
fun UserAgreement.accept(): UserAgreementUpdate = UserAgreementUpdate(documentId, documentVersion.orEmpty(), locale, true)

fun UserAgreement.hasPdf(): Boolean = contentType == UserAgreementContentType.PDF

/**
 * A blank originalUrl means the consent has no web page.
 */
fun NatconUserAgreement.hasWebContent(): Boolean = originalUrl.isNotBlank()

/** The general service terms (those of every service) are all accepted. */
fun UserAgreements<SoeUserAgreement>.generalAgreementsAccepted(): Boolean =
    agreements.filter { it.generalUserAgreement }.all { it.isAccepted }

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.toHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/**
 * Every checkbox starts unticked whatever the service says, and a missing text becomes empty.
 */
fun AgreementCheckbox.toDisplayableAgreementCheckbox() = DisplayableAgreementCheckbox(
    id = id,
    text = text.orEmpty(),
    documentIds = entries.map { it.documentId },
    checked = false
)

fun com.ixtatia.mbingresskit.common.Country.toLocaleModel() =
    com.ixtatia.mbappfamily.registration.locale.model.LocaleModel(countryCode, countryName)

/** A language of a country; null without a code. */
fun com.ixtatia.mbingresskit.common.CountryLocale.toLocaleModel() =
    localeCode.takeIf { it.isNotBlank() }?.let {
        // Without a locale name, the language's name comes from the tag, written in the device's
        // default language.
        com.ixtatia.mbappfamily.registration.locale.model.LocaleModel(it, localeName ?: java.util.Locale.forLanguageTag(it).displayLanguage)
    }
