/*
 * Exercises the native card form. CardInputRouter starts CaptureCardActivity for result, and the
 * test fills in and saves the form, waits for the back end, then passes the activity's result to
 * the handler returned by show. Outcomes go to results, so a test can check that exactly one Asset
 * arrived. Invalid input and a refused card keep the form open, with error texts on the fields.
 */
package com.drasazo.android.view

import android.app.Application
import android.os.Looper
import android.widget.EditText
import com.drasazo.android.BackendRule
import com.drasazo.android.Error
import com.drasazo.android.R
import com.drasazo.android.api.impl.CardInputDelegatedParams
import com.drasazo.android.api.impl.CardInputRouter
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.Asset
import com.drasazo.android.model.Token
import com.ixtatia.mycar.screen.tapDrawn
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptureCardActivityTest {
    @get:Rule
    val rule = BackendRule()

    private val results = mutableListOf<Any>()
    private val handler = object : CaptureCardActivityResultHandler {
        override fun onCardAdded(asset: Asset) { results += asset }
        override fun onCancel() { results += "cancel" }
        override fun onError(error: Error) { results += error }
    }

    /**
     * Shows the form for request code 7 with a newly issued init token, checks that the start
     * carried that code, and builds the activity from the intent. It returns the activity and the
     * result handler that must later receive its result.
     */
    private fun openForm(): Pair<CaptureCardActivity, com.drasazo.android.ActivityResultHandler> {
        val caller = rule.caller()
        val resultHandler = CardInputRouter(Token(rule.backend.issueInitToken()), rule.baseUri)
            .show(CardInputDelegatedParams(Locale.UK, caller, 7, handler))
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        return Robolectric.buildActivity(CaptureCardActivity::class.java, started.intent).setup().get() to resultHandler
    }

    /**
     * Fills the five fields in a fixed order, then taps save.
     */
    private fun CaptureCardActivity.enter(name: String, number: String, month: String, year: String, cvv: String) {
        listOf(R.id.nameEditText to name, R.id.cardNumberEditText to number, R.id.monthEditText to month,
            R.id.yearEditText to year, R.id.cvvEditText to cvv)
            .forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<android.view.View>(R.id.saveButton).tapDrawn()
    }

    /**
     * A four-digit year one ahead of the current one, so a typed expiry is in the future.
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1).toString()

    @Test
    fun storesTheCardAndHandsTheAssetToTheCaller() {
        rule.backend.approvePayments = true
        val (activity, resultHandler) = openForm()

        activity.enter("Jane Doe", "4111111111111111", "12", nextYear, "123")
        // Waits until the activity finishes while the back end stores the card.
        rule.awaitFinish(activity)

        // The result for code 7 is handled and yields one Asset whose last digits are the number's
        // last four, 1111.
        assertTrue(resultHandler.handleActivityResult(7, shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
        val asset = results.single() as Asset
        assertEquals("1111", asset.data?.lastDigits)
        assertEquals("Jane Doe", asset.data?.holder)
    }

    @Test
    fun storesACardNumberGroupedWithSpaces() {
        rule.backend.approvePayments = true
        val (activity, resultHandler) = openForm()

        // The grouping spaces do not stop the number being stored, and its last digits are still
        // 1111.
        activity.enter("Jane Doe", "4111 1111 1111 1111", "12", nextYear, "123")
        rule.awaitFinish(activity)

        assertTrue(resultHandler.handleActivityResult(7, shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
        assertEquals("1111", (results.single() as Asset).data?.lastDigits)
    }

    @Test
    fun showsTheErrorTextsOfInvalidInput() {
        val (activity, _) = openForm()

        // Every field is wrong: an empty name, a 4-digit number where at least 13 are needed,
        // month 13, a 2-digit year where 4 are needed, and a CVV with a letter.
        activity.enter("", "4111", "13", "25", "12a")
        // Idling the main looper lets the validation set the field errors.
        shadowOf(Looper.getMainLooper()).idle()

        fun error(id: Int) = activity.findViewById<EditText>(id).error?.toString()
        assertEquals("This field is required", error(R.id.nameEditText))
        assertEquals("Enter at least 13 characters", error(R.id.cardNumberEditText))
        assertEquals("Enter a valid number", error(R.id.monthEditText))
        assertEquals("Enter at least 4 characters", error(R.id.yearEditText))
        assertEquals("Enter a valid number", error(R.id.cvvEditText))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun showsTheBackEndsRefusalOfTheCardNumberOnTheForm() {
        val (activity, _) = openForm()

        // The number is one digit off the accepted test card, and the back end refuses it.
        activity.enter("Jane Doe", "4111111111111112", "12", nextYear, "123")
        // Polls for up to 15 s until the back end's refusal sets the card number error, idling the
        // main looper so the answer can be applied.
        val end = System.currentTimeMillis() + 15_000
        while (activity.findViewById<EditText>(R.id.cardNumberEditText).error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("The card was not accepted: the card number is invalid.",
            activity.findViewById<EditText>(R.id.cardNumberEditText).error?.toString())
        // A refusal leaves the form open for correction.
        assertFalse(activity.isFinishing)
    }
}
