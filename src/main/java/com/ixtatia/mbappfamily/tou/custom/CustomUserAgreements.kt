package com.ixtatia.mbappfamily.tou.custom

import com.ixtatia.mbappfamily.tou.BaseWrappedUserAgreement
import com.ixtatia.mbappfamily.tou.WrappedUserAgreementService
import com.ixtatia.mblegal.common.CustomUserAgreement
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/** The documents that the app adds to the common ones. */
class CustomUserAgreements(
    locale: String,
    countryCode: String,
    override val agreements: List<CustomUserAgreement>
) : BaseWrappedUserAgreement(locale, countryCode)

/** A document's HTML text, with its name and where its file is kept. */
data class HtmlUserAgreementContent(
    val displayName: String?,
    val htmlContent: String,
    val filePath: String?
) {
    constructor(fileContent: ByteArray) : this(null, String(fileContent, Charsets.UTF_8), null)
}

/** Also loads a document's HTML text, chosen by [accessor] from the fetched agreements. */
interface HtmlLoadingUserAgreementsService<T : UserAgreement, R : BaseWrappedUserAgreement> : WrappedUserAgreementService<T, R> {
    fun loadHtmlContent(
        jwtToken: String?,
        locale: String,
        countryCode: String,
        accessor: (R) -> T
    ): FutureTask<HtmlUserAgreementContent, ResponseError<out RequestError>>
}
