/*
 * Collects the app family's configuration in an immutable object that only the nested Builder can
 * create. The builder takes the context and store identifiers up front and collects optional
 * settings through chainable calls that return the builder itself. build then swaps in the
 * application context where there is one. Options that are never set keep the builder defaults: no
 * initial activity, zero reconnect minutes, the ECE production endpoint, toggling off and no
 * providers or handlers.
 */
package com.ixtatia.mbappfamily.app

import android.app.Activity
import android.content.Context
import com.ixtatia.mbappfamily.push.controller.PushMessageReceiver
import com.ixtatia.mbappfamily.push.controller.PushTokenProvider
import com.ixtatia.mbcommonkit.tracking.TrackingProvider

/**
 * What [MBAppFamily.init] sets up: made by [Builder].
 */
class MBAppFamilyConfig private constructor(
    val context: Context,
    val showDebugLogs: Boolean,
    val playStoreAppId: String,
    val huaweiClientId: String,
    val huaweiAppId: String,
    val initialActivity: Class<out Activity>?,
    val reconnectDelayMinutes: Long,
    val reconnectIntervalMinutes: Long,
    val defaultEndpoint: Endpoint,
    val featureTogglingEnabled: Boolean,
    val featureAttributes: Map<String, String>,
    val pushTokenProvider: PushTokenProvider?,
    val huaweiPush: Boolean,
    val pushMessageReceiver: PushMessageReceiver?,
    val sessionExpiredHandler: SessionExpiredHandler?,
    val trackingProvider: TrackingProvider?
) {

    /**
     * Store and client ids default to empty strings, and debug logs default to off.
     */
    class Builder(
        private val context: Context,
        private val showDebugLogs: Boolean = false,
        private val playStoreAppId: String = "",
        private val huaweiClientId: String = "",
        private val huaweiAppId: String = ""
    ) {
        private var initialActivity: Class<out Activity>? = null
        private var reconnectDelayMinutes = 0L
        private var reconnectIntervalMinutes = 0L
        /**
         * ECE and PROD stay in place unless defaultRegionAndStage picks another pair.
         */
        private var endpoint = Endpoint(Region.ECE, Stage.PROD)
        private var featureTogglingEnabled = false
        private var featureAttributes: Map<String, String> = emptyMap()
        private var pushTokenProvider: PushTokenProvider? = null
        private var huaweiPush = false
        private var pushMessageReceiver: PushMessageReceiver? = null
        private var sessionExpiredHandler: SessionExpiredHandler? = null
        private var trackingProvider: TrackingProvider? = null

        /** The activity that the app starts with after logout. */
        fun useInitialActivity(activity: Class<out Activity>) = apply { initialActivity = activity }

        /**
         * Both values are stored as given; no range check is made, so zero or negative minutes
         * pass through.
         */
        fun usePeriodicReconnect(delayMinutes: Long, intervalMinutes: Long) = apply {
            reconnectDelayMinutes = delayMinutes
            reconnectIntervalMinutes = intervalMinutes
        }

        /** The back end used until the user selects another. */
        fun defaultRegionAndStage(region: Region, stage: Stage) = apply { endpoint = Endpoint(region, stage) }

        /**
         * Replaces both fields together, so a call with enabled false still overwrites the
         * attributes, with an empty map by default.
         */
        fun enableFeatureToggling(enabled: Boolean, attributes: Map<String, String> = emptyMap()) = apply {
            featureTogglingEnabled = enabled
            featureAttributes = attributes
        }

        /**
         * Stores the provider together with whether it is a Huawei provider; the flag ends up in
         * huaweiPush.
         */
        fun withPushTokenProvider(provider: PushTokenProvider, isHuaweiProvider: Boolean) = apply {
            pushTokenProvider = provider
            huaweiPush = isHuaweiProvider
        }

        fun withPushMessageReceiver(receiver: PushMessageReceiver) = apply { pushMessageReceiver = receiver }

        fun useSessionExpiredHandler(handler: SessionExpiredHandler) = apply { sessionExpiredHandler = handler }

        fun enableTracking(provider: TrackingProvider) = apply { trackingProvider = provider }

        /**
         * Uses the application context when there is one, so the config does not keep an activity
         * that was passed in.
         */
        fun build() = MBAppFamilyConfig(
            context.applicationContext ?: context, showDebugLogs, playStoreAppId, huaweiClientId, huaweiAppId,
            initialActivity, reconnectDelayMinutes, reconnectIntervalMinutes, endpoint, featureTogglingEnabled,
            featureAttributes, pushTokenProvider, huaweiPush, pushMessageReceiver, sessionExpiredHandler,
            trackingProvider
        )
    }
}

/**
 * Told when the user's session has expired and cannot be refreshed.
 */
interface SessionExpiredHandler {
    /**
     * Called once the session cannot be refreshed; LogoutSessionExpiredHandler is one
     * implementation.
     */
    fun onSessionExpired()
}

/**
 * Turns a place the user typed into coordinates, to search dealers around it. None is set up, so
 * dealers are searched by name and country.
 */
interface DealerSearchGeocoder
