package com.ixtatia.mbreachmekit.domain.cache

/**
 * Cache of the inbox message service, held by the kit's config.
 */
interface InboxMessageServiceCache
