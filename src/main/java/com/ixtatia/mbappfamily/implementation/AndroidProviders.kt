package com.ixtatia.mbappfamily.implementation

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ActionQueue
import com.ixtatia.mbappfamily.business.ColorProvider
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.RedirectUriProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.business.TextLinkCreator
import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbappfamily.utils.extensions.getStringForCPDLocale
import com.ixtatia.mbingresskit.common.UserInputError
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.NetworkError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class AndroidStringProvider(private val resources: Resources) : StringProvider {
    override fun getString(id: Int, vararg formatArgs: Any): String =
        if (formatArgs.isEmpty()) resources.getString(id) else resources.getString(id, *formatArgs)
}

/**
 * Strings in the language that the user picked for the app's documents (the user's locale), not
 * the device's.
 */
class CpdStringProvider(private val context: Context) : StringProvider {
    override fun getString(id: Int, vararg formatArgs: Any): String =
        context.getStringForCPDLocale(id).let { if (formatArgs.isEmpty()) it else String.format(it, *formatArgs) }
}

class AndroidColorProvider(private val context: Context) : ColorProvider {
    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)
}

/**
 * No connection, a refused sign-in, a back end that is down, and everything else each have their
 * own message.
 */
class DefaultErrorMessageProvider(private val stringProvider: StringProvider) : ErrorMessageProvider {
    override fun defaultErrorMessage(error: ResponseError<out RequestError>?): String =
        stringProvider.getString(
            when {
                error?.networkError == NetworkError.NO_CONNECTION -> R.string.general_error_no_network
                error?.requestError is HttpError.Unauthorized -> R.string.general_error_unauthorized
                (error?.requestError as? HttpError)?.code?.let { it >= 500 } == true -> R.string.general_error_server
                else -> R.string.general_error_msg
            }
        )
}

/**
 * A refused field's message names the field and the back end's description; other errors get the
 * default messages.
 */
class DefaultUserInputErrorMessageProvider(private val errorMessageProvider: ErrorMessageProvider) :
    UserInputErrorMessageProvider, ErrorMessageProvider by errorMessageProvider {
    override fun userInputErrorMessage(error: UserInputError): String =
        listOfNotNull(error.fieldName, error.description).joinToString(": ")
}

/** Posts actions on the main thread. */
class HandlerActionQueue(private val handler: Handler = Handler(Looper.getMainLooper())) : ActionQueue {
    override fun post(action: () -> Unit, delayMillis: Long) {
        handler.postDelayed(action, delayMillis)
    }

    override fun dispose() = handler.removeCallbacksAndMessages(null)
}

/** Makes each web address of the text a clickable span. */
class SpannableTextLinkCreator(context: Context) : TextLinkCreator {
    override fun createLinks(text: String, onLinkClicked: (String) -> Unit): CharSequence {
        val spannable = SpannableString(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClicked(url)
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}

/** The app's own scheme: the account linkage web flow returns into the app. */
class AppRedirectUriProvider(context: Context) : RedirectUriProvider<Context>(context) {
    override val redirectUri: String
        get() = "${source.packageName}://accountlinkage"
}
