package com.drasazo.android.api.threeds

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Point
import android.os.IBinder
import android.util.Base64
import android.util.Log
import android.view.WindowManager

import androidx.core.os.ConfigurationCompat

import com.google.gson.JsonObject
import com.drasazo.android.BaseUri
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.api.service.FetchThreedsTransactionService
import com.drasazo.android.model.ChallengeToken
import com.drasazo.android.model.DeviceFingerprintToken
import com.drasazo.android.model.Transaction
import com.drasazo.android.model.TransactionQueryParam
import com.drasazo.android.model.TransactionStatus
import com.drasazo.android.utils.HttpClientFactory
import com.drasazo.android.utils.JsonParser
import com.drasazo.android.view.ThreedsChallengeActivity
import com.drasazo.android.view.ThreedsIFrameBuilder

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Date
import java.util.TimeZone

import kotlin.coroutines.coroutineContext
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * ThreedsFlow class responsible for handling the 3Ds2 flow.
 *
 * @property activity The activity used for starting the 3Ds2 flow.
 * @property onTransactionSuccess Callback function invoked on transaction success.
 * @property onFailure Callback function invoked on transaction failure.
 * @property baseUrl The base URI for the transaction API.
 * @property threedsFlowParams The parameters required for the threeds flow.
 * @property hooks The hooks used for customizing the flow behavior.
 */
class ThreedsFlow(
    private val activity: Activity,
    private val onTransactionSuccess: ((context: Context, transactionQueryParam: TransactionQueryParam) -> Unit)?,
    private val onFailure: ((context: Context, transactionQueryParam: TransactionQueryParam, error: Error?) -> Unit)?,
    private val baseUrl: BaseUri,
    private val threedsFlowParams: ThreedsFlowParams,
    private val hooks: ThreedsFlowHooks
) {

    /**
     * Executes the 3Ds2 flow.
     *
     * This method first checks if the coroutine is active. If it is not, it unbinds the fetch service
     * and returns immediately. Then, it fetches the transaction status using the provided transaction query parameter.
     * If the transaction is successfully fetched, it binds the fetch service and routes the transaction flow.
     * If the transaction cannot be fetched, it handles the error.
     */
    suspend fun execute() {
        // On cancellation the fetch service is unbound before returning, so a cancelled flow does
        // not leave polling running. The flow then ends without calling onFailure or
        // onTransactionSuccess.
        if (!coroutineContext.isActive) {
            unbindFetchService(activity)
            return
        }

        val transaction: Transaction? = fetchTransactionStatus(
            baseUrl,
            threedsFlowParams.transactionQueryParam.id,
            hooks.transactionQuery
        )
        if (transaction != null) {
            bindFetchService(activity)
            this.routeTransactionFlow(transaction)
        } else {
            this.handleError(
                this.activity,
                Error.RuntimeError.GenericError(Throwable("Can't fetch transaction"))
            )
        }
    }

    /**
     * Routes the transaction flow based on the transaction status.
     *
     * @param transaction The transaction object containing the transaction details.
     */
    private suspend fun routeTransactionFlow(transaction: Transaction) {
        // Any other status returns without calling either callback and without unbinding.
        when (transaction.status) {
            TransactionStatus.AUTHORIZED, TransactionStatus.COMPLETED -> {
                this.handleSuccess(this.activity)
                return
            }
            TransactionStatus.REFUSED -> {
                this.handleError(
                    this.activity,
                    Error.RuntimeError.GenericError(Throwable("Transaction REFUSED"))
                )
                return
            }
            TransactionStatus.PENDING -> {
                // A fingerprint token takes precedence over a challenge token or redirect URL, so
                // the challenge only starts once the fingerprint step is no longer requested.
                if (transaction.threeDS2FingerprintToken != null) {
                    Log.d(LOG_TAG, "fingerprint token: ${transaction.threeDS2FingerprintToken}")
                    Log.i(LOG_TAG, "invoking fingerprint")
                    sendDeviceFingerprint(transaction.threeDS2FingerprintToken, this.hooks.deviceInformationQuery, this.activity)
                } else if (transaction.threeDS2ChallengeToken != null || transaction.redirectUrl != null) {
                    Log.i(LOG_TAG, "invoking challenge")
                    performChallenge(transaction)
                    // The challenge outcome arrives through the polling callbacks, not through the
                    // delayed re-query below. Returning here skips that re-query.
                    return
                } else {
                    this.handleError(
                        this.activity,
                        Error.RuntimeError.GenericError(Exception("Nothing to do, stopping 3ds2 flow"))
                    )
                    Log.d(LOG_TAG, "nothing to do: $transaction")
                    return
                }
            }
            else -> return
        }
        // After the fingerprint, wait before querying the transaction again
        delay(STATUS_QUERY_DELAY)
        // Only the null check uses newTransaction. execute() fetches the status again itself and
        // routes from that result, so each fingerprint pass costs two status queries.
        val newTransaction: Transaction? = fetchTransactionStatus(
            baseUrl,
            this.threedsFlowParams.transactionQueryParam.id,
            this.hooks.transactionQuery
        )
        if (newTransaction != null) {
            // This recursion repeats the fingerprint, wait and re-query cycle for as long as the
            // transaction stays PENDING with a fingerprint token. The isActive check in execute()
            // is what stops it once the coroutine is cancelled.
            this.execute()
        } else {
            this.handleError(
                this.activity,
                Error.RuntimeError.GenericError(Throwable("Can't fetch transaction"))
            )
        }
    }

    /**
     * Handles an error during the 3Ds2 flow.
     *
     * @param context The context used for unbinding the fetch service.
     * @param error The threeds flow error.
     */
    private fun handleError(context: Context, error: Error?) {
        unbindFetchService(context)
        Log.d(
            LOG_TAG,
            "Transaction ${this.threedsFlowParams.transactionQueryParam.id} onError: ${error.toString()}"
        )
        // Without an onFailure callback, the error is only logged.
        onFailure?.invoke(context, threedsFlowParams.transactionQueryParam, error)
    }

    /**
     * Handles a successful transaction.
     *
     * @param context The context used for unbinding the fetch service.
     */
    private fun handleSuccess(context: Context) {
        unbindFetchService(context)
        Log.d(
            LOG_TAG,
            "Transaction ${this.threedsFlowParams.transactionQueryParam.id} AUTHORIZED"
        )

        onTransactionSuccess?.invoke(context, threedsFlowParams.transactionQueryParam)
    }

    /**
     * Performs the challenge part of the 3Ds2 flow.
     *
     * @param transaction The transaction object containing the transaction details.
     */
    private fun performChallenge(transaction: Transaction) {
        // An empty challenge token is treated like a missing one and routes to the redirect URL
        // path.
        if (!transaction.threeDS2ChallengeToken.isNullOrEmpty()) {
            performThreeds2Challenge(transaction)
        } else {
            performThreeds1Challenge(transaction)
        }
    }

    /**
     * Performs the 3Ds2 challenge part of the flow.
     *
     * @param transaction The transaction object containing the transaction details.
     */
    private fun performThreeds2Challenge(transaction: Transaction) {
        // With a challenge hook set, the caller shows the challenge and the SDK still polls. In
        // performThreeds1Challenge, a set hook means no polling is started.
        if (hooks.challenge == null) {
            // The challenge token is Base64-encoded JSON. An unparsable token throws out of
            // execute() instead of calling onFailure.
            val challengeToken = JsonParser.parse(
                Base64.decode(transaction.threeDS2ChallengeToken, Base64.DEFAULT),
                ChallengeToken::class.java
            ) ?: throw IllegalArgumentException("Invalid challenge token format")

            val creqJsonString = JsonObject().apply {
                addProperty("threeDSServerTransID", challengeToken.threeDSServerTransID)
                addProperty("acsTransID", challengeToken.acsTransID)
                addProperty("messageVersion", challengeToken.messageVersion)
                addProperty("challengeWindowSize", pickChallengeWindowSize())
                addProperty("messageType", "CReq")
            }.let(JsonParser::toJson)

            // NO_WRAP keeps the encoded CReq on one line for the iframe form field.
            val encodedChallengeToken = Base64.encodeToString(creqJsonString.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

            ThreedsChallengeActivity.startWithHtml(
                activity,
                ThreedsIFrameBuilder.buildThreedsChallengeIFrame(
                    "creq",
                    encodedChallengeToken,
                    challengeToken.acsURL
                )
            )
        } else {
            hooks.challenge.invoke(transaction.threeDS2ChallengeToken, null)
        }

        // bindService connects asynchronously: until onServiceConnected has run, polling waits
        // for the connection.
        withFetchService { it.startPolling(
            baseUrl,
            transaction.id,
            fetchTransactionStatusCallback,
            fetchTransactionTimeoutCallback,
            hooks.transactionQuery
        ) }
    }

    /**
     * Performs the 3Ds1 challenge part of the flow.
     *
     * @param transaction The transaction object containing the transaction details.
     */
    private fun performThreeds1Challenge(transaction: Transaction) {
        if (hooks.challenge == null) {
            // This is only reached when the challenge token is null or empty.
            ThreedsChallengeActivity.start(activity, transaction.redirectUrl!!)

            withFetchService { it.startPolling(
                baseUrl,
                transaction.id,
                fetchTransactionStatusCallback,
                fetchTransactionTimeoutCallback,
                hooks.transactionQuery
            ) }
        } else {
            // No polling is started on this branch, so the status only updates if the hook's side
            // reports it.
            hooks.challenge.invoke(null, transaction.redirectUrl)
        }
    }

    /**
     * Statuses other than AUTHORIZED, COMPLETED and REFUSED are ignored, so polling continues. On
     * success the callback runs before the FINISH broadcast.
     */
    private val fetchTransactionStatusCallback = { transaction: Transaction? ->
        Log.d(LOG_TAG, "got polling service update: $transaction")
        when (transaction?.status) {
            TransactionStatus.AUTHORIZED, TransactionStatus.COMPLETED -> {
                handleSuccess(activity)
                activity.sendBroadcast(Intent("com.drasazo.android.FINISH"))
            }
            TransactionStatus.REFUSED -> {
                handlePollingServiceFail()
            }
            else -> {}
        }
    }

    private val fetchTransactionTimeoutCallback = { transaction: Transaction? ->
        Log.i(LOG_TAG, "polling service timeout")
        handlePollingServiceFail()
    }

    /**
     * Both a REFUSED status and a polling timeout are reported as "Transaction REFUSED". Here the
     * FINISH broadcast is sent before onFailure.
     */
    private fun handlePollingServiceFail() {
        activity.sendBroadcast(Intent("com.drasazo.android.FINISH"))
        this.handleError(
            this.activity,
            Error.RuntimeError.GenericError(Throwable("Transaction REFUSED: ${threedsFlowParams.transactionQueryParam.id}"))
        )
    }

    /**
     * Data class representing the parameters for the threeds flow.
     *
     * @property transactionQueryParam The transaction query parameter containing the transaction details.
     * @property deviceInformation The device information used for the threeds flow.
     */
    data class ThreedsFlowParams(
        val transactionQueryParam: TransactionQueryParam,
        val deviceInformation: String
    )

    /**
     * Data class representing the hooks for customizing the flow behavior.
     *
     * @property transactionQuery The hook for querying the transaction status.
     * @property deviceInformationQuery The hook for querying the device information.
     * @property challenge The hook for invoking the challenge.
     */
    data class ThreedsFlowHooks(
        val transactionQuery: ((transactionId: String) -> Transaction?)?,
        val deviceInformationQuery: ((fingerprintTokenString: String,  context: Context) -> Unit)?,
        val challenge: ((threeDS2ChallengeToken: String?, redirectUrl: String?) -> Unit?)?
    )

    /**
     * Builder class for constructing ThreedsFlow instances.
     *
     * @property baseUrl The base URI for the transaction API.
     * @property activity The activity used for starting the 3Ds2 flow.
     * @property params The parameters required for the threeds flow.
     */
    class Builder(
        private val baseUrl: BaseUri,
        private val activity: Activity,
        private val params: ThreedsFlowParams
    ) {
        private var onTransactionSuccess: ((context: Context, transactionQueryParam: TransactionQueryParam) -> Unit)? = null
        private var onFailure: ((context: Context, transactionQueryParam: TransactionQueryParam, error: Error?) -> Unit)? = null
        /**
         * With all hooks null, the built-in HTTP fetch, WebView fingerprint and challenge activity
         * are used.
         */
        private var hooks: ThreedsFlowHooks = ThreedsFlowHooks(null, null, null)

        /**
         * Sets the callback function for successful transactions.
         *
         * @param callback The callback function to be invoked on transaction success.
         * @return The Builder instance for method chaining.
         */
        fun onTransactionSuccess(
            callback: (context: Context, transactionQueryParam: TransactionQueryParam) -> Unit
        ): Builder = apply {
            this.onTransactionSuccess = callback
        }

        /**
         * Sets the callback function for failed transactions.
         *
         * @param onFailure The callback function to be invoked on transaction failure.
         * @return The Builder instance for method chaining.
         */
        fun onFailure(onFailure: (context: Context, transactionQueryParam: TransactionQueryParam, error: Error?) -> Unit): Builder = apply {
            this.onFailure = onFailure
        }

        /**
         * Sets the hooks for customizing the flow behavior.
         *
         * @param threedsFlowHooks The hooks to be used for customizing the flow behavior.
         * @return The Builder instance for method chaining.
         */
        fun withHooks(threedsFlowHooks: ThreedsFlowHooks): Builder = apply {
            this.hooks = threedsFlowHooks
        }

        fun build(): ThreedsFlow = ThreedsFlow(
            activity = this.activity,
            onTransactionSuccess = this.onTransactionSuccess,
            onFailure = this.onFailure,
            baseUrl = this.baseUrl,
            threedsFlowParams = this.params,
            hooks = this.hooks
        )
    }

    /**
     * The service reference and connection live in the companion, so every ThreedsFlow instance
     * shares one binding and one polling service.
     */
    companion object {
        const val LOG_TAG = "ThreedsFlow"
        /**
         * This is the wait in milliseconds (5 seconds) between sending the fingerprint and
         * querying the status again.
         */
        const val STATUS_QUERY_DELAY = 5_000L
        const val STATUS_QUERY_TIMEOUT = 600_000L

        private var transactionFetchService: FetchThreedsTransactionService? = null
        private var onFetchServiceConnected: ((FetchThreedsTransactionService) -> Unit)? = null

        private val fetchServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) = synchronized(this@Companion) {
                transactionFetchService = (service as FetchThreedsTransactionService.LocalBinder).getService()
                onFetchServiceConnected?.invoke(transactionFetchService!!)
                onFetchServiceConnected = null
            }

            // The stored reference is left as it is when the connection drops.
            override fun onServiceDisconnected(className: ComponentName?) { }
        }

        /**
         * Runs action on the fetch service now, or once it is connected.
         */
        private fun withFetchService(action: (FetchThreedsTransactionService) -> Unit) = synchronized(this) {
            transactionFetchService?.let(action) ?: run { onFetchServiceConnected = action }
        }

        /**
         * Binds the transaction fetch service to the context.
         *
         * @param context The context to bind the service to.
         */
        private fun bindFetchService(context: Context) {
            context.bindService(
                Intent(context, FetchThreedsTransactionService::class.java),
                fetchServiceConnection,
                Context.BIND_AUTO_CREATE
            )
        }

        /**
         * Unbinds the transaction fetch service from the context.
         *
         * @param context The context to unbind the service from.
         */
        private fun unbindFetchService(context: Context) {
            // Polling is stopped before unbinding so no further status callbacks fire after
            // success or failure is reported.
            transactionFetchService?.stopPolling()
            transactionFetchService?.stopSelf()
            synchronized(this) { transactionFetchService = null }

            // unbindService throws IllegalArgumentException when nothing is bound. That happens
            // when the first fetch fails, since binding only happens after a successful fetch.
            try {
                context.unbindService(fetchServiceConnection)
            } catch (iae: IllegalArgumentException) {
                Log.w(LOG_TAG, "Unbinding non-bound service!")
            }
        }

        /**
         * Fetches the transaction status using the provided transaction ID.
         *
         * @param baseUrl The base URI for the transaction API.
         * @param transactionId The ID of the transaction to fetch.
         * @param transactionQuery The hook for querying the transaction status.
         * @return The fetched transaction object, or null if the transaction cannot be fetched.
         */
        internal fun fetchTransactionStatus(
            baseUrl: BaseUri,
            transactionId: String,
            transactionQuery: ((transactionId: String) -> Transaction?)?
        ): Transaction? {
            // A transactionQuery hook replaces the HTTP request entirely. A null from the hook
            // counts as a failed fetch.
            if (transactionQuery != null) {
                return transactionQuery(transactionId)
            }

            val httpClient = HttpClientFactory.createHttpClient()

            // The path is appended directly, so baseUrl.uri must end with a slash.
            val resp = httpClient.getJson<Transaction>(
                "${baseUrl.uri}transactions/$transactionId/threedsecure/status",
                null,
                Transaction::class.java
            )

            return when (resp) {
                is Either.Value<Transaction> -> {
                    Log.i(LOG_TAG, "fetched transaction: ${resp.right}")
                    resp.right
                }
                is Either.Error<*> -> {
                    Log.d(LOG_TAG, "fetchTransactionStatus error: ${resp.left}")
                    null
                }
            }
        }

        /**
         * Sends the device fingerprint to the 3Ds2 server.
         *
         * @param fingerprintTokenString The fingerprint token string.
         * @param deviceInformationQuery The hook for querying the device information.
         * @param context The activity context.
         */
        internal suspend fun sendDeviceFingerprint(fingerprintTokenString: String, deviceInformationQuery: ((fingerprintTokenString: String, context: Context) -> Unit)?, context: Context) {
            // The hook runs in addition to the built-in fingerprint, not instead of it.
            if (deviceInformationQuery != null) {
                deviceInformationQuery(fingerprintTokenString, context)
            }

            val fingerprintToken = JsonParser
                .parse(Base64.decode(fingerprintTokenString, Base64.DEFAULT), DeviceFingerprintToken::class.java)
                ?: throw IllegalArgumentException("Invalid fingerprint token format")

            val fingerprintJsonString = JsonObject().apply {
                addProperty("threeDSServerTransID", fingerprintToken.threeDSServerTransID)
                addProperty("threeDSMethodNotificationURL", fingerprintToken.threeDSMethodNotificationURL)
            }.let(JsonParser::toJson)

            val encodedFingerprintToken = Base64.encodeToString(fingerprintJsonString.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

            // A WebView must be created and loaded on the main thread. The view is never attached;
            // it only runs the method page.
            withContext(Dispatchers.Main) {
                val webView = ThreedsIFrameBuilder.createWebView(context)

                webView.loadDataWithBaseURL(
                    null,
                    ThreedsIFrameBuilder.buildThreedsFingerprintIFrame(
                        "threeDSMethodData",
                        encodedFingerprintToken,
                        fingerprintToken.threeDSMethodUrl
                    ),
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }

        /**
         * Retrieves the device information used for the 3Ds2 flow.
         *
         * @param context The activity context.
         * @return The device information encoded as a Base64 string.
         */
        fun getDeviceInformation(context: Context): String {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)

            return JsonObject().apply {
                addProperty("userAgent", "mpay-android-sdk")
                // Resources.getSystem() reports the device locale, ignoring any app-level locale.
                // Index 0 is the top preference.
                addProperty("language", ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].toLanguageTag())
                addProperty("colorDepth", 32)
                addProperty("screenHeight", size.y)
                addProperty("screenWidth", size.x)
                addProperty("timeZoneOffset", getTimeZoneOffsetInMinutes())
                addProperty("javaEnabled", false)
                addProperty("deviceType", "browser")
                addProperty("acceptHeader", "*/*")
                addProperty("ipAddress", getLocalIpAddress())
            }.let(JsonParser::toJson).let {
                Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            }
        }

        /**
         * Retrieves the local IP address of the device.
         *
         * @return The local IP address of the device.
         */
        private fun getLocalIpAddress(): String? {
            // This returns the first non-loopback IPv4 address in interface enumeration order. It
            // returns null on an IPv6-only device or on a SocketException.
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface = en.nextElement()
                    val enumIpAddr = networkInterface.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            return inetAddress.getHostAddress()
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }

            return null
        }

        /**
         * Retrieves the timezone offset in minutes.
         *
         * @return The timezone offset in minutes.
         */
        private fun getTimeZoneOffsetInMinutes(): Int =
            TimeZone.getDefault().getOffset(Date().getTime()) / 1000 / 60

        /**
         * Picks the challenge window size for the 3Ds2 flow.
         *
         * @return The challenge window size as a string.
         */
        private fun pickChallengeWindowSize(): String {
            // This is always the constant "05", sent as a two-character string.
            return "05"
        }
    }
}
