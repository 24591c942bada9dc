/*
 * Builds the login view model with all of its collaborators wired in: resources-backed error
 * messages, pending-agreement handling, phone verification checking, logout after verification,
 * auth header updates, push setup and tracking. Most collaborators come from MBAppFamily accessors
 * or kit singletons, and each create call builds a fresh set, including a separate
 * IngressKitTokenProvider for each interactor that needs one.
 */
package com.ixtatia.mbappfamily.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.login.interactor.CheckPhoneVerificationInteractor
import com.ixtatia.mbappfamily.login.interactor.HeaderServiceUpdateAuthHeaderInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginPushInteractorImpl
import com.ixtatia.mbappfamily.login.interactor.LoginTrackingInteractorImpl
import com.ixtatia.mbappfamily.login.interactor.PendingAgreementsInteractorImpl
import com.ixtatia.mbappfamily.login.interactor.VerificationLogoutInteractorImpl
import com.ixtatia.mbappfamily.settings.SettingsManager
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mbnetworkkit.MBNetworkKit

class MBLoginViewModelFactory(
        private val context: Context,
        private val stageSelectionEnabled: Boolean)
    : ViewModelProvider.Factory {

    /**
     * Read on each create call and passed on as alwaysRequireVerification. When true, the
     * interactor asks for phone verification whatever the region or the user's country. When
     * false, the region and country rules decide.
     */
    private var forcePhoneVerification = false

    /**
     * Ignores modelClass and always returns an MBLoginViewModel, so callers must request that
     * class. The unchecked cast below does not check the type, so a mismatch shows up only where
     * the result is used as T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only the resources of the application context reach the view model, not the passed
        // context itself.
        val applicationContext = context.applicationContext
        val viewModel =
                MBLoginViewModel(
                        stageSelectionEnabled = stageSelectionEnabled,
                        errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(applicationContext.resources)),
                        pendingAgreementsInteractor = PendingAgreementsInteractorImpl(
                                pendingAgreementsStorage = MBAppFamily.pendingAgreementsStorage(),
                                tokenProvider = IngressKitTokenProvider(),
                                legal = MBLegal,
                                ldssoParameters = MBAppFamily.ldssoParameters()
                        ),
                        checkVerificationInteractor = CheckPhoneVerificationInteractor(
                                region = MBAppFamily.selectedRegion(),
                                tokenProvider = IngressKitTokenProvider(),
                                ingressKit = MBIngressKit,
                                userSettings = MBAppFamily.userSettings(),
                                alwaysRequireVerification = forcePhoneVerification
                        ),
                        verificationLogoutInteractor = VerificationLogoutInteractorImpl(MBIngressKit, MBAppFamily),
                        updateAuthHeaderInteractor = HeaderServiceUpdateAuthHeaderInteractor(MBNetworkKit),
                        loginPushInteractor = LoginPushInteractorImpl(MBAppFamily.pushSettings(), SettingsManager),
                        loginTrackingInteractor = LoginTrackingInteractorImpl(MBAppFamily.userSettings())
                )
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
