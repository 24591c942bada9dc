package com.ixtatia.mbreachmekit.config

import com.ixtatia.mbreachmekit.domain.api.InternalMessageService

/**
 * Entry point of the inbox kit. [init] must run first, with the config that the app builds once at
 * start.
 */
object MBReachMeKit {

    private lateinit var config: MBReachMeKitConfig

    fun init(config: MBReachMeKitConfig) {
        this.config = config
    }

    /**
     * The inbox back end: messages, their state, attachments and the unread count.
     */
    fun inboxService(): InternalMessageService = config.inboxMessageService
}
