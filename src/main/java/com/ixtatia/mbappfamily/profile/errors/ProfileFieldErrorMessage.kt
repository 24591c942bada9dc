package com.ixtatia.mbappfamily.profile.errors

import android.content.Context
import com.ixtatia.mbappfamily.profile.fields.ProfileField

/** The message shown under a profile field for a validation error; null for none. */
interface ProfileFieldErrorMessage {
    fun getErrorMsg(context: Context, error: ProfileField.ValidationError): String?
}
