package com.ixtatia.mbappfamily.tou.interactor

import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * When the agreements were successfully retrieved, this method is called. It then searches for the correct agreement
 * and loads the HTML content of it.
 *
 * If no agreement of the requested type is found, [TaskObject.fail] is called. If the HTML content could not be loaded,
 * the task is completed with the file path of the agreement only.
 */
class AgreementTypeHandler(private val interactor: HtmlUserAgreementInteractorImpl,
                           private val agreementType: String,
                           internal val task: TaskObject<HtmlUserAgreementInteractorImpl.HtmlUserAgreementData, Unit>) :
    (LdssoUserAgreements) -> Unit {
    override fun invoke(agreements: LdssoUserAgreements) {
        // Substring match, not equality: the first agreement whose documentId contains
        // agreementType wins, so list order decides between several matches. An empty list gives
        // null.
        val agreement = agreements.agreements.firstOrNull { it.documentId.contains(agreementType) }
        // Loading starts only for a found agreement. A failed load still completes the task, with
        // the file path and no content. Only a missing agreement, or a null from the chain, fails
        // it.
        if (agreement == null
            || interactor.htmlLoader.loadHtmlContent(jwtToken = null,
                                                     locale = interactor.userLocale,
                                                     countryCode = interactor.countryCode,
                                                     accessor = AgreementAccessor(agreement))
                .onComplete(AgreementCompleteHandler(agreement, this))
                .onFailure { e ->
                    task.complete(HtmlUserAgreementInteractorImpl.HtmlUserAgreementData(agreement.filePath, null))
                    MBLoggerKit.e("Html content could not be loaded: $e")
                } == null) {
            task.fail(Unit)
            MBLoggerKit.e("Agreement of type $agreementType could not be found.")
        }
    }
}
