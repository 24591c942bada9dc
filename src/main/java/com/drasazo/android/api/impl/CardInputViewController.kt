/*
 * Launches the native card-capture activity for a result. show verifies the token, builds the
 * localized string map, and registers the threeds hooks in a freshly started Koin context. It then
 * packs the base URI, encoded token, consent flag and strings into the intent extras. The
 * companion's resultHandler supplies the handler for the same request code.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.content.Intent
import com.drasazo.android.ActivityResultHandler
import com.drasazo.android.BaseUri
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.CardInputParams
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.verifyAndGetToken
import com.drasazo.android.view.CaptureCardActivity
import com.drasazo.android.view.CaptureCardResultHandlerSupport
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class CardInputViewController(
    private val baseUri: BaseUri,
) {
    fun show(
        activity: Activity,
        params: CardInputParams,
        captureActivityClass: Class<out CaptureCardActivity> = CaptureCardActivity::class.java,
    ) {
        val verifiedToken = params.token.verifyAndGetToken()
        val strings = params.locale.buildI18nProvider(params.i18nFileUrl, activity)
        // Runs before the intent is sent, so the Koin context holding the hooks exists when the
        // activity launches.
        inject(params.threedsFlowHooks)
        val intent = Intent(activity, captureActivityClass).apply {
            putExtra("baseUri", baseUri)
            putExtra("initTokenEncoded", params.token)
            putExtra("consentUiActive", verifiedToken.consentActive)
            putExtra("stringProviderMap", strings)
        }
        activity.startActivityForResult(intent, params.requestCode)
    }

    private fun inject(threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks?) {
        // A null argument becomes hooks with all three values null, so the factory always has a
        // non-null instance to return.
        val hooks = threedsFlowHooks ?: ThreedsFlow.ThreedsFlowHooks(null, null, null)

        val threedsFlowHooksModule = module {
            factory<ThreedsFlow.ThreedsFlowHooks> {
                hooks
            }
        }

        // Stopping first keeps startKoin from failing on an already running global context. The
        // restart leaves only this module loaded.
        stopKoin()
        startKoin { modules(threedsFlowHooksModule) }
    }

    companion object {
        fun resultHandler(
            requestCode: Int,
            activityResultHandler: CaptureCardActivityResultHandler,
        ): ActivityResultHandler {
            return CaptureCardResultHandlerSupport(requestCode, activityResultHandler)
        }
    }
}
