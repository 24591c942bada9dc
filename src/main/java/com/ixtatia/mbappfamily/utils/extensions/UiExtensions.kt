/*
 * Extension helpers for screens and view models: LiveData re-dispatch, locale strings, the soft
 * keyboard, feature-toggle listener registration, error texts, okay and two-button dialogs, and
 * bold or clickable text spans. The fragment helpers reach the activity through requireActivity,
 * so they throw when the fragment is not attached. The feature-key overloads without a service
 * delegate to the app-wide toggle service. The text observers check canShowDialog or isFinishing
 * before they show a dialog.
 */
package com.ixtatia.mbappfamily.utils.extensions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.preferences.Preference
import com.ixtatia.mbingresskit.common.UserInputError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import kotlinx.coroutines.flow.Flow
import java.util.Locale

/** Sets the value again, so that observers hear of changes made inside it. */
fun <T> MutableLiveData<T>.dispatch() {
    // LiveData notifies observers on every assignment, even of the same reference, so mutating the
    // held object and then calling this pushes the change; like any setValue it must run on the
    // main thread.
    value = value
}

fun <T> Preference<T>.valueFlow(): Flow<T> = changes

/** The locale as language and country with a dash: "en-GB". */
fun Locale.format(): String = formatWithSeparator("-")

/**
 * Examples: Locale("en", "GB") with "_" gives "en_GB"; Locale("de") has an empty country and gives
 * "de" with no trailing separator.
 */
fun Locale.formatWithSeparator(separator: String): String =
    if (country.isEmpty()) language else "$language$separator$country"

/** The country's name in the device's language; the code itself when no country has it. */
fun String.getCountryByCountryCode(): String =
    Locale("", this).displayCountry.takeIf { it.isNotEmpty() && it != this } ?: this

/**
 * Returns the same builder so calls can be chained.
 */
fun StringBuilder.newLine(): StringBuilder = append('\n')

/**
 * Works from any view in the window, because only its window token is used; flags 0 means no
 * special hide mode.
 */
fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.showKeyboard() {
    // The input method shows for the focused view, so the view takes focus before the request.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Registers this one listener under each key in turn; unregister with the same keys to detach it
 * from all of them.
 */
fun OnFeatureChangedListener.registerForFeatureKeys(service: FeatureService, vararg keys: String) =
    keys.forEach { service.registerFeatureListener(it, this) }

fun OnFeatureChangedListener.unregisterForFeatureKeys(service: FeatureService, vararg keys: String) =
    keys.forEach { service.unregisterFeatureListener(it, this) }

/**
 * Uses the app-wide toggle service from MBAppFamily.
 */
fun OnFeatureChangedListener.registerForFeatureKeys(vararg keys: String) =
    registerForFeatureKeys(MBAppFamily.featureToggleService(), *keys)

fun OnFeatureChangedListener.unregisterForFeatureKeys(vararg keys: String) =
    unregisterForFeatureKeys(MBAppFamily.featureToggleService(), *keys)

/**
 * Builds a new provider chain from the application's resources on each call; a null error is
 * passed on to the provider.
 */
fun AndroidViewModel.defaultErrorMessage(error: ResponseError<out RequestError>?): String =
    DefaultErrorMessageProvider(AndroidStringProvider(getApplication<Application>().resources)).defaultErrorMessage(error)

/**
 * The input-error provider wraps a default provider.
 */
fun AndroidViewModel.userInputErrorMessage(error: UserInputError): String =
    DefaultUserInputErrorMessageProvider(
        DefaultErrorMessageProvider(AndroidStringProvider(getApplication<Application>().resources))
    ).userInputErrorMessage(error)

/**
 * Throws when the fragment has no activity, because it goes through requireActivity.
 */
val Fragment.application: Application
    get() = requireActivity().application

/**
 * The property's getter and this function would get the same JVM signature, so the function is
 * renamed for the JVM.
 */
@JvmName("requireApplication")
fun Fragment.getApplication(): Application = application

/** A dialog can be shown while the fragment is added and its state not yet saved. */
fun Fragment.canShowDialog(): Boolean = isAdded && !isStateSaved && activity?.isFinishing == false

/**
 * Only an OK button with no callback, added to the activity's fragment manager without a tag.
 */
fun FragmentActivity.showOkayDialog(message: CharSequence?) {
    MBDialogFragment.Builder()
        .withMessage(message)
        .withPositiveButton(getString(R.string.general_ok))
        .build()
        .show(supportFragmentManager, null)
}

/**
 * Throws when the fragment is not attached to an activity.
 */
fun Fragment.showOkayDialog(message: CharSequence?) = requireActivity().showOkayDialog(message)

fun Fragment.showSimpleTextDialog(message: CharSequence?) = showOkayDialog(message)

/**
 * A dialog with up to two buttons: the left one runs its callback, either one closes the dialog
 * and runs [dismissCallback].
 */
fun Context.showUrbanAlertDialog(
    title: CharSequence?,
    ctaLeft: String? = null,
    ctaLeftCallback: (() -> Unit)? = null,
    ctaRight: String? = null,
    dismissCallback: (() -> Unit)? = null
) {
    // Returns without showing anything when the context is not a FragmentActivity, for example the
    // application context.
    val activity = this as? FragmentActivity ?: return
    MBDialogFragment.Builder()
        .withMessage(title)
        .apply {
            // A left callback without a label gets no button. The left button runs its own
            // callback first and then dismissCallback.
            ctaLeft?.let { withPositiveButton(it) { ctaLeftCallback?.invoke(); dismissCallback?.invoke() } }
            ctaRight?.let { withNegativeButton(it) { dismissCallback?.invoke() } }
        }
        .build()
        .show(activity.supportFragmentManager, null)
}

fun Fragment.showUrbanAlertDialog(
    title: CharSequence?,
    ctaLeft: String? = null,
    ctaLeftCallback: (() -> Unit)? = null,
    ctaRight: String? = null,
    dismissCallback: (() -> Unit)? = null
) = requireActivity().showUrbanAlertDialog(title, ctaLeft, ctaLeftCallback, ctaRight, dismissCallback)

/** Shows each received text in an okay dialog. */
fun Fragment.simpleTextObserver(fragment: Fragment = this): LiveEventObserver<String> =
    LiveEventObserver { if (fragment.canShowDialog()) fragment.showOkayDialog(it) }

fun FragmentActivity.simpleTextObserver(): LiveEventObserver<String> =
    LiveEventObserver { if (!isFinishing) showOkayDialog(it) }

/** Sets the part of [message] that equals [part] in bold. */
fun boldText(builder: SpannableStringBuilder, message: String, part: String?) {
    // Null or empty part: nothing is styled.
    if (part.isNullOrEmpty()) return
    // Only the first match is bold. Offsets from message are used on builder, so both must hold
    // the same text. Example: message "Hi Bob Bob", part "Bob" gives start 3 and a span from 3 to
    // 6.
    val start = message.indexOf(part)
    if (start >= 0) {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** A clickable part of a text, marked in the text as [TAG]words[/TAG]. */
class TaggedClickAction(val tag: String, val action: () -> Unit)

/**
 * Shows [text] with each [TAG]...[/TAG] part as a link in [color] that runs its action; the
 * markers themselves are removed.
 */
fun TextView.setClickableSpans(text: String, actions: List<TaggedClickAction>, color: Int) {
    /**
     * Tags are handled in list order on the text already changed by earlier tags, and only the
     * first marker pair of each tag is used.
     */
    val builder = SpannableStringBuilder(text)
    actions.forEach { tagged ->
        val open = "[${tagged.tag}]"
        val close = "[/${tagged.tag}]"
        val start = builder.indexOf(open)
        val end = builder.indexOf(close)
        // A tag with a missing marker, or with the close marker before the open one, is left as
        // plain text.
        if (start >= 0 && end > start) {
            // The close marker is removed first, so start stays valid. Removing the open marker
            // then shifts the words left by its length. Example: "Read [T]terms[/T] now" has start
            // 5 and end 13, becomes "Read terms now", and the span covers 5 to 10, which is
            // "terms".
            builder.delete(end, end + close.length)
            builder.delete(start, start + open.length)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = tagged.action()
                override fun updateDrawState(paint: TextPaint) {
                    // super keeps the default link look, such as the underline; only the color is
                    // replaced.
                    super.updateDrawState(paint)
                    paint.color = color
                }
            }, start, end - open.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    setText(builder)
    /**
     * A ClickableSpan gets no clicks unless the TextView uses a link movement method.
     */
    movementMethod = LinkMovementMethod.getInstance()
}

/** A string in the language of the user's locale (the documents' language). */
fun Context.getStringForCPDLocale(@StringRes id: Int): String {
    val locale = MBAppFamily.userLocale()
    // A copy, so the context's own configuration stays unchanged; all other settings are kept and
    // only the locale is replaced.
    val configuration = Configuration(resources.configuration).apply {
        setLocale(Locale(locale.languageCode, locale.countryCode))
    }
    // The configuration context resolves the resource for that locale only, independent of the
    // device language.
    return createConfigurationContext(configuration).getString(id)
}

/** The app's name as the launcher shows it. */
fun Activity.getAppLabel(): String {
    val info: ApplicationInfo = applicationInfo
    // PackageManager returns a CharSequence, which is turned into a plain String here.
    return packageManager.getApplicationLabel(info).toString()
}
