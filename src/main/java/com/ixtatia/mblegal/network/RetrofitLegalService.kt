/*
 * Each public fetch method calls fetch with its kind and a create lambda that builds that kind's
 * agreement type. fetch calls LegalApi.documents and hands toTask a block that, for each returned
 * document, first runs store and then passes the document and its file path to create. The
 * resulting UserAgreements replaces the cache entry under key(kind, locale, countryCode), which
 * cached reads back. Each update method goes through accept, which sends the updates with a bearer
 * header to the acceptance path of its kind.
 */
package com.ixtatia.mblegal.network

import android.util.Base64
import com.ixtatia.mbingresskit.network.bearer
import com.ixtatia.mbingresskit.network.toTask
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.ToasUserAgreement
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementContentType
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mblegal.common.UserAgreements
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches and accepts agreements at the legal service. Each fetched document's content is stored
 * in [documentsDir] (its file path goes with the agreement), and each fetched set is kept as the
 * cached set of its kind, locale and country.
 */
internal class RetrofitLegalService(
    private val api: LegalApi,
    private val documentsDir: File
) : LegalService {

    /**
     * Keyed by key(), so a later fetch of the same kind, locale and country replaces the earlier
     * set; entries are only ever put, never removed.
     */
    private val cache = ConcurrentHashMap<String, UserAgreements<*>>()

    /**
     * Returns null until a fetch of that kind, locale and country has stored a set. The cast is
     * unchecked: asking for another element type than the one that kind was built with gives no
     * error here, only a ClassCastException once an element is read as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : UserAgreement> cached(kind: String, locale: String, countryCode: String): UserAgreements<T>? =
        cache[key(kind, locale, countryCode)] as UserAgreements<T>?

    override fun fetchLdssoTermsAndConditions(countryCode: String, jwtToken: String?, appId: String, versionId: String, locale: String) =
        fetch(LDSSO, jwtToken, countryCode, locale, appId, versionId) { document, path ->
            LdssoUserAgreement(document.documentId, document.documentVersion, document.locale, document.displayName, path,
                document.contentType, document.htmlText(), path?.let { File(it).readBytes() }, document.accepted)
        }

    /**
     * TOAS passes a null token, so fetch sends the request without an Authorization header.
     */
    override fun fetchToasTermsAndConditions(countryCode: String, locale: String) =
        fetch(TOAS, null, countryCode, locale) { document, path ->
            ToasUserAgreement(document.documentId, document.documentVersion, document.locale, document.displayName, path,
                document.contentType, document.htmlText(), document.accepted)
        }

    /**
     * SOE and NEW_VERSION differ only in the path segment; fetchSoe builds SoeUserAgreement for
     * both.
     */
    override fun fetchSOETermsAndConditions(token: String, countryCode: String, locale: String) = fetchSoe(SOE, token, countryCode, locale)

    override fun fetchNewVersionTermsAndConditions(token: String, countryCode: String, locale: String) =
        fetchSoe(NEW_VERSION, token, countryCode, locale)

    /**
     * A document without url gets an empty string rather than null.
     */
    override fun fetchNatconTermsAndConditions(token: String, countryCode: String, locale: String) =
        fetch(NATCON, token, countryCode, locale) { document, path ->
            NatconUserAgreement(document.documentId, document.documentVersion, document.locale, document.displayName, path,
                document.contentType, document.language, document.mandatory, document.url.orEmpty(), document.accepted)
        }

    override fun updateCiamAgreements(token: String, userAgreementUpdates: UserAgreementUpdates) = accept(CIAM, token, userAgreementUpdates)

    override fun updateCustomAgreements(token: String, userAgreementUpdates: UserAgreementUpdates) = accept(CUSTOM, token, userAgreementUpdates)

    override fun updateNatconAgreements(token: String, userAgreementUpdates: UserAgreementUpdates) = accept(NATCON, token, userAgreementUpdates)

    override fun updateNewVersionAgreements(token: String, userAgreementUpdates: UserAgreementUpdates) =
        accept(NEW_VERSION, token, userAgreementUpdates)

    /**
     * Only LDSSO passes an app id and version; the other kinds leave both null, and Retrofit
     * leaves null query values out of the URL.
     */
    override fun updateLdssoAgreements(authToken: String, userAgreementUpdates: UserAgreementUpdates, appId: String, appVersion: String) =
        accept(LDSSO, authToken, userAgreementUpdates, appId, appVersion)

    private fun fetchSoe(kind: String, token: String, countryCode: String, locale: String) =
        fetch(kind, token, countryCode, locale) { document, path ->
            SoeUserAgreement(document.documentId, document.documentVersion, document.locale, document.displayName, path,
                document.contentType, document.general, document.mandatory, document.accepted)
        }

    /**
     * A null token gives no header. A successful response with no body yields an empty agreement
     * list and null checkboxes rather than a failure.
     */
    private fun <T : UserAgreement> fetch(
        kind: String,
        token: String?,
        countryCode: String,
        locale: String,
        appId: String? = null,
        versionId: String? = null,
        create: (LegalDocument, String?) -> T
    ) = api.documents(kind, token?.let { bearer(it) }, countryCode, locale, appId, versionId).toTask { documents ->
        val agreements = documents?.documents.orEmpty().map { create(it, store(kind, it)) }
        // The cache is written only after every document has been stored and mapped, so if store
        // throws, the earlier cached set stays.
        UserAgreements(locale, countryCode, agreements, documents?.checkboxes)
            .also { cache[key(kind, locale, countryCode)] = it }
    }

    /**
     * The acceptance call returns no body, so the mapping block is empty.
     */
    private fun accept(kind: String, token: String, updates: UserAgreementUpdates, appId: String? = null, versionId: String? = null) =
        api.accept(kind, bearer(token), updates, appId, versionId).toTask { }

    /**
     * Writes the document's content to its file and returns the file's path, or null if it has no
     * content.
     */
    private fun store(kind: String, document: LegalDocument): String? {
        // Without content no file is written and create gets a null path; for LDSSO the bytes are
        // then null too.
        val content = document.content ?: return null
        val pdf = document.contentType == UserAgreementContentType.PDF
        // Characters other than letters, digits, underscore, dot and dash become underscores, e.g.
        // documentId "tc 1" and locale "de/DE" give "tc_1_de_DE". Two documents of one kind with
        // the same name share a file, and the later write wins.
        val name = "${document.documentId}_${document.locale}".replace(Regex("[^A-Za-z0-9_.-]"), "_")
        // Files go under documentsDir/<kind>/; PDF gets ".pdf", every other content type ".html".
        val file = File(File(documentsDir, kind), if (pdf) "$name.pdf" else "$name.html")
        // Creates the kind's folder on first use; writeBytes fails if it is missing.
        file.parentFile?.mkdirs()
        // PDF content is Base64 and is written decoded; a malformed string makes decode throw
        // IllegalArgumentException. Other content is written as UTF-8 text.
        file.writeBytes(if (pdf) Base64.decode(content, Base64.DEFAULT) else content.toByteArray())
        return file.path
    }

    /**
     * Only HTML content is passed on as text; for any other content type the agreement gets null.
     */
    private fun LegalDocument.htmlText() = content.takeIf { contentType == UserAgreementContentType.HTML }

    /**
     * E.g. kind "toas", locale "de_DE" and country "DE" give "toas/de_DE/DE".
     */
    private fun key(kind: String, locale: String, countryCode: String) = "$kind/$locale/$countryCode"

    /**
     * Each value is a path segment of the legal endpoints, the first part of a cache key and the
     * folder name of stored files.
     */
    companion object {
        const val CIAM = "ciam"
        const val CUSTOM = "custom"
        const val LDSSO = "ldsso"
        const val TOAS = "toas"
        const val SOE = "soe"
        const val NATCON = "natcon"
        const val NEW_VERSION = "newversion"
    }
}
