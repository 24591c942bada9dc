package com.ixtatia.mbappfamily.app

import android.app.Activity
import android.content.Context
import com.ixtatia.mbingresskit.MBIngressKit

/**
 * Ends an expired session: logs out, tears the app family down and opens the redirect activity
 * (the login) on a fresh task.
 */
object LogoutSessionExpiredHandler : SessionExpiredHandler {

    private lateinit var context: Context

    lateinit var redirectActivityClass: Class<out Activity>
        private set

    fun init(context: Context, redirectActivityClass: Class<out Activity>) {
        this.context = context.applicationContext ?: context
        this.redirectActivityClass = redirectActivityClass
    }

    override fun onSessionExpired() {
        MBIngressKit.logout().onAlways(LogoutAndShowLoginCallback(context))
    }
}
