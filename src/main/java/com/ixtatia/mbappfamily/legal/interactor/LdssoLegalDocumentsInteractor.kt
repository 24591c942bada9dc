/*
 * Wraps the HTML agreements service into futures for LDSSO agreements. Each call reads the current
 * locale settings and passes the formatted locale and country code to the service. It then relays
 * the service's success or failure into a new TaskObject and returns that task's future at once.
 * Failures are passed to MBLoggerKit before being forwarded. The locale provider is called again
 * on every request, so a locale change between calls is picked up.
 */
package com.ixtatia.mbappfamily.legal.interactor

import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.tou.custom.HtmlLoadingUserAgreementsService
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class LdssoLegalDocumentsInteractor(
    private val htmlService: HtmlLoadingUserAgreementsService<LdssoUserAgreement, LdssoUserAgreements>,
    private val localeProvider: () -> UserLocaleSettings
) : LegalDocumentsInteractor<LdssoUserAgreement, LdssoUserAgreements> {
    override fun loadAgreements(): FutureTask<LdssoUserAgreements, ResponseError<out RequestError>> {
        // A fresh task per call lets concurrent loads complete independently of each other.
        val task = TaskObject<LdssoUserAgreements, ResponseError<out RequestError>>()
        localeProvider().also { settings ->
            htmlService.fetchAgreements(settings.locale.format(), settings.countryCode, true)
                .onComplete { task.complete(it) }
                .onFailure { error ->
                    MBLoggerKit.re("Failed to load LDSSO agreements.", error)
                    // The original error is forwarded unchanged, so callers see the same
                    // ResponseError the service produced.
                    task.fail(error)
                }
        }
        // Returned before the service answers; listeners attached to this future run when the task
        // is completed or failed.
        return task.futureTask()
    }

    /**
     * The accessor chooses which single agreement inside the wrapped agreements the HTML is loaded
     * for.
     */
    override fun loadHtmlContent(accessor: (LdssoUserAgreements) -> LdssoUserAgreement): FutureTask<HtmlUserAgreementContent, ResponseError<out RequestError>> {
        val task = TaskObject<HtmlUserAgreementContent, ResponseError<out RequestError>>()
        localeProvider().also { settings ->
            htmlService.loadHtmlContent(null, settings.locale.format(), settings.countryCode, accessor)
                .onComplete { task.complete(it) }
                .onFailure { error ->
                    MBLoggerKit.re("Failed to load html content.", error)
                    task.fail(error)
                }
        }
        return task.futureTask()
    }
}
