/*
 * Keeps agreements fetched by a subclass together with an accept flag per document id, which the
 * screens change and later turn into updates. loadAgreements must come first: it stores the
 * documents and resets each flag to the document's isAccepted. Until then, lookups return null,
 * the mandatory list is empty and the updates have no entries. Changes made through
 * changeAcceptanceStates, agreeToAll or disagreeToAll then feed rejectedMandatoryAgreements and
 * currentAgreementUpdates. Subclasses decide what is mandatory, how an update is built and whether
 * anything is sent.
 */
package com.ixtatia.mbappfamily.tou

import com.ixtatia.mbappfamily.utils.extensions.isAccepted
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdate
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Agreements that the user accepts or rejects one by one: keeps the loaded documents and the
 * user's decisions (initially as the service reports them) until they are sent.
 */
abstract class AcceptableAgreementsService<T : UserAgreement>(private val legalService: LegalService) {

    /**
     * Null until a fetch completes; a failed fetch leaves the previous agreements in place.
     */
    private var loaded: UserAgreements<T>? = null
    /**
     * A linked map keeps insertion order, so updates list the documents in the order of the
     * fetched list.
     */
    private val acceptance = linkedMapOf<String, Boolean>()

    fun loadAgreements(token: String, countryCode: String, locale: String): FutureTask<UserAgreements<T>, ResponseError<out RequestError>> {
        val task = TaskObject<UserAgreements<T>, ResponseError<out RequestError>>()
        executeFetch(token, countryCode, locale, legalService)
            .onComplete { agreements ->
                loaded = agreements
                // Cleared first so ids from an earlier load don't linger; with duplicate ids the
                // later document's flag wins.
                acceptance.clear()
                agreements.agreements.forEach { acceptance[it.documentId] = it.isAccepted }
                task.complete(agreements)
            }
            .onFailure { task.fail(it) }
        return task.futureTask()
    }

    fun agreementForId(id: String): T? = loaded?.agreements?.firstOrNull { it.documentId == id }

    fun getFilePath(id: String): String? = agreementForId(id)?.filePath

    /**
     * Ids not among the loaded documents are added as well, and their updates get an empty version
     * and locale.
     */
    fun changeAcceptanceStates(ids: List<String>, accepted: Boolean) = ids.forEach { acceptance[it] = accepted }

    /**
     * Acts only on ids already in the map, so before any load it does nothing.
     */
    fun agreeToAll() = changeAcceptanceStates(acceptance.keys.toList(), true)

    fun disagreeToAll() = changeAcceptanceStates(acceptance.keys.toList(), false)

    /** The mandatory documents that the user has not accepted. */
    val rejectedMandatoryAgreements: List<T>
        get() = loaded?.agreements.orEmpty().filter { it.isMandatory() && acceptance[it.documentId] != true }

    /** The user's decision on each loaded document. */
    fun currentAgreementUpdates(): UserAgreementUpdates = UserAgreementUpdates(
        loaded?.countryCode.orEmpty(),
        acceptance.map { (key, accepted) -> getAgreementUpdate(key, accepted, agreementForId(key)) }
    )

    /** Sends the decisions to the legal service; by default there is nothing to send. */
    open fun sendAgreements(token: String): FutureTask<Unit, ResponseError<out RequestError>> =
        TaskObject<Unit, ResponseError<out RequestError>>().apply { complete(Unit) }.futureTask()

    /**
     * Takes the version and locale from the loaded document, or empty strings when the id has
     * none.
     */
    protected open fun getAgreementUpdate(key: String, accepted: Boolean, document: T?): UserAgreementUpdate =
        UserAgreementUpdate(key, document?.documentVersion.orEmpty(), document?.locale.orEmpty(), accepted)

    protected abstract fun executeFetch(
        token: String,
        countryCode: String,
        locale: String,
        legalService: LegalService
    ): FutureTask<UserAgreements<T>, ResponseError<out RequestError>>

    protected abstract fun T.isMandatory(): Boolean
}
