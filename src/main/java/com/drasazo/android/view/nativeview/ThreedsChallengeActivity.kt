package com.drasazo.android.view.nativeview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.drasazo.android.R

/**
 * Activity for displaying a 3DS challenge inside a WebView.
 *
 * The challenge is shown by either:
 * - Loading HTML content via [loadHtml]
 * - Loading a URL via [loadUrl]
 *
 * The activity is launched using the companion [start] methods and finishes
 * when a FINISH broadcast is received.
 *
 * @see WebView for the underlying web rendering component.
 */
internal class ThreedsChallengeActivity : AppCompatActivity() {

    /** Receiver that finishes the activity when a FINISH broadcast is received. */
    var finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked even though the filter already matches only FINISH.
            if (intent.action == FINISH) finish()
        }
    }

    /** Configures window flags, sets up the WebView, and extracts launch parameters. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of the challenge unless the
        // screenshots_allowed resource is true.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setContentView(R.layout.threeds_challenge_activity)
        val webView: WebView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        extractParams(intent)
    }

    /**
     * Extracts HTML data, base URL, and URL from the launch intent and loads
     * the appropriate content into the WebView.
     *
     * If HTML_DATA is present, it is loaded using [loadHtml] with BASE_URL.
     * Otherwise, if URL_TO_LOAD is present, it is loaded using [loadUrl].
     */
    private fun extractParams(intent: Intent) {
        val htmlData: String? = intent.getStringExtra(HTML)
        val url: String? = intent.getStringExtra(URL_TO_LOAD)

        // HTML takes priority over a URL. If neither extra is present, nothing is loaded and the
        // WebView stays empty.
        if (htmlData.isNullOrEmpty()) {
            if (!url.isNullOrEmpty()) loadUrl(url)
        } else {
            // BASE_URL is required whenever HTML is present. start(context, html, baseUrl) always
            // sets it. An intent with HTML but no base URL makes checkNotNull throw
            // IllegalStateException.
            val baseUrl: String = checkNotNull(intent.getStringExtra(BASE_URL))
            loadHtml(htmlData, baseUrl)
        }
    }

    /**
     * Loads HTML content into the WebView.
     *
     * @param html The HTML string to render.
     * @param baseUrl The base URL for resolving relative resources in the HTML.
     */
    private fun loadHtml(html: String, baseUrl: String) {
        val webView: WebView = findViewById(R.id.webView)
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
    }

    /**
     * Loads a URL into the WebView.
     *
     * @param url The URL to load.
     */
    private fun loadUrl(url: String) {
        val webView: WebView = findViewById(R.id.webView)
        webView.loadUrl(url)
    }

    /** Registers the broadcast receiver to listen for FINISH broadcasts. */
    override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop. A FINISH sent while the
        // activity is stopped is not received, so it does not finish.
        val intentFilter = IntentFilter(FINISH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, intentFilter)
        }
    }

    /** Unregisters the broadcast receiver. */
    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(finishReceiver)
    }

    companion object {
        /** Intent extra key for HTML content to render. */
        const val HTML = "com.drasazo.android.HTML_DATA"

        /** Intent extra key for URL to load. */
        const val URL_TO_LOAD = "com.drasazo.android.URL_TO_LOAD"

        /** Action for broadcast that triggers activity finish. */
        const val FINISH = "com.drasazo.android.FINISH"

        /** Intent extra key for the base URL used when loading HTML. */
        const val BASE_URL = "com.drasazo.android.BASE_URL"

        /**
         * Starts the challenge activity with HTML content.
         *
         * @param context Context used to start the activity.
         * @param html The HTML challenge content.
         * @param baseUrl Base URL for resolving relative resources in the HTML.
         */
        fun start(context: Context, html: String?, baseUrl: String) {
            // html may be null. The intent then carries no HTML and no URL, so extractParams loads
            // nothing.
            val intent = Intent(context, ThreedsChallengeActivity::class.java)

            intent.putExtra(HTML, html)
            intent.putExtra(BASE_URL, baseUrl)

            context.startActivity(intent)
        }

        /**
         * Starts the challenge activity with a URL.
         *
         * @param context Context used to start the activity.
         * @param url The URL to load in the WebView.
         */
        fun start(context: Context, url: String) {
            // Only URL_TO_LOAD is set, so extractParams takes the URL branch.
            val intent = Intent(context, ThreedsChallengeActivity::class.java)

            intent.putExtra(URL_TO_LOAD, url)

            context.startActivity(intent)
        }
    }
}
