package com.ixtatia.mbappfamily.login

import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbappfamily.registration.RegistrationOption
import com.ixtatia.mblegal.common.UserAgreementUpdates

/** The steps of a logout: it started, and it ended well or with an error. */
enum class ProfileLogoutState {
    STARTED,
    FINISHED_SUCCESS,
    FINISHED_ERROR
}

/** The host of the login screens. */
interface MBLoginCallback {
    fun setStageSelectorVisibility(visible: Boolean)
    fun hideToolbar()
    fun setToolbarTitle(title: String)
    fun onStarted()
    fun onShowLoginSupport()
    fun onShowLocaleSelection(user: LoginUser)
    fun onShowRegistration(user: LoginUser)
    fun onShowLogin(user: LoginUser?, allowedRegistrationOption: RegistrationOption?)
    fun onShowNatcon(user: LoginUser)
    fun onProceedWithLogin(user: LoginUser, isLogin: Boolean)
    fun onShowLegal()
    fun onCiamAgreementsUpdate(updates: UserAgreementUpdates)
    fun onCustomAgreementsUpdate(updates: UserAgreementUpdates)
    fun onNatconAgreementsUpdate(updates: UserAgreementUpdates)
    fun onLdssoAgreementsUpdate(updates: UserAgreementUpdates)
}

/** The host of the TAN screen: the TAN was accepted, or why not. */
interface MBTanCallback {
    fun onSuccess(user: LoginUser, isRegistration: Boolean)
    fun onError(error: String)
}
