package com.ixtatia.mbappfamily.registration

import android.os.Parcelable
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
