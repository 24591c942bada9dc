/*
 * Removes the mobile phone number by sending a copy of the given user with the number blanked and
 * its verified flag cleared. Deletion is allowed only when a non-blank number exists and the email
 * is verified.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.common.TokenProvider

class MobilePhoneIdentifierDeletionInteractor(
        private val user: User,
        userService: UserService,
        tokenProvider: TokenProvider) : IdentifierDeletionInteractor(tokenProvider, userService) {

    override fun isDeleteActionPossible(): Boolean {
        val userHasMobilePhone = !user.mobilePhone.isNullOrBlank()
        return userHasMobilePhone && user.emailVerified
    }

    override fun updateUser(): User = user.copy(
            mobilePhone = IdentifierDeletionInteractor.EMPTY_STRING,
            mobilePhoneVerified = false)

    override fun hasDependingCommunicationChannel(): Boolean {
        // True when phone contact is chosen and no landline is set. For example, contactByPhone
        // with a blank landline gives true.
        val communicationByPhoneOnlyAndOtherNumberIsNotSet = user.communicationPreference.contactByPhone
                && user.landlinePhone.isNullOrBlank()
        return communicationByPhoneOnlyAndOtherNumberIsNotSet
    }
}
