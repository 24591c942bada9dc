package com.ixtatia.mbappfamily.profile.edit

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User

/**
 * Factory for creating an instance of [DeleteIdentifierViewModel].
 *
 * Used to inject the AndroidStringProvider implementation and pass information about the user as well as the identifier
 * edit mode.
 *
 * @param context An Android context to be used for accessing resources and application information
 * @param user The user's [User] information
 * @param editMode The identifier to be edited ([ProfileEditMode])
 */
class DeleteIdentifierViewModelFactory(
    private val context: Context,
    private val user: User,
    private val editMode: ProfileEditMode
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a DeleteIdentifierViewModel is always returned. Requesting any
     * other class fails with a ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Resources come from the application context rather than from the passed context.
        val resources = context.applicationContext.resources
        val stringProvider = AndroidStringProvider(resources)

        val mbIngressTokenProvider = IngressKitTokenProvider()
        // Every edit mode other than Phone falls through to the e-mail variants. The same applies
        // to the string provider below.
        val deletionInteractor = when (editMode) {
            is ProfileEditMode.Phone -> MobilePhoneIdentifierDeletionInteractor(user, MBIngressKit.userService(), mbIngressTokenProvider)
            else -> EmailIdentifierDeletionInteractor(user, MBIngressKit.userService(), mbIngressTokenProvider)
        }

        val identifierStringProvider = when (editMode) {
            is ProfileEditMode.Phone -> MobilePhoneIdentifierDeletionStringProvider(stringProvider)
            else -> EmailIdentifierDeletionStringProvider(stringProvider)
        }

        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        return DeleteIdentifierViewModel(deletionInteractor, identifierStringProvider, errorMessageProvider) as T
    }
}
