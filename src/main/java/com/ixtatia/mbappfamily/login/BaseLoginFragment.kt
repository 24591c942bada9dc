/*
 * Base fragment that forwards login and TAN events to its host activity. onAttach requires the
 * host to implement MBLoginCallback, MBTanCallback or both, and keeps a reference for each one it
 * implements. onDestroy clears both references. Every notify method is a null-safe forward, so
 * calls made when the host lacks that interface, or after onDestroy, are dropped silently.
 */
package com.ixtatia.mbappfamily.login

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbappfamily.registration.RegistrationOption
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment

abstract class BaseLoginFragment<B: ViewDataBinding, T: ViewModel> : MBBaseViewModelFragment<B, T>() {

    private var loginCallback: MBLoginCallback? = null
    private var tanCallback: MBTanCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws IllegalStateException when the host implements neither interface, so a
        // misconfigured host fails on attach instead of losing every event.
        check(context is MBLoginCallback || context is MBTanCallback) { "Parent Activity " +
            "which hosts ${BaseLoginFragment::class.java.simpleName} must implement " +
                "${MBLoginCallback::class.java.simpleName} or ${MBTanCallback::class.java.simpleName}"
        }

        // Safe casts leave a callback null when the host implements only the other interface.
        loginCallback = context as? MBLoginCallback
        tanCallback = context as? MBTanCallback
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the references stops the fragment from holding the activity after it is
        // destroyed.
        loginCallback = null
        tanCallback = null
    }

    internal fun notifyEndpointVisibilityChanged(isVisible: Boolean) {
        loginCallback?.setStageSelectorVisibility(isVisible)
    }

    internal fun notifyHideToolbar() {
        loginCallback?.hideToolbar()
    }

    internal fun notifyToolbarTitle(title: String) {
        loginCallback?.setToolbarTitle(title)
    }

    internal fun notifyLoginStarted() {
        loginCallback?.onStarted()
    }

    /**
     * TAN results go to tanCallback; all other notifications go to loginCallback.
     */
    internal fun notifyTanVerified(user: LoginUser, isRegistration: Boolean) {
        tanCallback?.onSuccess(user, isRegistration)
    }

    internal fun notifyTanError(error: String) {
        tanCallback?.onError(error)
    }

    internal fun notifyShowLoginSupport() {
        loginCallback?.onShowLoginSupport()
    }

    internal fun notifyShowLocaleSelection(user: LoginUser) {
        loginCallback?.onShowLocaleSelection(user)
    }

    internal fun notifyShowRegistration(user: LoginUser) {
        loginCallback?.onShowRegistration(user)
    }

    /**
     * Both arguments may be null, and allowedRegistrationOption defaults to null when callers omit
     * it.
     */
    internal fun notifyShowLogin(user: LoginUser?, allowedRegistrationOption: RegistrationOption? = null) {
        loginCallback?.onShowLogin(user, allowedRegistrationOption)
    }

    internal fun notifyShowNatcon(user: LoginUser) {
        loginCallback?.onShowNatcon(user)
    }

    internal fun notifyProceedWithLogin(user: LoginUser, isLogin: Boolean) {
        loginCallback?.onProceedWithLogin(user, isLogin)
    }

    internal fun notifyShowLegal() {
        loginCallback?.onShowLegal()
    }

    internal fun notifyCiamAgreementsUpdated(updates: UserAgreementUpdates) {
        loginCallback?.onCiamAgreementsUpdate(updates)
    }

    internal fun notifyCustomAgreementsUpdated(updates: UserAgreementUpdates) {
        loginCallback?.onCustomAgreementsUpdate(updates)
    }

    internal fun notifyNatconAgreementsUpdated(updates: UserAgreementUpdates) {
        loginCallback?.onNatconAgreementsUpdate(updates)
    }

    internal fun notifyLdssoAgreementsUpdated(updates: UserAgreementUpdates) {
        loginCallback?.onLdssoAgreementsUpdate(updates)
    }
}
