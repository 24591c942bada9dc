/*
 * Shows a 3-D Secure challenge in a web view, loading either supplied HTML or a URL from the
 * launching intent, with HTML taking precedence. The web view client ends the activity on certain
 * payment API URLs instead of loading them. While started, a broadcast receiver listens for the
 * FINISH action and closes the activity, letting other code end the challenge. The receiver is
 * registered in onStart and removed in onStop, so a FINISH broadcast sent while the activity is
 * stopped is not received.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebSettings.LOAD_NO_CACHE
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.drasazo.android.R

class ThreedsChallengeActivity : AppCompatActivity() {

    var finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == FINISH) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the screenshots_allowed resource is false, FLAG_SECURE blocks screenshots and hides
        // the content in recent-apps previews.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        setContentView(R.layout.threeds_challenge_activity)

        // JavaScript is on for the challenge scripts, and caching is off so each challenge page is
        // fetched fresh.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.cacheMode = LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).settings.setAppCacheEnabled(false)
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A URL of the payment API, its host having the label "api" or its path the segment
                // "api", closes the challenge instead of loading. Every other URL loads in place.
                val uri = url?.let(Uri::parse)
                return if (uri?.host?.split('.')?.contains("api") == true || uri?.pathSegments?.contains("api") == true) {
                    finish()
                    // Returning true tells the WebView the URL was handled, so it is not loaded.
                    true
                } else {
                    false
                }
            }
        }
        // Content is loaded only after the client is set, so redirects from the first page already
        // go through the URL check.
        extractParams(intent)
    }

    private fun extractParams(intent: Intent) {
        val html = intent.getStringExtra(HTML)
        val url = intent.getStringExtra(URL_TO_LOAD)

        // If both extras are absent or empty, nothing is loaded and the web view stays blank.
        if (!html.isNullOrEmpty()) {
            loadHtml(html)
        } else if (!url.isNullOrEmpty()) {
            loadUrl(url)
        }
    }

    private fun loadHtml(html: String) {
        // With a null base URL the page loads with an about:blank origin, so relative links in the
        // HTML do not resolve against any server.
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun loadUrl(url: String) {
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(FINISH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a dynamically registered receiver must state whether it is exported;
            // not exported means only broadcasts from this app reach it.
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with registering in onStart, so each start registers the
        // receiver exactly once.
        unregisterReceiver(finishReceiver)
    }

    companion object {

        public const val HTML = "com.drasazo.android.HTML_DATA"
        public const val URL_TO_LOAD = "com.drasazo.android.URL_TO_LOAD"
        public const val FINISH = "com.drasazo.android.FINISH"

        /**
         * Opens the given ThreeDs challenge HTML in a Web View.
         *
         * @param context the context
         * @param html the HTML of the challenge
         */
        public fun startWithHtml(context: Context, html: String) {
            val intent = Intent(context, ThreedsChallengeActivity::class.java)
            intent.putExtra(HTML, html)
            context.startActivity(intent)
        }
        /**
         * Opens the ThreeDs authentication URL in a Web View.
         *
         * @param context the context
         * @param url the authentication URL
         */
        public fun start(context: Activity, url: String) {
            val intent = Intent(context, ThreedsChallengeActivity::class.java)
            intent.putExtra(URL_TO_LOAD, url)
            context.startActivity(intent)
        }
    }
}
