package com.ixtatia.mbappfamily.business

import com.ixtatia.mbappfamily.business.model.AppConfig
import com.ixtatia.mbappfamily.business.model.transactions.parking.ParkingTransactionsOverview
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/** The app's configuration from the app back end (whether an update is due). */
interface RemoteConfigService {
    fun fetchAppConfig(): FutureTask<AppConfig, ResponseError<out RequestError>>
}

/** The user's payment transactions from the app back end. */
interface TransactionsService {
    /** The parking transactions of a month (1 to 12). */
    suspend fun fetchParkingTransactions(
        token: String,
        year: Int,
        month: Int
    ): AsyncResult<ParkingTransactionsOverview, ResponseError<out RequestError>>
}

/** The device's registration for push notifications at the app back end. */
interface NotificationsService {
    suspend fun registerForNotifications(token: String, deviceToken: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun unregisterDeviceFromNotifications(deviceToken: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun unregisterFromNotifications(token: String): AsyncResult<Unit, ResponseError<out RequestError>>
}

/** The profile fields that the user's country asks for. */
abstract class ProfileFieldsLoader {
    abstract fun loadFields(countryCode: String, locale: String): FutureTask<ProfileFieldsData, ResponseError<out RequestError>>
}
