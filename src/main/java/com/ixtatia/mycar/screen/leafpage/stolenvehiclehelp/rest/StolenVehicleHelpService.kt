/*
 * Declares the stolen vehicle help backend as a Retrofit interface of suspend functions, whose
 * implementation StolenVehicleApiCreator.create generates at runtime. Every call carries an
 * Authorization token and an x-fin-or-vin header, and four calls also send the PIN as x-mme-pin.
 * Endpoint paths are compile-time constants joined in the companion object from shared fragments.
 * Results come wrapped in Response, so a non-2xx status returns normally with an error body and
 * the caller has to check isSuccessful, while a network failure throws from the suspend call.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.PolicePhoneNumberResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestPinValidate
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseInit
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseResolutionNumber
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestVehiclePaint
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SocPhoneNumberResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SupportedCountriesResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface StolenVehicleHelpService {

    /**
     * Opens a case: Gson serializes the init request into the POST body and the created case comes
     * back. The PIN travels only in a header.
     */
    @POST(REQUEST_INIT_THEFT_CASE)
    suspend fun initTheftCase(@Header(HEADER_AUTHORIZATION) token: String,
                            @Header(X_FIN_OR_VIN) xFinOrVin: String,
                            @Header(X_MME_PIN) pin: String,
                            @Body initTheftCaseRequest: RequestTheftCaseInit): Response<ApiTheftCase>

    /**
     * Both the header and the finOrVin query carry a vehicle identifier. Kotlin fills the default
     * at call sites that omit latest, so the query ends with latest=true unless false is passed
     * explicitly.
     */
    @GET(REQUEST_GET_THEFT_CASE)
    suspend fun getTheftCase(@Header(HEADER_AUTHORIZATION) token: String,
                             @Header(X_FIN_OR_VIN) xFinOrVin: String,
                             @Query(QUERY_FIN_OR_VIN) vin: String,
                             @Query(QUERY_LATEST) latest: Boolean = true): Response<List<ApiTheftCase>>

    /**
     * Fetches one case by id, unlocked by the PIN header instead of the vehicle query used by
     * getTheftCase. Header parameters may sit in any position, so the PIN coming last changes
     * nothing.
     */
    @GET(REQUEST_GET_THEFT_CASE_WITH_PASSWORD)
    suspend fun getTheftCaseWithPassword(@Header(HEADER_AUTHORIZATION) token: String,
                             @Header(X_FIN_OR_VIN) xFinOrVin: String,
                             @Query(QUERY_ID) id: String,
                             @Header(X_MME_PIN) pin: String): Response<ApiTheftCase>

    /**
     * Response<Unit> makes Retrofit discard the body, so success is judged by the status code
     * alone.
     */
    @POST(REQUEST_UPDATE_VEHICLE_PAINT)
    suspend fun updateVehiclePaint(@Header(HEADER_AUTHORIZATION) token: String,
                                   @Header(X_FIN_OR_VIN) xFinOrVin: String,
                                   @Body paintRequest: RequestVehiclePaint): Response<Unit>

    /**
     * This call and the other step confirmations below post the same RequestTheftCase body and
     * receive the updated case. Only the path tells the server which step is being confirmed.
     */
    @POST(REQUEST_POLICE_CONTACTED)
    suspend fun confirmPoliceContacted(@Header(HEADER_AUTHORIZATION) token: String,
                                       @Header(X_FIN_OR_VIN) xFinOrVin: String,
                                       @Body theftCaseRequest: RequestTheftCase): Response<ApiTheftCase>

    @POST(REQUEST_SOC_CONTACTED)
    suspend fun confirmSocContacted(@Header(HEADER_AUTHORIZATION) token: String,
                                    @Header(X_FIN_OR_VIN) xFinOrVin: String,
                                    @Body theftCaseRequest: RequestTheftCase): Response<ApiTheftCase>

    @POST(REQUEST_CAR_NOT_FOUND)
    suspend fun confirmCarNotFound(@Header(HEADER_AUTHORIZATION) token: String,
                                    @Header(X_FIN_OR_VIN) xFinOrVin: String,
                                    @Body theftCaseRequest: RequestTheftCase): Response<ApiTheftCase>

    @POST(REQUEST_CAR_IN_POSSESSION)
    suspend fun confirmCarInPossession(@Header(HEADER_AUTHORIZATION) token: String,
                                    @Header(X_FIN_OR_VIN) xFinOrVin: String,
                                    @Body theftCaseRequest: RequestTheftCase): Response<ApiTheftCase>

    /**
     * Unlike the neighbouring step calls, cancelling also needs the PIN header.
     */
    @POST(REQUEST_CANCEL)
    suspend fun cancelTheftCase(@Header(HEADER_AUTHORIZATION) token: String,
                                @Header(X_FIN_OR_VIN) xFinOrVin: String,
                                @Header(X_MME_PIN) pin: String,
                                @Body theftCaseRequest: RequestTheftCase): Response<ApiTheftCase>

    @POST(REQUEST_CANCEL_BY_SOC_CONFIRMATION)
    suspend fun cancelBySocConfirmation(@Header(HEADER_AUTHORIZATION) token: String,
                                        @Header(X_FIN_OR_VIN) xFinOrVin: String,
                                        @Body theftCaseRequest: RequestTheftCase): Response<ApiTheftCase>

    @POST(REQUEST_CONFIRM_DATA)
    suspend fun confirmData(@Header(HEADER_AUTHORIZATION) token: String,
                            @Header(X_FIN_OR_VIN) xFinOrVin: String,
                            @Body theftCaseRequest: RequestTheftCase): Response<ApiTheftCase>

    /**
     * Differs from the neighbouring steps only in its body type, which carries the case resolution
     * number.
     */
    @POST(REQUEST_CRN_CONFIRMED)
    suspend fun confirmCaseResolutionNumber(@Header(HEADER_AUTHORIZATION) token: String,
                            @Header(X_FIN_OR_VIN) xFinOrVin: String,
                            @Body theftCaseResolutionNumber: RequestTheftCaseResolutionNumber): Response<ApiTheftCase>

    @Streaming
    @GET(REQUEST_PDF_REPORT)
    suspend fun loadPolicePdf(@Header(HEADER_AUTHORIZATION) token: String,
                              @Header(X_FIN_OR_VIN) xFinOrVin: String,
                              @Path(PARAM_THEFT_CASE_ID) theftCaseId: String,
                              @Query(QUERY_LANGUAGE_AND_COUNTRY_ISO_CODE) countryIsoCode: String): Response<ResponseBody>

    /**
     * The country code fills the {countryIsoCode} segment, so for DE the request path ends in
     * police-phone-number/DE.
     */
    @GET(REQUEST_POLICE_PHONE_NUMBER)
    suspend fun getPolicePhoneNumber(@Header(HEADER_AUTHORIZATION) token: String,
                             @Header(X_FIN_OR_VIN) xFinOrVin: String,
                             @Path(PARAM_COUNTRY_ISO_CODE) countryIsoCode: String): Response<PolicePhoneNumberResponse>

    /**
     * Same shape as the police lookup, but it reads the soc-phone-number path and parses a
     * SocPhoneNumberResponse.
     */
    @GET(REQUEST_SOC_PHONE_NUMBER)
    suspend fun getSocPhoneNumber(@Header(HEADER_AUTHORIZATION) token: String,
                             @Header(X_FIN_OR_VIN) xFinOrVin: String,
                             @Path(PARAM_COUNTRY_ISO_CODE) countryIsoCode: String): Response<SocPhoneNumberResponse>

    @GET(REQUEST_SUPPORTED_COUNTRIES)
    suspend fun getSupportedCountries(@Header(HEADER_AUTHORIZATION) token: String,
                                  @Header(X_FIN_OR_VIN) xFinOrVin: String): Response<SupportedCountriesResponse>

    /**
     * Only the status matters here. The PIN goes in the header, alongside a separate Gson body.
     */
    @POST(REQUEST_PIN_VALIDATION)
    suspend fun validatePin(@Header(HEADER_AUTHORIZATION) token: String,
                             @Header(X_FIN_OR_VIN) xFinOrVin: String,
                             @Header(X_MME_PIN) pin: String,
                             @Body requestPinValidate: RequestPinValidate): Response<Unit>

    /**
     * The values are const so they can serve as annotation arguments above. The placeholder names
     * must match the braces inside the request paths, or Retrofit rejects the method when it
     * parses it.
     */
    companion object {

        // Headers
        const val HEADER_AUTHORIZATION = "Authorization"
        // These header names equal the literals that the creator's logging interceptor redacts for
        // Authorization and x-mme-pin. x-fin-or-vin is not redacted, so it shows in the header
        // log.
        const val X_FIN_OR_VIN = "x-fin-or-vin"
        const val X_MME_PIN = "x-mme-pin"

        const val PARAM_THEFT_CASE_ID = "theftCaseId"
        const val PARAM_COUNTRY_ISO_CODE = "countryIsoCode"

        const val QUERY_FIN_OR_VIN = "finOrVin"
        const val QUERY_ID = "id"
        const val QUERY_LATEST = "latest"
        const val QUERY_LANGUAGE_AND_COUNTRY_ISO_CODE = "languageAndCountryIsoCode"

        // The version has no leading slash, so every request path stays relative and Retrofit
        // appends it to the base URL's path. A path starting with / would drop the base URL's
        // /api/ segment.
        private const val PATH_VERSION = "v1"
        private const val PATH_THEFT_CASE_MANAGER = "/mme-theftcase-manager"
        private const val PATH_THEFT_CASE = "/theft-case"
        private const val PATH_WITH_PASSWORD = "/with-one-time-password"
        private const val PATH_INIT = "/init"
        private const val PATH_CONTENT_MANAGER = "/mme-content-manager"
        private const val PATH_CONTENT = "/content"
        private const val PATH_ENTERPRISE_DATA_CONNECTOR = "/mme-enterprisedata-connector"
        private const val PATH_AUTHORIZATION = "/authorization"
        private const val PATH_MME_PIN_VALIDATE = "/mme-pin-validate"
        private const val PATH_VEHICLE = "/vehicle"
        private const val PATH_PAINT = "/paint"
        private const val PATH_POLICE = "/police"
        private const val PATH_POLICE_CONTACTED = "/police-contacted"
        private const val PATH_SOC_CONTACTED = "/soc-contacted"
        private const val PATH_CAR_NOT_FOUND = "/car-not-found-confirmation"
        private const val PATH_CAR_IN_POSSESSION = "/car-back-in-possession"
        private const val PATH_CANCEL = "/cancel"
        private const val PATH_CANCELLATION_BY_SOC_CONFIRMATION = "/cancellation-by-soc-confirmation"
        private const val PATH_CONFIRM_DATA = "/confirm-data"
        private const val PATH_CRN_CONFIRM = "/crn"
        private const val PATH_PDF = "/pdf"
        private const val PATH_PDF_REPORT = "/mme-pdfreport-manager"
        private const val PATH_POLICE_NUMBER = "/police-phone-number"
        private const val PATH_SOC_NUMBER = "/soc-phone-number"
        private const val PATH_SUPPORTED_COUNTRIES = "/supported-countries"
        private const val PATH_COUNTRY_INFORMATION = "/country-information"

        // Yields v1/mme-theftcase-manager/theft-case, which resolves under the base URL's /api/
        // path.
        private const val PATH_THEFT_CASE_BASE_REQUEST = "${PATH_VERSION}${PATH_THEFT_CASE_MANAGER}${PATH_THEFT_CASE}"
        private const val PATH_PDF_REPORT_BASE_REQUEST = "${PATH_VERSION}${PATH_PDF_REPORT}${PATH_PDF}"
        private const val PATH_CONTENT_BASE_REQUEST = "${PATH_VERSION}${PATH_CONTENT_MANAGER}${PATH_CONTENT}"

        const val REQUEST_INIT_THEFT_CASE = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_INIT}"
        const val REQUEST_GET_THEFT_CASE_WITH_PASSWORD = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_WITH_PASSWORD}"
        // The plain base path is reused. A GET here returns the list of cases, while the other
        // theft-case endpoints add a suffix.
        const val REQUEST_GET_THEFT_CASE = PATH_THEFT_CASE_BASE_REQUEST
        const val REQUEST_UPDATE_VEHICLE_PAINT = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_VEHICLE}${PATH_PAINT}"
        // Expands to v1/mme-pdfreport-manager/pdf/police/{theftCaseId}, keeping the braces for
        // Retrofit to fill at call time.
        const val REQUEST_PDF_REPORT = "${PATH_PDF_REPORT_BASE_REQUEST}${PATH_POLICE}/{${PARAM_THEFT_CASE_ID}}"

        const val REQUEST_POLICE_CONTACTED = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_POLICE_CONTACTED}"
        const val REQUEST_SOC_CONTACTED = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_SOC_CONTACTED}"
        const val REQUEST_CAR_NOT_FOUND = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_CAR_NOT_FOUND}"
        const val REQUEST_CAR_IN_POSSESSION = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_CAR_IN_POSSESSION}"
        const val REQUEST_CANCEL = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_CANCEL}"
        const val REQUEST_CANCEL_BY_SOC_CONFIRMATION = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_CANCELLATION_BY_SOC_CONFIRMATION}"
        const val REQUEST_CONFIRM_DATA = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_CONFIRM_DATA}"
        const val REQUEST_CRN_CONFIRMED = "${PATH_THEFT_CASE_BASE_REQUEST}${PATH_CRN_CONFIRM}"

        // Expands to
        // v1/mme-content-manager/content/country-information/police-phone-number/{countryIsoCode}.
        const val REQUEST_POLICE_PHONE_NUMBER = "${PATH_CONTENT_BASE_REQUEST}${PATH_COUNTRY_INFORMATION}${PATH_POLICE_NUMBER}/{${PARAM_COUNTRY_ISO_CODE}}"
        const val REQUEST_SOC_PHONE_NUMBER = "${PATH_CONTENT_BASE_REQUEST}${PATH_COUNTRY_INFORMATION}${PATH_SOC_NUMBER}/{${PARAM_COUNTRY_ISO_CODE}}"
        const val REQUEST_SUPPORTED_COUNTRIES = "${PATH_CONTENT_BASE_REQUEST}${PATH_COUNTRY_INFORMATION}${PATH_SUPPORTED_COUNTRIES}"
        // Built from its own fragments rather than a shared base, giving
        // v1/mme-enterprisedata-connector/authorization/mme-pin-validate.
        const val REQUEST_PIN_VALIDATION = "${PATH_VERSION}${PATH_ENTERPRISE_DATA_CONNECTOR}${PATH_AUTHORIZATION}${PATH_MME_PIN_VALIDATE}"
    }
}
