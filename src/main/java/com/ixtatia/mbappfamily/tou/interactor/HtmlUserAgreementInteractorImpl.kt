package com.ixtatia.mbappfamily.tou.interactor

import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.ldsso.LdssoAgreementsHtmlLoader
import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Loads one LDSSO document (found by a part of its id, such as "eula") with its HTML content.
 */
class HtmlUserAgreementInteractorImpl(
    internal val htmlLoader: LdssoAgreementsHtmlLoader,
    internal val userLocale: String,
    internal val countryCode: String
) {

    /** The file of a document and, when it is HTML, its content. */
    data class HtmlUserAgreementData(val filePath: String?, val htmlContent: HtmlUserAgreementContent?)

    fun loadAgreement(agreementType: String): FutureTask<HtmlUserAgreementData, Unit> {
        val task = TaskObject<HtmlUserAgreementData, Unit>()
        htmlLoader.fetchAgreements(userLocale, countryCode, true)
            .onComplete(AgreementTypeHandler(this, agreementType, task))
            .onFailure(AgreementsFailureHandler(task))
        return task
    }
}

/** Picks [agreement] again out of freshly loaded agreements, or keeps it. */
class AgreementAccessor(private val agreement: LdssoUserAgreement) : (LdssoUserAgreements) -> LdssoUserAgreement {
    override fun invoke(agreements: LdssoUserAgreements): LdssoUserAgreement =
        agreements.agreements.firstOrNull { it.documentId == agreement.documentId } ?: agreement
}

/** Completes the handler's task with the loaded content of [agreement]. */
class AgreementCompleteHandler(
    private val agreement: LdssoUserAgreement,
    private val handler: AgreementTypeHandler
) : (HtmlUserAgreementContent) -> Unit {
    override fun invoke(content: HtmlUserAgreementContent) {
        handler.task.complete(HtmlUserAgreementInteractorImpl.HtmlUserAgreementData(agreement.filePath, content))
    }
}
