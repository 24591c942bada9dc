package com.ixtatia.ris.enterprise.profilemanagement

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import java.util.Calendar

/**
 * Contract for the profile calls, each run asynchronously as a FutureTask that ends either with
 * its result or with a ResponseError. ProfileManagementProxy implements it by passing every call
 * unchanged to RetrofitProfileManagement. Unlike the other calls, getLastSynchronizationDate takes
 * no ciamId, so it identifies the user by token alone.
 */
interface ProfileManagement{

    /**
     * Connection of a vehicle to the mobile phone. This is needed to redeem a profile with the vehicle.
     *
     * @param token the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car, so that this can be connected to the mobile phone
     * @param profileGuid The guid of a  profile.
     * @param market The market the profile is redeemed.
     * @param ciamId The ciamId.
     * @param profile The information used to connect the profile.
     *
     * @return The raw response body.
     */
    fun connectProfileToUser(token: String, finOrVin: String, profileGuid: String, market: String, ciamId: String,
                             profile: ConnectProfileInformation): FutureTask<ByteArray?, ResponseError<out RequestError>>

    /**
     * Gets the profile information of a vehicle.
     *
     * @param token the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car
     * @param ciamId The ciamId.
     *
     * @return The list of [VehicleProfileInformation].
     */
    fun getProfileInformation(token: String, finOrVin: String, ciamId: String): FutureTask<List<VehicleProfileInformation>, ResponseError<out RequestError>>

    /**
     * Checks if a user is connected to a vehicle profile.
     *
     * @param token the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car
     * @param ciamId The ciamId.
     *
     * @return The boolean.
     */
    fun isConnectedToVehicleProfile(token: String, finOrVin: String, ciamId: String): FutureTask<Boolean, ResponseError<out RequestError>>

    /**
     * Gets the date of the last synchronization of a vehicle.
     *
     * @param token the user token to identity the user
     * @param finOrVin FIN (Factory Identification Number) or VIN (Vehicle Identification Number) of the car
     *
     * @return The Calendar containing the requested value.
     */
    fun getLastSynchronizationDate(token: String, finOrVin: String): FutureTask<Calendar?, ResponseError<out RequestError>>

}
