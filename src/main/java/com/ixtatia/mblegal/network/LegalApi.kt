package com.ixtatia.mblegal.network

import com.ixtatia.mblegal.common.AgreementCheckbox
import com.ixtatia.mblegal.common.UserAgreementContentType
import com.ixtatia.mblegal.common.UserAgreementUpdates
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The legal service. [kind] names the set of documents: ciam, custom, ldsso, toas, soe, natcon or
 * newversion; the app id and version are given for ldsso only.
 */
internal interface LegalApi {

    @GET("legal/{kind}")
    fun documents(
        @Path("kind") kind: String,
        @Header(AUTHORIZATION) authorization: String?,
        @Query("countryCode") countryCode: String,
        @Query("locale") locale: String,
        @Query("appId") appId: String? = null,
        @Query("versionId") versionId: String? = null
    ): Call<LegalDocuments>

    @PUT("legal/{kind}/acceptance")
    fun accept(
        @Path("kind") kind: String,
        @Header(AUTHORIZATION) authorization: String,
        @Body updates: UserAgreementUpdates,
        @Query("appId") appId: String? = null,
        @Query("versionId") versionId: String? = null
    ): Call<Unit>

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}

internal data class LegalDocuments(
    val documents: List<LegalDocument> = emptyList(),
    val checkboxes: List<AgreementCheckbox>? = null
)

/**
 * One document: [content] is its HTML text, or the Base64 of a PDF.
 */
internal data class LegalDocument(
    val documentId: String = "",
    val documentVersion: String? = null,
    val locale: String = "",
    val language: String? = null,
    val displayName: String? = null,
    val contentType: UserAgreementContentType = UserAgreementContentType.HTML,
    val content: String? = null,
    val url: String? = null,
    val mandatory: Boolean = false,
    val general: Boolean = false,
    val accepted: Boolean = false
)
