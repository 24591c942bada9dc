package com.ixtatia.mbreachmekit.cache

import android.content.Context
import com.ixtatia.mbreachmekit.domain.cache.InboxMessageServiceCache

/**
 * The kit's inbox cache. Nothing is stored in it yet.
 */
@Suppress("UNUSED_PARAMETER")
class InboxCache(context: Context) : InboxMessageServiceCache
