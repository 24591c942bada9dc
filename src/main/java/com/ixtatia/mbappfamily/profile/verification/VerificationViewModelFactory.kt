/*
 * Builds a VerificationViewModel for a ViewModelProvider, with an ingress-kit token provider, the
 * user service and a string provider backed by the application's resources.
 */
package com.ixtatia.mbappfamily.profile.verification

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.common.TokenProvider

class VerificationViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {

    /**
     * Each call builds a new VerificationViewModel and casts it to the requested T, which is why
     * the unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val tokenProvider: TokenProvider = IngressKitTokenProvider()
        val userService = MBIngressKit.userService()
        val stringProvider = AndroidStringProvider(app.resources)
        return VerificationViewModel(tokenProvider, userService, stringProvider) as T
    }
}
