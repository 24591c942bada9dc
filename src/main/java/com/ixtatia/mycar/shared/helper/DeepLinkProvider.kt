package com.ixtatia.mycar.shared.helper

import android.content.Context
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbdeeplinkkit.common.FallbackTarget
import org.koin.core.KoinComponent
import org.koin.core.inject

class DeepLinkProvider : KoinComponent {

    private val myCarProvider: MyCarProvider by inject()
    /**
     * openDeepLinkByAppTarget has no fallback parameter, so it always uses STORE.
     */
    private val defaultDeepLinkFallback = FallbackTarget.STORE

    /**
     * Handles the externally opening of deep links from different modules.
     *
     * @param ctx Context
     * @param deepLink the [DeepLink]
     * @param deepLinkFallback optional the [FallbackTarget]
     */
    fun openDeepLink(
        ctx: Context,
        deepLink: DeepLink,
        deepLinkFallback: FallbackTarget = FallbackTarget.STORE
    ) {
        // With no selected car, a null finOrVin is passed.
        MBDeepLinkKit.openDeepLink(
            ctx, deepLink,
            myCarProvider.getSelectedCar()?.finOrVin, deepLinkFallback
        )
    }

    /**
     * Handles the externally opening of specified deep links from different modules.
     *
     * @param ctx Context
     * @param target the [DeepLinkAppTarget]
     */
    fun openDeepLinkByAppTarget(
        ctx: Context,
        target: DeepLinkAppTarget
    ) {
        // The selected car is read on each call, so the link follows the current selection.
        MBDeepLinkKit.openDeepLinkById(
            ctx, target.linkId,
            myCarProvider.getSelectedCar()?.finOrVin, defaultDeepLinkFallback
        )
    }

    /**
     * Get specified deep link for external usage (e.g. tracking)
     *
     * @param target the [DeepLinkAppTarget]
     */
    fun getDeepLinkByAppTarget(target: DeepLinkAppTarget): DeepLink? {
        // This only builds the link and does not open it; finOrVin is null when no car is
        // selected.
        return MBDeepLinkKit
            .deepLinkProvider().getDeepLinkById(target.linkId, myCarProvider.getSelectedCar()?.finOrVin)
    }
}
