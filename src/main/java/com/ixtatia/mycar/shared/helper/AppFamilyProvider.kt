/*
 * Resolves the app family's apps and deep links into a FutureTask. It first refreshes the access
 * token, then returns the apps stored by MBDeepLinkKit, or fetches them from the backend when none
 * are stored. The task is only ever completed, never failed. A token failure or backend failure
 * completes it with an empty list, so callers cannot tell an error from an empty result.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mbdeeplinkkit.common.FamilyApp
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class AppFamilyProvider {

    fun fetchAllAppFamilyAppsInformation(): FutureTask<List<FamilyApp>, Any> {
        val resultTask = TaskObject<List<FamilyApp>, Any>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                // Prefer locally stored apps; only hit the backend when none are available
                val cachedAppFamilyAppsInformation = MBDeepLinkKit.appService().loadAppsAndDeepLinks()
                if (cachedAppFamilyAppsInformation != null) {
                    resultTask.complete(cachedAppFamilyAppsInformation)
                } else {
                    MBLoggerKit.d("Load family apps from backend")
                    // The backend request needs the refreshed access token and the country code
                    // from the user's locale settings.
                    MBDeepLinkKit.appService().fetchAppsAndDeepLinks(token.accessToken, MBAppFamily.userLocaleSettings().countryCode)
                            .onComplete { appFamilyAppsInformation ->
                                MBLoggerKit.d("Family apps information successfully loaded")
                                resultTask.complete(appFamilyAppsInformation)
                            }.onFailure {
                                MBLoggerKit.e("Failed to load family apps information")
                                resultTask.complete(listOf())
                            }
                }
            }.onFailure { error ->
                MBLoggerKit.e("Token couldn't be refreshed/fetched: $error")
                resultTask.complete(listOf())
            }
        // The task may still be pending here; results reach the caller through the handlers it
        // attaches.
        return resultTask
    }
}
