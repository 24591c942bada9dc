/*
 * Hosts a WebView that shows subclass-supplied HTML and returns the outcome to the calling
 * activity as a result. onCreate reads the base URI from the intent. initWebView then configures
 * the WebView, registers an AssetHandler bound to callback as a JavaScript hook, and loads the
 * HTML. A page that opens a new window gets a popup WebView in place of the main one until it
 * closes. callback records the result through handleSuccess or handleError and then finishes the
 * activity.
 */
package com.drasazo.android.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.R
import com.drasazo.android.model.output.AssetModel
import java.util.Locale

abstract class AbstractCaptureCardWebActivity : AppCompatActivity() {

    companion object {

        const val BASE_URI_KEY = "BASE_URI_KEY"
        const val WEB_VIEW_HOOK = "webview_return_hook"
    }

    /**
     * Subclasses build the page from the base URI, and it is loaded with that URI as base so
     * relative links resolve against it.
     */
    abstract fun staticHTML(baseUri: String): String

    /**
     * Set only when a page opens a window; a second popup replaces the reference.
     */
    private lateinit var popupWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording unless the screenshots_allowed
        // resource is true.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentView(R.layout.add_card_web_activity)

        val baseUri = intent.extras?.getString(BASE_URI_KEY)
        // With no base URI the WebView is never loaded; callback reports the error and finishes at
        // once.
        if (baseUri.isNullOrEmpty()) {
            callback(
                Either.Error(
                    Error.RuntimeError.GenericError(
                        IllegalArgumentException("Base URL should be provided")
                    )
                )
            )
        } else {
            initWebView(baseUri, staticHTML(baseUri))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(baseUri: String, html: String) {
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        // Multiple-window support must be on for onCreateWindow below to be invoked.
        findViewById<WebView>(R.id.webView).settings.setSupportMultipleWindows(true)

        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Returning true claims the window even when resultMsg is null, in which case no
                // popup is created.
                resultMsg?.let { openPopUpWebView(it) }
                return true
            }
        }

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                view.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A path ending in pdf in any letter case, such as /docs/Terms.PDF, is sent to an
                // external viewer through ACTION_VIEW and not loaded here; a null path or any
                // other path loads in the WebView.
                return request.url.path?.lowercase(Locale.US)?.endsWith("pdf")?.let {
                    if (it) {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        startActivity(intent)
                        return true
                    }
                    false
                } ?: false
            }
        }

        // Page script reaches the handler as window.webview_return_hook, and the handler is given
        // callback to report the result.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            AssetHandler(::callback), WEB_VIEW_HOOK
        )

        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
            baseUri, html, "text/html", "utf-8", null
        )
    }

    private fun openPopUpWebView(resultMsg: Message) {
        // Only a WebViewTransport message can carry the new WebView; any other message is ignored.
        if (resultMsg.obj != null && resultMsg.obj is WebViewTransport) {
            val popupWebKitView = resultMsg.obj as WebViewTransport
            popupWebView = WebView(this).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.setSupportMultipleWindows(true)
                webViewClient = WebViewClient()
                webChromeClient = object : WebChromeClient() {
                    override fun onCloseWindow(window: WebView?) {
                        super.onCloseWindow(window)
                        this@AbstractCaptureCardWebActivity.findViewById<ConstraintLayout>(R.id.addCardWebRoot)
                            .removeView(popupWebView)
                        // The main WebView is made visible again here when the popup closes.
                        this@AbstractCaptureCardWebActivity.findViewById<WebView>(R.id.webView)
                            .visibility = View.VISIBLE
                        // Replaces the removed popup's page with a blank one.
                        popupWebView.loadUrl("about:blank")
                    }
                }
            }
            findViewById<ConstraintLayout>(R.id.addCardWebRoot).addView(popupWebView)
            findViewById<WebView>(R.id.webView).visibility = View.GONE

            // The transport must hold the popup before sendToTarget, which completes the window
            // creation so the new window's content loads into it.
            popupWebKitView.webView = popupWebView
            resultMsg.sendToTarget()
        }
    }

    private fun callback(result: Either<Error, AssetModel>) {
        result.either(::handleError, ::handleSuccess)
        // finish runs after either handler, so the activity closes whether the result was a
        // success or an error.
        finish()
    }

    private fun handleSuccess(asset: AssetModel) {
        setResult(
            Activity.RESULT_OK, Intent().putExtra("RETURN_ASSET", asset)
        )
    }

    private fun handleError(error: Error) {
        // Both error kinds use RESULT_OK and differ only by extra key; an Error that is neither
        // subtype sets no result.
        if (error is Error.RuntimeError) {
            setResult(
                Activity.RESULT_OK, Intent().putExtra("RETURN_THROWABLE", error.throwable)
            )
        } else if (error is Error.BackendError) {
            setResult(
                Activity.RESULT_OK, Intent().putExtra("RETURN_ERROR", error.error)
            )
        }
    }
}
