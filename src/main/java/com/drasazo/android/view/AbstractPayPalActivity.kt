package com.drasazo.android.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.drasazo.android.Either
import com.drasazo.android.R

/**
 * Shows a PayPal page of the back end in a WebView. The page reports through CallbackHandler under
 * the same JavaScript name as the card capture page; the outcome finishes the activity with
 * RESULT_OK, an error under RETURN_THROWABLE, and leaving the page with back under RETURN_CANCEL.
 */
abstract class AbstractPayPalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(R.layout.threeds_challenge_activity)
    }

    fun getBaseUri(): String = intent.extras?.getString(AbstractCaptureCardWebActivity.BASE_URI_KEY)!!

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(url: String) {
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(CallbackHandler(::callback), AbstractCaptureCardWebActivity.WEB_VIEW_HOOK)
        webView.loadUrl(url)
    }

    private fun callback(result: Either<String, String>) {
        result.either(
            { message -> setResult(Activity.RESULT_OK, Intent().putExtra("RETURN_THROWABLE", RuntimeException(message))) },
            { setResult(Activity.RESULT_OK, Intent()) }
        )
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra("RETURN_CANCEL", "cancelled"))
        super.onBackPressed()
    }
}
