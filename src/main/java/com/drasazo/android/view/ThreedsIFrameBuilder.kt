/*
 * Builds the web view and the self-submitting HTML pages used for 3-D Secure fingerprinting and
 * challenges. Each page holds a form that POSTs one hidden field, named key and holding value, to
 * url, and a script that fills that field and submits the form on load. Key and url are
 * HTML-escaped for the attributes, and key and value are JavaScript-escaped for the single-quoted
 * script strings.
 */
package com.drasazo.android.view

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

class ThreedsIFrameBuilder {

    companion object {

        fun createWebView(context: Context): WebView = run {
            // This changes cookie acceptance for the whole app through the shared CookieManager,
            // not only for this web view.
            CookieManager.getInstance().setAcceptCookie(false)

            WebView(context).apply {
                settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                settings.setAppCacheEnabled(false)
                settings.javaScriptEnabled = true
            }
        }

        // Escapes text placed inside a double-quoted HTML attribute
        private fun escapeHtml(text: String): String = text
            .replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")

        // Escapes text placed inside a single-quoted JavaScript string within a script tag
        private fun escapeJs(text: String): String = text
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("<", "\\u003C")

        /**
         * The value is set by script rather than in a value attribute; for example key creq and
         * value a'b produce getElementById('creq').value = 'a\'b'.
         */
        fun buildThreedsFingerprintIFrame(key: String, value: String, url: String): String =
            """
                <html>
                  <body>
                    <form method="POST" action="${escapeHtml(url)}" id="3dform">
                      <input id="${escapeHtml(key)}" name="${escapeHtml(key)}" type="hidden">
                    </form>
                    <script>
                      document.getElementById('${escapeJs(key)}').value = '${escapeJs(value)}';
                      document.getElementById('3dform').submit();
                    </script>
                  </body>
                </html>
            """.trimIndent()

        /**
         * Same page as the fingerprint one except for the form id, 3dschallenge, which the script
         * looks up to submit the form.
         */
        fun buildThreedsChallengeIFrame(key: String, value: String, url: String): String =
            """
                <html>
                  <body>
                    <form method="POST" action="${escapeHtml(url)}" id="3dschallenge">
                      <input id="${escapeHtml(key)}" name="${escapeHtml(key)}" type="hidden">
                    </form>
                    <script>
                      document.getElementById('${escapeJs(key)}').value = '${escapeJs(value)}';
                      document.getElementById('3dschallenge').submit();
                    </script>
                  </body>
                </html>
            """.trimIndent()
    }
}
