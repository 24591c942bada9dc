/*
 * Runs ThreedsFlow against the back end for a challenged transaction and for a refused one. It
 * also checks that a challenge page stays open while it moves within the bank's host. Both flow
 * callbacks record into outcomes and count down one latch, so a test waits for the first terminal
 * outcome and then checks that exactly one arrived.
 */
package com.drasazo.android.api.threeds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.drasazo.android.BackendRule
import com.drasazo.android.Error
import com.drasazo.android.R
import com.drasazo.android.model.TransactionQueryParam
import com.drasazo.android.view.ThreedsChallengeActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
class ThreedsFlowTest {
    @get:Rule
    val rule = BackendRule()

    private val outcomes = mutableListOf<Any?>()
    private val done = CountDownLatch(1)

    /**
     * Builds a flow for one transaction, with device information read from the activity. Success
     * records the transaction id, and failure records the error, which may be null.
     */
    private fun flow(activity: Activity, transactionId: String) = ThreedsFlow.Builder(
        rule.baseUri, activity,
        ThreedsFlow.ThreedsFlowParams(TransactionQueryParam(transactionId), ThreedsFlow.getDeviceInformation(activity))
    )
        .onTransactionSuccess { _: Context, param -> outcomes += param.id; done.countDown() }
        .onFailure { _: Context, _, error: Error? -> outcomes += error; done.countDown() }
        .build()

    @Test
    fun challengeAnsweredByTheCardHolderEndsAuthorized() {
        rule.backend.approvePayments = true
        // The back end asks for a card-holder challenge, so execute starts
        // ThreedsChallengeActivity instead of finishing at once.
        rule.backend.challengeCardHolder = true
        val transactionId = rule.backend.startTransaction()
        val activity = rule.caller()

        runBlocking { flow(activity, transactionId).execute() }
        val challengeIntent = shadowOf(activity).nextStartedActivity
        // The challenge HTML travels in the intent extra.
        val html = challengeIntent.getStringExtra(ThreedsChallengeActivity.HTML)!!
        // The card holder answers: the challenge page posts its form to the ACS.
        val form = FormBody.Builder()
            .add("creq", Regex("\\.value = '([^']+)'").find(html)!!.groupValues[1]).build()
        // The regexes pull the creq value assigned in the page's script and the form's action URL.
        // Posting them directly answers the challenge without the page running in the WebView.
        OkHttpClient().newCall(
            Request.Builder().url(Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]).post(form).build()
        ).execute().close()
        // The challenge screen must show exactly the HTML it was given.
        val challenge = Robolectric.buildActivity(ThreedsChallengeActivity::class.java, challengeIntent).setup().get()
        assertEquals(html, shadowOf(challenge.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)

        // The authorised outcome arrives some time after the answer, so the test waits up to 15 s
        // on the latch.
        assertTrue(done.await(15, TimeUnit.SECONDS))
        assertEquals(listOf<Any?>(transactionId), outcomes)
        // Once the flow ends, the challenge screen finishes.
        rule.awaitFinish(challenge)
    }

    @Test
    fun challengeOfABankWithApiInsideItsNameStaysOpenOnItsNextStep() {
        val caller = rule.caller()
        // The host name capitalbank contains the letters "api", and a step to another path on that
        // host must not close the challenge.
        ThreedsChallengeActivity.start(caller, "https://acs.capitalbank.example/challenge")
        val challenge = Robolectric.buildActivity(ThreedsChallengeActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val webView = challenge.findViewById<WebView>(R.id.webView)

        // The bank's challenge page moves on to its next step.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://acs.capitalbank.example/challenge/rapid-check")

        assertFalse(challenge.isFinishing)
    }

    @Test
    fun refusedTransactionReportsFailure() {
        // approvePayments stays unset, so the back end refuses the transaction.
        val transactionId = rule.backend.startTransaction()

        runBlocking { flow(rule.caller(), transactionId).execute() }

        // The refusal reaches onFailure as a RuntimeError whose message contains REFUSED.
        assertTrue((outcomes.single() as Error.RuntimeError).throwable.message!!.contains("REFUSED"))
    }
}
