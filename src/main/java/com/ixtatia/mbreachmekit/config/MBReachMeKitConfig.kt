package com.ixtatia.mbreachmekit.config

import android.content.Context
import androidx.room.Room
import com.ixtatia.mbreachmekit.cache.InboxCache
import com.ixtatia.mbreachmekit.data.db.Database
import com.ixtatia.mbreachmekit.data.security.ReachMeSafe
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache
import com.ixtatia.mbreachmekit.domain.security.Safe
import com.ixtatia.mbreachmekit.network.implementation.RetrofitService

/**
 * Config for initializing ReachMeKit
 */
class MBReachMeKitConfig private constructor(
    internal val inboxMessageService: InternalMessageService,
    internal val tokenProvider: TokenProvider,
    internal val theme: MBReachMeKitTheme,
    internal val cache: InboxMessageServiceCache,
    internal val dbService: Database,
    internal val safe: Safe,
    internal val context: Context
){
    /**
     * The builder for our [MBReachMeKitConfig]
     */
    class Builder(
        private val context: Context,
        private val apiKey: String,
        private val tokenProvider: TokenProvider,
        private val region: MBReachMeKitRegion,
        private val stage: MBReachMeKitStage,
        private val theme: MBReachMeKitTheme = MBReachMeKitTheme.LIGHT,
    ){
        /**
         * Build our [MBReachMeKitConfig] object
         */
        fun build(): MBReachMeKitConfig{
            // Optain our environment for region and stage
            val env = MBReachMeKitEndpoint(region, stage)
            // Init our persisted cache
            val cache = InboxCache(context)
            // Init our Retrofit instance for our inbox message service
            val retrofitService = RetrofitService(context, env.url, apiKey, tokenProvider, stage)
            // Init our safe
            val safe = ReachMeSafe(context)
            // Init Database Instance
            val database = Room.databaseBuilder(context, Database::class.java, "reachmedb").build()
            // Return Config for ReachMeKit
            return MBReachMeKitConfig(
                inboxMessageService = retrofitService,
                tokenProvider = tokenProvider,
                theme = theme,
                cache = cache,
                dbService = database,
                safe = safe,
                context = context
            )
        }
    }
}
