/*
 * Fans out locale-based loading and cancellation to a fixed set of agreement display services, and
 * adapts the interactor's callback to each service's callback. The locale settings are read fresh
 * from the provider on every loadAgreements call, so a changed locale takes effect on the next
 * load. display wraps the caller's callback in SimpleCallback. SimpleCallback forwards loading,
 * PDF and HTML events, and turns document-not-found, no-content and errors into onNoContent.
 */
package com.ixtatia.mbappfamily.implementation

import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.tou.BaseWrappedUserAgreement
import com.ixtatia.mbappfamily.tou.UserAgreementDisplayService
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.interactor.AgreementsDisplayInteractor
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

abstract class BaseAgreementsDisplayInteractor(
    protected val localeSettingsProvider: () -> UserLocaleSettings,
    vararg services: UserAgreementDisplayService<*, *>
) : AgreementsDisplayInteractor {

    /**
     * Copying the vararg array into a list keeps the construction order, and both load and cancel
     * walk the services in that order.
     */
    private val services: List<UserAgreementDisplayService<*, *>> = services.toList()

    override fun loadAgreements() {
        val localeSettings = localeSettingsProvider()
        services.forEach {
            // Every service receives the same formatted locale string and country code from one
            // settings snapshot.
            it.load(localeSettings.locale.format(), localeSettings.countryCode)
        }
    }

    override fun dispose() {
        services.forEach {
            it.cancel()
        }
    }

    fun <T : UserAgreement, R : BaseWrappedUserAgreement>
        /**
         * The accessor picks the document of type T out of the wrapped agreements R, so one
         * service can serve several kinds of document.
         */
        display(callback: AgreementsDisplayInteractor.Callback, service: UserAgreementDisplayService<T, R>, accessor: (R) -> T?) {
        service.display(SimpleCallback(callback, accessor))
    }

    private class SimpleCallback<T : UserAgreement, R : BaseWrappedUserAgreement>
        (private val callback: AgreementsDisplayInteractor.Callback, private val accessor: (R) -> T?)
        : UserAgreementDisplayService.Callback<T, R> {
        override fun getDocument(agreements: R): T? {
            return accessor(agreements)
        }

        override fun onLoading() {
            callback.onLoadingAgreements()
        }

        override fun onShowPdf(filePath: String) {
            callback.onShowPdf(filePath)
        }

        override fun onShowHtmlContent(content: HtmlUserAgreementContent) {
            callback.onShowHtmlContent(content)
        }

        override fun onDocumentNotFound() {
            callback.onNoContent()
        }

        override fun onNoContent() {
            callback.onNoContent()
        }

        /**
         * The error value is not passed on, so the caller sees the same onNoContent as for missing
         * content.
         */
        override fun onError(error: ResponseError<out RequestError>?) {
            callback.onNoContent()
        }
    }

}
