/*
 * Turns a field validation error into a user-facing message by filling a shared string template
 * with the field's name, read from resId. Length errors also pass their limit. None yields null,
 * and each other error picks its own template.
 */
package com.ixtatia.mbappfamily.profile.errors

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.fields.ProfileField

class ProfileFieldWithFormattedErrorMessage(private val resId: Int) : ProfileFieldErrorMessage {

    override fun getErrorMsg(context: Context, error: ProfileField.ValidationError): String? {
        // The when is used as an expression with no else branch, so it must cover every
        // ValidationError variant, and any new variant needs a branch here.
        return when (error) {
            ProfileField.ValidationError.None -> null
            is ProfileField.ValidationError.Short -> errorShort(context, resId, error.min)
            is ProfileField.ValidationError.Long -> errorLong(context, resId, error.max)
            ProfileField.ValidationError.Invalid -> errorInvalid(context, resId)
            ProfileField.ValidationError.Mandatory -> errorMandatory(context, resId)
        }
    }

    /**
     * The template receives the field name first and the limit second. For example, a Short error
     * with min 3 gives the min-length message with the field's name and 3.
     */
    private fun errorShort(context: Context, @StringRes resIdName: Int, num: Int): String {
        return String.format(
            context.getString(R.string.profile_field_validation_min_length_error), context.getString(resIdName), num
        )
    }

    private fun errorLong(context: Context, @StringRes resIdName: Int, num: Int): String {
        return String.format(
            context.getString(R.string.profile_field_validation_max_length_error), context.getString(resIdName), num
        )
    }

    /**
     * The Invalid and Mandatory templates take only the field name, with no number.
     */
    private fun errorInvalid(context: Context, @StringRes resIdName: Int): String {
        return String.format(context.getString(R.string.profile_field_validation_wrong_format), context.getString(resIdName))
    }

    private fun errorMandatory(context: Context, @StringRes resIdName: Int): String {
        return String.format(context.getString(R.string.profile_field_validation_is_empty_error), context.getString(resIdName))
    }
}
