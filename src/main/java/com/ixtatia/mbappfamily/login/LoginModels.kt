package com.ixtatia.mbappfamily.login

import android.os.Parcelable
import com.ixtatia.mbappfamily.registration.RegistrationOption
import com.ixtatia.mblegal.common.UserAgreementUpdates
import kotlinx.parcelize.Parcelize

/**
 * The user name that the user signs in or registers with: an e-mail address ([isMail]) or a
 * mobile number, and the country and language picked for a registration.
 */
@Parcelize
data class LoginUser(
    val userName: String,
    val isMail: Boolean,
    val countryCode: String? = null,
    val languageCode: String? = null
) : Parcelable {
    companion object {
        fun fromUserName(userName: String) = LoginUser(userName.trim(), userName.contains('@'))
    }
}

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
