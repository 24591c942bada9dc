/*
 * Creates a ContactChannelViewModel from the values captured at construction, so a
 * ViewModelProvider can build one with a user, a registration flag and its collaborators.
 */
package com.ixtatia.mbappfamily.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldCheckBoxSettableItemFactory
import com.ixtatia.mbingresskit.common.User

class ContactChannelViewModelFactory(
    private val app: Application,
    private val user: User,
    private val isRegistration: Boolean,
    private val interactor: ContactInteractor,
    private val profileFieldFactory: ProfileFieldCheckBoxSettableItemFactory,
    private val profileFieldsLoader: ProfileFieldsLoader
) : ViewModelProvider.Factory {

    /**
     * Returns that view model whatever modelClass is asked for, so the cast holds only when
     * ContactChannelViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        ContactChannelViewModel(app, user, isRegistration, interactor, profileFieldFactory, profileFieldsLoader) as T
}
