/*
 * Picks which card-capture screen to launch from the tokenization method in the verified token,
 * starts it, and hands back the matching result handler. The "vault" method uses the native
 * capture controller with the locale, strings URL and threeds hooks. The "web-view" method needs a
 * non-empty integration id and uses the web controller instead. Both controllers are built fresh
 * from the stored base URI on each call.
 */
package com.drasazo.android.api.impl

import com.drasazo.android.ActivityResultHandler
import com.drasazo.android.BaseUri
import com.drasazo.android.IntegrationId
import com.drasazo.android.DrasaZo
import com.drasazo.android.model.CardInputParams
import com.drasazo.android.model.CardInputWebParams
import com.drasazo.android.model.Token
import com.drasazo.android.utils.verifyAndGetToken

/**
 * Internal use only
 */
internal class CardInputRouter(
    private val token: Token,
    private val baseUri: BaseUri,
) {
    fun show(params: CardInputDelegatedParams): ActivityResultHandler {
        // Verifying the token comes first, so a token without a tokenization object is rejected
        // before anything is launched.
        val tokenization = token.verifyAndGetToken().tokenization
            ?: throw IllegalArgumentException("Tokenization object is missing")
        return when (tokenization.method) {
            "vault" -> {
                // The handler is built before the activity starts and is then returned, so the
                // caller can route onActivityResult for this request code to it.
                val handler = CardInputViewController.resultHandler(params.requestCode, params.handler)
                DrasaZo(baseUri).cardInputViewController().show(
                    params.activity,
                    CardInputParams(
                        token,
                        params.locale,
                        params.requestCode,
                        params.i18nFileUrl,
                        params.threedsFlowHooks
                    )
                )
                handler
            }
            "web-view" -> {
                val integrationId = tokenization.integrationId
                if (integrationId.isNullOrEmpty()) {
                    throw IllegalArgumentException("Illegal integration id")
                }
                val handler = CardInputWebViewController.resultHandler(params.requestCode, params.handler)
                DrasaZo(baseUri).cardInputWebViewController().show(
                    params.activity,
                    CardInputWebParams(
                        token,
                        IntegrationId(integrationId),
                        params.locale,
                        params.requestCode
                    )
                )
                handler
            }
            else -> throw IllegalArgumentException("Illegal tokenization method")
        }
    }
}
