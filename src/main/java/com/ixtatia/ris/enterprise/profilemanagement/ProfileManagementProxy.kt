package com.ixtatia.ris.enterprise.profilemanagement

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbnetworkkit.networking.ConnectivityInterceptor
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.createHttpLoggingInterceptor
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.Iso8601Helper
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.ProfileManagementApi
import com.ixtatia.ris.enterprise.profilemanagement.network.RetrofitProfileManagement
import com.ixtatia.ris.enterprise.profilemanagement.network.TaskProvider
import com.ixtatia.ris.enterprise.profilemanagement.network.adapter.LastSyncAdapter
import com.ixtatia.ris.enterprise.profilemanagement.network.mapping.ProfileEntityMapperImpl
import com.ixtatia.ris.enterprise.profilemanagement.network.mapping.RequestErrorMapperImpl
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiLastSync
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Calendar

/**
 * Builds its own Retrofit and OkHttp stack once, at construction, and then passes every interface
 * call unchanged to RetrofitProfileManagement.
 */
class ProfileManagementProxy(context: Context, userService: UserService, carKit: MBCarKit) : ProfileManagement {

    /**
     * The region and stage are read once, at construction. If the selection changes later, this
     * instance keeps calling the old URL.
     */
    private val environmentEvaluator = ProfileManagementEnvironmentEvaluator(MBAppFamily)
    @VisibleForTesting
    private val personalizationService: ProfileManagement = RetrofitProfileManagement(buildRetrofitProfileAssignmentService(context, environmentEvaluator.evaluateUrl()), TaskProvider(), RequestErrorMapperImpl(), ProfileEntityMapperImpl(), userService, carKit)

    private fun buildRetrofitProfileAssignmentService(context: Context, url: String): ProfileManagementApi {

        // Registering LastSyncAdapter makes Gson use it, with Iso8601Helper, for ApiLastSync
        // instead of mapping fields by reflection.
        val gson: Gson =  GsonBuilder().registerTypeAdapter(ApiLastSync::class.java, LastSyncAdapter(Iso8601Helper())).create()
        // Retrofit rejects a base URL whose path does not end in '/'. The evaluator's URLs have no
        // path, so any URL given one there needs a trailing slash.
        return Retrofit.Builder()
                .client(getHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(url)
                .build()
                .create(ProfileManagementApi::class.java)
    }

    private fun getHttpClient(context: Context): OkHttpClient {
        // HEADERS logs the request and response lines and headers, but no bodies.
        val loggingInterceptor = createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)

        // Interceptors run in the order they are added, so the connectivity interceptor sees each
        // request before the logging one. A request it stops is never logged.
        return OkHttpClient.Builder()
                .addInterceptor(ConnectivityInterceptor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
                .addInterceptor(loggingInterceptor)
                .build()
    }
    /**
     * Connection of a vehicle to the mobile phone. This is needed to redeem a profile with the vehicle.
     *
     * @param accessToken the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car, so that this can be connected to the mobile phone
     * @param guid The guid of a  profile.
     * @param countryCode The market the profile is redeemed.
     * @param id The ciamId.
     * @param connectProfilePOJO The information used to connect the profile.
     *
     * @return The raw response body.
     */
    override fun connectProfileToUser(accessToken: String, finOrVin: String, guid: String, countryCode: String, id: String,
                                      connectProfilePOJO: ConnectProfileInformation): FutureTask<ByteArray?, ResponseError<out RequestError>> {
        // No argument is checked here; validation and error mapping happen only in the delegate.
        return personalizationService.connectProfileToUser(accessToken, finOrVin, guid, countryCode, id, connectProfilePOJO)
    }

    /**
     * Gets the profile information of a vehicle.
     *
     * @param token the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car
     * @param ciamId The ciamId.
     *
     * @return The list of [VehicleProfileInformation].
     */
    override fun getProfileInformation(token: String, finOrVin: String, ciamId: String): FutureTask<List<VehicleProfileInformation>, ResponseError<out RequestError>> {
        return personalizationService.getProfileInformation(token, finOrVin, ciamId)
    }

    /**
     * Checks if a user is connected to a vehicle profile.
     *
     * @param accessToken the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car
     * @param id The ciamId.
     *
     * @return The boolean.
     */
    override fun isConnectedToVehicleProfile(accessToken: String, finOrVin: String, id: String): FutureTask<Boolean, ResponseError<out RequestError>> {
        return personalizationService.isConnectedToVehicleProfile(accessToken, finOrVin, id)
    }

    /**
     * Gets the date of the last synchronization of a vehicle.
     *
     * @param accessToken the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car
     *
     * @return The Calendar containing the requested value.
     */
    override fun getLastSynchronizationDate(accessToken: String, finOrVin: String): FutureTask<Calendar?, ResponseError<out RequestError>> {
        return personalizationService.getLastSynchronizationDate(accessToken, finOrVin)
    }
}
