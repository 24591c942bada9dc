package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.common.TokenProvider

/**
 * Implementation of an [IdentifierDeletionInteractor] performing the deletion of the e-mail identifier.
 *
 * @param user The [User] containing all the user information
 * @param userService The [UserService] to use for deleting and updating the user information
 * @param tokenProvider The [TokenProvider] providing the authentication tokens for deleting and updating the user
 */
class EmailIdentifierDeletionInteractor(
    private val user: User,
    userService: UserService,
    tokenProvider: TokenProvider
) : IdentifierDeletionInteractor(tokenProvider, userService) {
    /**
     * Possible only when an e-mail is set and the mobile number is verified, so the user keeps a
     * verified identifier.
     */
    override fun isDeleteActionPossible(): Boolean = !(user.email.isNullOrBlank() || !user.mobileVerified)

    /**
     * The e-mail is cleared to an empty string, not null, and its verification flag is reset.
     */
    override fun updateUser(): User = user.copy(email = "", mailVerified = false)

    /**
     * When contact by mail is chosen, onDeleteClicked blocks the deletion.
     */
    override fun hasDependingCommunicationChannel(): Boolean = user.communicationPreference.contactByMail
}
