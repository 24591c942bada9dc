package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.UserPinStatus

/** The user allows at least one way to be contacted. */
val User.anyContactChannelAllowed: Boolean
    get() = communicationPreference.run { contactByPhone || contactByLetter || contactByMail || contactBySms }

val User.pinSet: Boolean
    get() = pinStatus == UserPinStatus.SET

/** First and last name, or the user name when there is none. */
fun User.formatName(): String =
    listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ").ifBlank { getIdentifier() }

/** What the user signs in with: the e-mail address, else the mobile number. */
fun User.getIdentifier(): String = email?.takeIf { it.isNotBlank() } ?: mobilePhone.orEmpty()
