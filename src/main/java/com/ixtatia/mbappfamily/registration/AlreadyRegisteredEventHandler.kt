/*
 * Shows a dialog when registration finds that the user is already registered. The dialog offers to
 * close it or to go back to login. The handler is a function of LoginUser, so it can be passed
 * wherever an event callback taking a user is expected. The message names the kind of identifier,
 * mail or phone. The back-to-login button gets a listener built from this handler, that identifier
 * text and the user.
 */
package com.ixtatia.mbappfamily.registration

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.utils.showInFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment

internal class AlreadyRegisteredEventHandler(private val fragment: RegistrationFragment) : (LoginUser) -> Unit {

    override fun invoke(user: LoginUser) {
        // identifier holds a localized word for the identifier type, not the user's actual address
        // or number, and it fills the template's format slot.
        val identifier = if (user.isMail) {
            fragment.getString(R.string.registration_already_registered_dialog_message_mail)
        } else {
            fragment.getString(R.string.registration_already_registered_dialog_message_phone)
        }
        val dialog = MBDialogFragment.Builder().apply {
            withMessage(
                String.format(
                    fragment.getString(R.string.registration_already_registered_dialog_message_template),
                    identifier
                )
            )
            withPositiveButton(fragment.getString(R.string.registration_already_registered_close))
            withNegativeButton(
                fragment.getString(R.string.registration_already_registered_back_to_login),
                backToLoginListener(this@AlreadyRegisteredEventHandler, identifier, user)
            )
        }.build()

        dialog.showInFragment(fragment.activity, null)
    }

    /** Leaves the registration for the login of [user]. */
    fun backToLogin(user: LoginUser) {
        // Because of the safe call, nothing happens if the fragment has no registrationListener.
        fragment.registrationListener?.onBackToLogin(user)
    }
}
