/*
 * Checks profile input and builds the contact-channel checkboxes of the profile. A field's
 * validate turns a raw value into a ValidationError: None means the value is accepted, and Short
 * and Long carry the bound that was broken. The factory reads the user's communication preference
 * from the UserCreator once. It gives each contact type a checkbox row set from that preference,
 * with a callback that writes the changed flag back through UserCreator.update.
 */
package com.ixtatia.mbappfamily.profile.fields

import android.content.Context
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.UserCreator
import com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem
import com.ixtatia.mbingresskit.common.ProfileFieldType

/** A field of the user's profile that can be checked before it is saved. */
abstract class ProfileField {

    /** Why a value was refused. */
    sealed class ValidationError {
        /**
         * Result for an accepted value, including a blank value in a field that is not mandatory.
         */
        object None : ValidationError()
        class Short(val min: Int) : ValidationError()
        class Long(val max: Int) : ValidationError()
        object Invalid : ValidationError()
        object Mandatory : ValidationError()
    }

    abstract fun validate(value: String?): ValidationError
}

/** A text field with a length range; blank is refused only when it is mandatory. */
class TextProfileField(
    private val mandatory: Boolean,
    private val minLength: Int = 0,
    private val maxLength: Int = Int.MAX_VALUE,
    private val pattern: Regex? = null
) : ProfileField() {

    /**
     * Checks run in order and the first match wins: blank, then too short, then too long, then
     * pattern. With minLength 2 and maxLength 5, "a" gives Short(2) and "abcdef" gives Long(5),
     * even if it also breaks the pattern. "   " gives None unless the field is mandatory, because
     * a blank value never reaches the length or pattern checks.
     */
    override fun validate(value: String?): ValidationError = when {
        value.isNullOrBlank() -> if (mandatory) ValidationError.Mandatory else ValidationError.None
        value.length < minLength -> ValidationError.Short(minLength)
        value.length > maxLength -> ValidationError.Long(maxLength)
        pattern != null && !pattern.matches(value) -> ValidationError.Invalid
        else -> ValidationError.None
    }
}

/** Makes the rows of the contact channels (mail, phone, SMS, letter) from the profile field types. */
interface ProfileFieldCheckBoxSettableItemFactory {
    fun createFromProfileFieldType(context: Context, type: ProfileFieldType?, userCreator: UserCreator): ProfileFieldCheckBoxSettableItem?
}

class ProfileFieldCheckBoxSettableItemFactoryImpl : ProfileFieldCheckBoxSettableItemFactory {

    override fun createFromProfileFieldType(context: Context, type: ProfileFieldType?, userCreator: UserCreator): ProfileFieldCheckBoxSettableItem? {
        // Read once here, so each row starts from the preference as it was when the row was made.
        val preference = userCreator.user().communicationPreference
        return when (type) {
            // Each callback copies the communication preference with only this one flag changed,
            // so the other channels keep their values; any other type, null included, yields no
            // row.
            ProfileFieldType.CONTACT_BY_MAIL -> ProfileFieldCheckBoxSettableItem(
                context.getString(R.string.profile_contact_by_mail), preference.contactByMail
            ) { checked -> userCreator.update { copy(communicationPreference = communicationPreference.copy(contactByMail = checked)) } }
            ProfileFieldType.CONTACT_BY_PHONE -> ProfileFieldCheckBoxSettableItem(
                context.getString(R.string.profile_contact_by_phone), preference.contactByPhone
            ) { checked -> userCreator.update { copy(communicationPreference = communicationPreference.copy(contactByPhone = checked)) } }
            ProfileFieldType.CONTACT_BY_SMS -> ProfileFieldCheckBoxSettableItem(
                context.getString(R.string.profile_contact_by_sms), preference.contactBySms
            ) { checked -> userCreator.update { copy(communicationPreference = communicationPreference.copy(contactBySms = checked)) } }
            ProfileFieldType.CONTACT_BY_LETTER -> ProfileFieldCheckBoxSettableItem(
                context.getString(R.string.profile_contact_by_letter), preference.contactByLetter
            ) { checked -> userCreator.update { copy(communicationPreference = communicationPreference.copy(contactByLetter = checked)) } }
            else -> null
        }
    }
}
