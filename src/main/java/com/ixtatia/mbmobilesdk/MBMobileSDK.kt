package com.ixtatia.mbmobilesdk

import android.content.Context
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mbnetworkkit.socket.SocketService

/**
 * Sets up the kits of the user's session: sign-in and user ([MBIngressKit]) and legal documents
 * ([MBLegal]), both at the service at [init]'s base URL.
 */
object MBMobileSDK {

    fun init(context: Context, baseUrl: String, authenticationType: AuthenticationType = AuthenticationType.CIAM) {
        MBIngressKit.init(context, baseUrl, authenticationType)
        MBLegal.init(context, baseUrl)
    }

    /**
     * Tells the vehicle socket that the user logs out: the connection is closed normally.
     */
    fun sendLogoutMessage() {
        SocketService.disconnectFromWebSocket()
    }
}
