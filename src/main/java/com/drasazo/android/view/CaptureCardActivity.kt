/*
 * Runs the card capture form: onCreate reads the base URI, init token, consent flag and string map
 * from Intent extras. It builds a DrasaZo client and CCStringProvider, and initializes
 * CaptureCardViewModel with them and Koin's ThreedsFlowHooks before binding the layout. It then
 * observes the view model's save results, stores a saved asset or an error in the result Intent
 * and finishes. Open members let subclasses change the layout, views and info popup.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.drasazo.android.BaseUri
import com.drasazo.android.CCViewDataBinding
import com.drasazo.android.Error
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.Token
import com.drasazo.android.utils.changeFocusOnMaxLengthTo
import com.drasazo.android.utils.convertToFrontendModel
import org.koin.android.ext.android.getKoin

open class CaptureCardActivity : AppCompatActivity() {

    companion object {
        const val BASE_URI = "baseUri"
        const val INIT_TOKEN_ENCODED_EXTRA = "initTokenEncoded"
        const val CONSENT_UI_ACTIVE = "consentUiActive"
        const val STRING_PROVIDER_MAP = "stringProviderMap"
    }

    lateinit var viewModel: CaptureCardViewModel
    lateinit var stringProvider: CCStringProvider

    open val layoutId: Int
        get() = R.layout.capture_cc_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a false screenshots_allowed resource sets the flag; true leaves the window
        // unchanged.
        if (!resources.getBoolean(R.bool.screenshots_allowed)) {
            // hide the app content from the screenshots
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Base URI, token and string map must be present with these types, since null or another
        // type fails the non-null casts; the consent flag uses getBoolean, which gives false when
        // absent.
        val baseUri = intent!!.extras!![BASE_URI] as BaseUri
        val consentUiActive = intent!!.extras!!.getBoolean(CONSENT_UI_ACTIVE)
        val initToken = intent!!.extras!![INIT_TOKEN_ENCODED_EXTRA] as Token
        val stringProviderMap = intent!!.extras!![STRING_PROVIDER_MAP] as HashMap<*, *>
        val drasaZo = DrasaZo(baseUri)


        stringProvider = CCStringProvider(stringProviderMap)

        supportActionBar?.title = stringProvider.creditCardFormHeadline
        // The provider keeps one view model per activity across configuration changes, yet init
        // runs again on every onCreate.
        viewModel = ViewModelProviders.of(this).get(CaptureCardViewModel::class.java)
        viewModel.init(
            stringProvider,
            consentUiActive,
            initToken,
            drasaZo,
            getKoin().get<ThreedsFlow.ThreedsFlowHooks>()
        )


        // Must follow init, since the binding receives the view model and stringProvider, and must
        // precede the view lookups below, which need the content view.
        bindViewDataBinding()

        // Null values are skipped; an asset is returned under RETURN_ASSET, converted to its
        // frontend model.
        viewModel.getSaveActionDone().observe(this, Observer { asset ->
            if (asset != null) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("RETURN_ASSET", asset.convertToFrontendModel())
                )
                finish()
            }
        })

        // Failures also end with RESULT_OK and differ only by extra key: RETURN_THROWABLE for
        // RuntimeError, RETURN_ERROR for BackendError; another Error subtype finishes without
        // setResult.
        viewModel.getSaveActionFailure().observe(this, Observer { failure ->
            if (failure != null) {
                if (failure is Error.RuntimeError) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("RETURN_THROWABLE", failure.throwable)
                    )
                } else if (failure is Error.BackendError) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("RETURN_ERROR", failure.error)
                    )
                }
                finish()
            }
        })

        expiryDateImageView.setOnClickListener {
            showInfoPopup(
                stringProvider.infoButtonExpiryTitle,
                stringProvider.infoButtonExpiryMessage
            )
        }
        expiryDateImageView2.setOnClickListener {
            showInfoPopup(
                stringProvider.infoButtonExpiryTitle,
                stringProvider.infoButtonExpiryMessage
            )
        }
        cvvImageView.setOnClickListener {
            showInfoPopup(
                stringProvider.infoButtonCvvTitle,
                stringProvider.infoButtonCvvMessage
            )
        }

        consentTextView.movementMethod = LinkMovementMethod.getInstance()
        consentTextView.text = fromHtml(stringProvider.creditCardFormConsentLink)
        monthEditText.changeFocusOnMaxLengthTo(
            yearEditText
        )

        // Looked up directly, not through an open getter, so any layout must still contain a
        // Button with id saveButton.
        findViewById<Button>(R.id.saveButton).setOnClickListener {
            viewModel.onSaveClick(this)
        }
    }

    private fun fromHtml(string: String): Spanned {
        return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    open fun bindViewDataBinding() {
        // The cast requires the layout from layoutId to generate a binding that is a
        // CCViewDataBinding.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as CCViewDataBinding
        binding.viewmodel = viewModel
        binding.stringProvider = stringProvider
        binding.lifecycleOwner = this
    }

    open fun showInfoPopup(title: String, description: String) {
        val dismiss = getString(android.R.string.ok)
        val newFragment =
            InformationDialog.getInstance(title, description, dismiss)
        newFragment.show(supportFragmentManager, "info_popup_fragment")
    }

    //Views
    open val expiryDateImageView: ImageView
        get() = findViewById(R.id.expiryDateImageView)

    /**
     * Like the getter above, these call findViewById on each access and so work only after
     * bindViewDataBinding sets the content view.
     */
    open val expiryDateImageView2: ImageView
        get() = findViewById(R.id.expiryDateImageView2)

    open val cvvImageView: ImageView
        get() = findViewById(R.id.cvvImageView)

    open val consentTextView: TextView
        get() = findViewById(R.id.consentTextView)

    open val monthEditText: TextInputEditText
        get() = findViewById(R.id.monthEditText)

    open val yearEditText: TextInputEditText
        get() = findViewById(R.id.yearEditText)
}
