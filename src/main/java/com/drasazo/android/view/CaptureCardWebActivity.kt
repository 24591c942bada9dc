/*
 * Hosts a web page that loads a card-capture script library and passes the captured asset back to
 * native code. startForResult packs the base URI, token, integration id and locale into the
 * launching intent, and onCreate reads the last three back into fields. staticHTML builds the page
 * from those fields and the base URI it is given. The page's script reports through
 * webview_return_hook: initFailure when the library is missing, apiError with the error, or
 * apiSuccess with the asset, each error or asset as a JSON string.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drasazo.android.utils.countryLanguage
import java.util.Locale

class CaptureCardWebActivity : AbstractCaptureCardWebActivity() {

    private lateinit var token: String
    private lateinit var integrationId: String
    private lateinit var locale: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // The !! makes a launch without any of these extras fail here with a NullPointerException.
        token = intent.extras?.getString(TOKEN_KEY)!!
        integrationId = intent.extras?.getString(INTEGRATION_ID_KEY)!!
        locale = intent.extras?.getString(LOCALE_KEY)!!
        // The fields are assigned before super.onCreate, so they are already initialized while the
        // parent sets itself up.
        super.onCreate(savedInstanceState)
    }

    override fun staticHTML(baseUri: String) = """
            <!DOCTYPE html>
            <html lang="en">
                <head>
                    <meta charset="utf-8"/>
                    <script src="${baseUri}integrations/${integrationId}/library.js"></script>
                </head>
                <body>
                    <div id="content"></div>
                    <script>
                        if (typeof window.UPI == 'undefined') {
                            webview_return_hook.initFailure('Library could not be loaded');
                        }
                        var element = document.getElementById("content");
                        const upiInstance = window.UPI.init("$token", {
                            elem: element,
                            callback: function(err, asset) {
                                if (err) {
                                    webview_return_hook.apiError(JSON.stringify(err));
                                } else {
                                    webview_return_hook.apiSuccess(JSON.stringify(asset));
                                }
                            },
                            lang: '$locale'
                        });
                    </script>
                </body>
            </html>
        """

    companion object {
        const val TOKEN_KEY = "TOKEN_KEY"
        const val INTEGRATION_ID_KEY = "INTEGRATION_ID_KEY"
        const val LOCALE_KEY = "LOCALE_KEY"

        internal fun startForResult(
            activity: Activity,
            token: String,
            baseUri: String,
            integrationId: String,
            locale: Locale,
            requestCode: Int
        ) {
            Intent(activity, CaptureCardWebActivity::class.java).apply {
                // The base URI travels under a literal key rather than one of the companion
                // constants.
                putExtra("BASE_URI_KEY", baseUri)
                putExtra(TOKEN_KEY, token)
                putExtra(INTEGRATION_ID_KEY, integrationId)
                // The locale is sent as the string from countryLanguage, which becomes the page's
                // lang option.
                putExtra(LOCALE_KEY, locale.countryLanguage())
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}
