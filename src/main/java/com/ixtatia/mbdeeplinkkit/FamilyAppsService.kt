/*
 * Each fetch enqueues a Retrofit call and reports through a TaskObject. On success it writes the
 * result to its cache and then completes the task; on failure it fails the task with the error
 * from defaultErrorMapping. Apps are cached per finOrVin, with null standing for apps of no
 * vehicle, which is what loadAppsAndDeepLinks reads back. Deep links are cached as one list and
 * joined to apps by appId.
 */
package com.ixtatia.mbdeeplinkkit

import com.ixtatia.mbdeeplinkkit.common.DeepLink
import com.ixtatia.mbdeeplinkkit.common.FamilyApp
import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbdeeplinkkit.network.FamilyAppsApi
import com.ixtatia.mbdeeplinkkit.network.model.ApiDeepLink
import com.ixtatia.mbdeeplinkkit.persistence.DeepLinkCache
import com.ixtatia.mbdeeplinkkit.persistence.FamilyAppCache
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Fetches the family apps and their deep links from the back end and keeps them in the caches;
 * the load methods read the caches only.
 */
class FamilyAppsService internal constructor(
    private val api: FamilyAppsApi,
    private val appCache: FamilyAppCache,
    private val deepLinkCache: DeepLinkCache
) {

    /**
     * The apps of no vehicle with their deep links, or null when no apps are stored.
     */
    fun loadAppsAndDeepLinks(): List<FamilyApp>? =
        appCache.loadAppInformation(null)?.let { withDeepLinks(it, deepLinkCache.loadDeepLinks().orEmpty()) }

    /**
     * Reads the cache only; nothing is fetched.
     */
    fun loadApps(finOrVin: String): List<FamilyAppInfo>? = appCache.loadAppInformation(finOrVin)

    fun fetchApps(authorization: String, finOrVin: String?, countryCode: String): FutureTask<List<FamilyAppInfo>, ResponseError<out RequestError>> {
        val task = TaskObject<List<FamilyAppInfo>, ResponseError<out RequestError>>()
        // The apps are cached under the finOrVin they were asked for before the task completes, so
        // the cache is written by the time listeners run.
        api.fetchApps(authorization.asBearerToken(), countryCode, finOrVin).enqueue(RetrofitTask<List<FamilyAppInfo>>()
            .onComplete { apps ->
                appCache.cacheAppInformation(apps, finOrVin)
                task.complete(apps)
            }
            .onFailure { task.fail(defaultErrorMapping(it)) })
        return task.futureTask()
    }

    fun fetchDeepLinks(authorization: String, countryCode: String): FutureTask<List<DeepLink>, ResponseError<out RequestError>> {
        val task = TaskObject<List<DeepLink>, ResponseError<out RequestError>>()
        // Each ApiDeepLink is converted once, and the same converted list is both cached and
        // returned.
        api.fetchDeepLinks(authorization.asBearerToken(), countryCode).enqueue(RetrofitTask<List<ApiDeepLink>>()
            .onComplete { apiLinks ->
                val deepLinks = apiLinks.map { it.toDeepLink() }
                deepLinkCache.cacheDeepLinks(deepLinks)
                task.complete(deepLinks)
            }
            .onFailure { task.fail(defaultErrorMapping(it)) })
        return task.futureTask()
    }

    /**
     * Fetches the apps of no vehicle, then the deep links; fails with the first error.
     */
    fun fetchAppsAndDeepLinks(authorization: String, countryCode: String): FutureTask<List<FamilyApp>, ResponseError<out RequestError>> {
        val task = TaskObject<List<FamilyApp>, ResponseError<out RequestError>>()
        // Deep links are requested only after the apps succeed, so a failing apps call makes no
        // second request.
        fetchApps(authorization, null, countryCode)
            .onComplete { apps ->
                fetchDeepLinks(authorization, countryCode)
                    .onComplete { task.complete(withDeepLinks(apps, it)) }
                    .onFailure { task.fail(it) }
            }
            .onFailure { task.fail(it) }
        return task.futureTask()
    }

    /**
     * An app without matching links gets an empty list; links whose appId matches no app are left
     * out.
     */
    private fun withDeepLinks(apps: List<FamilyAppInfo>, deepLinks: List<DeepLink>) =
        apps.map { app -> FamilyApp(app, deepLinks.filter { it.appId == app.appId }) }

    /**
     * Adds the prefix only when it is missing: "abc" becomes "Bearer abc", while "Bearer abc"
     * stays as it is.
     */
    private fun String.asBearerToken() = if (startsWith(TOKEN_PREFIX)) this else "$TOKEN_PREFIX $this"

    private companion object {
        const val TOKEN_PREFIX = "Bearer"
    }
}
