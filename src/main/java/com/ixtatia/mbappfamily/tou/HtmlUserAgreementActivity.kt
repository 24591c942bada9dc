/*
 * Shows a legal document whose title and HTML text arrive as intent extras. getStartIntent writes
 * the extras and getToolbarTitle reads the title. Once the content binding exists, the HTML text
 * is converted and placed in the text view with links that respond to taps.
 */
package com.ixtatia.mbappfamily.tou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityHtmlUserAgreementBinding
import com.ixtatia.mbappfamily.utils.extensions.toHtml
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity

/** The view model of the document activity: it has no state of its own. */
class HtmlUserAgreementViewModel : ViewModel()

/** Shows a legal document's HTML text, titled with its name. */
class HtmlUserAgreementActivity : MBToolbarActivity<ActivityHtmlUserAgreementBinding, HtmlUserAgreementViewModel>() {

    /**
     * A null title, which getStartIntent accepts, gives an empty toolbar title.
     */
    override fun getToolbarTitle(): String = intent.getStringExtra(ARG_TITLE).orEmpty()

    override fun getContentLayoutRes(): Int = R.layout.activity_html_user_agreement

    override fun getContentModelId(): Int = BR.model

    override fun createViewModel(): HtmlUserAgreementViewModel =
        ViewModelProvider(this).get(HtmlUserAgreementViewModel::class.java)

    override fun onContentBindingCreated(binding: ActivityHtmlUserAgreementBinding) {
        super.onContentBindingCreated(binding)
        binding.tvHtmlContent.apply {
            // A missing HTML extra becomes an empty string, so the view shows no text instead of
            // failing.
            text = intent.getStringExtra(ARG_HTML).orEmpty().toHtml()
            // Without LinkMovementMethod, the links in the converted HTML would show but not
            // respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        private const val ARG_TITLE = "arg.html.agreement.title"
        private const val ARG_HTML = "arg.html.agreement.html"
        private const val ARG_FILE_PATH = "arg.html.agreement.file"

        fun getStartIntent(context: Context, title: String?, htmlContent: String, filePath: String?): Intent =
            Intent(context, HtmlUserAgreementActivity::class.java)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_HTML, htmlContent)
                .putExtra(ARG_FILE_PATH, filePath)
    }
}
