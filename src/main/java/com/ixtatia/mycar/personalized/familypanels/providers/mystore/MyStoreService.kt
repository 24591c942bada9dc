package com.ixtatia.mycar.personalized.familypanels.providers.mystore

import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Authentication
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.LocalizationsResponse
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Product
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service of MyStore.
 *
 */
interface MyStoreService {

  /**
   * Requests the products.
   *
   * The request will be:
   *
   * GET products/{?locale}{&userId,fin}
   *
   * @param authorization The authorization added in the header.
   *
   * @param locale The locale set for which locale the request need to be done.
   *
   * @param userId The userId added as query parameter.
   *
   * @param fin The fin value added as query parameter.
   *
   * @return A response with the list of [Product].
   */
  @Headers(APPLICATION_NAME,
      CLIENT_APP,
      CLIENT_APP_VERSION,
      ZIPKIN_TRACE_FLAG)
  /**
   * Retrofit leaves out a null header or query value, so userId, fin and Authorization are only
   * sent when given.
   */
  @GET(PATH_PRODUCTS)
  suspend fun loadProductsAsync(@Header("Authorization") authorization: String? = null,
      @Query("locale") locale: String,
      @Query("userId") userId: String? = null,
      @Query("fin") fin: String? = null): Response<List<Product>>

  /**
   * GET localizations for the App.
   */
  @Headers(APPLICATION_NAME,
      CLIENT_APP,
      CLIENT_APP_VERSION,
      ZIPKIN_TRACE_FLAG)
  /**
   * Retrofit URL-encodes locale into the {locale} segment.
   */
  @GET(PATH_LOCALIZATION)
  suspend fun getLocalizationsAsync(@Path("locale") locale: String): Response<LocalizationsResponse>

  /**
   * Creates a token
   */
  @Headers(APPLICATION_NAME,
      CLIENT_APP,
      CLIENT_APP_VERSION,
      ZIPKIN_TRACE_FLAG)
  /**
   * Unlike loading products, this call always needs an Authorization header; assortment is CONNECT
   * unless the caller passes another.
   */
  @POST(PATH_TOKEN)
  suspend fun loadAuthTokenAsync(@Query("assortment") assortment: String = ASSORTMENT_CONNECT_VALUE,
      @Query("country") country: String,
      @Query("language") language: String,
      @Query("issuer") issuer: String,
      @Header("Authorization") token: String
  ): Response<Authentication>

  companion object {
    // No leading slash, so these paths resolve under the base URL's own path.
    const val PATH_PRODUCTS = "products/"
    const val PATH_LOCALIZATION = "configurations/{locale}"
    const val PATH_TOKEN = "token/"
    const val ASSORTMENT_CONNECT_VALUE = "CONNECT"

    // @Headers entries must be "Name: Value"; Retrofit splits them at the colon.
    const val APPLICATION_NAME = "applicationName: App"
    const val CLIENT_APP = "clientApp: MyStarApp"
    const val CLIENT_APP_VERSION = "clientAppVersion: 1.0.0"
    // A B3 flag of 1 marks the request as debug, forcing Zipkin to trace it.
    const val ZIPKIN_TRACE_FLAG = "X-B3-Flags: 1"

  }
}
