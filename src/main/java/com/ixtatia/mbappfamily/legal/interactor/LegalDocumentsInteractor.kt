/*
 * Declares the contract for loading legal documents, typed by agreement T and wrapper R. Both
 * operations return futures that fail with a ResponseError.
 */
package com.ixtatia.mbappfamily.legal.interactor

import com.ixtatia.mbappfamily.tou.BaseWrappedUserAgreement
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface LegalDocumentsInteractor<T: UserAgreement, R: BaseWrappedUserAgreement> {
    fun loadAgreements(): FutureTask<R, ResponseError<out RequestError>>
    /**
     * The accessor selects one agreement of type T out of the loaded wrapper R.
     */
    fun loadHtmlContent(accessor: (R) -> T): FutureTask<HtmlUserAgreementContent, ResponseError<out RequestError>>
}
