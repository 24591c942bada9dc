package com.ixtatia.mbappfamily.tou.interactor

import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent

/** Loads agreements and shows one of them. */
interface AgreementsDisplayInteractor {

    /** What showing a document leads to. */
    interface Callback {
        fun onLoadingAgreements()
        fun onShowPdf(filePath: String)
        fun onShowHtmlContent(content: HtmlUserAgreementContent)
        fun onNoContent()
    }

    fun loadAgreements()
    fun dispose()
}
