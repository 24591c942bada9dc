/*
 * Checks the web-view variant of card capture. An init token issued for web-view tokenization
 * makes CardInputRouter start CaptureCardWebActivity, which loads an HTML page built from the back
 * end's base URI, the integration id and the locale. A success call through the page's JavaScript
 * interface finishes the activity, and its result reaches the caller's handler as an Asset.
 */
package com.drasazo.android.view

import android.app.Application
import android.webkit.WebView
import com.drasazo.android.BackendRule
import com.drasazo.android.Error
import com.drasazo.android.R
import com.drasazo.android.api.impl.CardInputDelegatedParams
import com.drasazo.android.api.impl.CardInputRouter
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.Asset
import com.drasazo.android.model.Token
import java.util.Locale
import org.junit.Assert.assertEquals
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
class CaptureCardWebActivityTest {
    @get:Rule
    val rule = BackendRule()

    @Test
    fun webPageResultReachesTheCallerAsAsset() {
        val added = mutableListOf<Any>()
        val caller = rule.caller()
        // The tokenization method and the integration id in the init token choose the web page and
        // its script.
        val token = rule.backend.issueInitToken(tokenizationMethod = "web-view", integrationId = "integration-1")
        val resultHandler = CardInputRouter(Token(token), rule.baseUri).show(
            CardInputDelegatedParams(Locale.GERMANY, caller, 9, object : CaptureCardActivityResultHandler {
                override fun onCardAdded(asset: Asset) { added += asset }
                override fun onCancel() { added += "cancel" }
                override fun onError(error: Error) { added += error }
            })
        )
        val activity = Robolectric.buildActivity(
            CaptureCardWebActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent
        ).setup().get()

        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // The page is loaded as data, with the back end's base URI as its base URL.
        val page = webView.lastLoadDataWithBaseURL
        assertEquals(rule.backend.baseUri, page.baseUrl)
        assertTrue(page.data.contains("${rule.backend.baseUri}integrations/integration-1/library.js"))
        // Locale.GERMANY appears in the page as 'de_DE'.
        assertTrue(page.data.contains("lang: 'de_DE'"))

        (webView.getJavascriptInterface(AbstractCaptureCardWebActivity.WEB_VIEW_HOOK) as AssetHandler)
            .apiSuccess("""{"id":"asset-1","type":"CREDIT_CARD","data":{"brand":"VISA","lastDigits":"4242"}}""")

        // apiSuccess receives the asset as JSON and finishes the activity.
        assertTrue(activity.isFinishing)
        // The handler accepts request code 9 and hands over the parsed asset: id asset-1, last
        // digits 4242.
        assertTrue(resultHandler.handleActivityResult(9, shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
        val asset = added.single() as Asset
        assertEquals("asset-1" to "4242", asset.id to asset.data?.lastDigits)
    }
}
