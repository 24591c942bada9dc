/*
 * Finance support screen whose view model raises one-off call and message events. This fragment
 * turns a call event into a dialer opened on a fixed number. It turns a message event into an
 * email chooser prefilled with the given text. The observers are registered once the binding
 * exists and are tied to the fragment's lifecycle.
 */
package com.ixtatia.mbappfamily.support.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSupportFinanceBinding
import com.ixtatia.mbappfamily.support.viewmodels.SupportFinanceViewModel
import com.ixtatia.mbappfamily.utils.extensions.application
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class SupportFinanceFragment : MBBaseViewModelFragment<FragmentSupportFinanceBinding, SupportFinanceViewModel>() {

    companion object {
        fun newInstance(): SupportFinanceFragment = SupportFinanceFragment()

        const val FINANCE_SUPPORT_PHONE_NUMBER = "+66 0000"
        const val FINANCE_SUPPORT_MAIL_ADDRESS = "finance-support@support.example"
        const val FINANCE_SUPPORT_MAIL_SUBJECT = "Finance App Request"
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_support_finance
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun createViewModel(): SupportFinanceViewModel {
        // This is the Application from the imported extension; it is passed to getInstance, not
        // used as a factory itself.
        val factory = application
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(factory)).get(SupportFinanceViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentSupportFinanceBinding) {
        super.onBindingCreated(binding)

        // The call event's payload is not used; only its arrival triggers the dialer.
        viewModel.callButtonClickEvent.observe(this, LiveEventObserver {
            callFinanceSupport()
        })

        viewModel.messageButtonClickEvent.observe(this, LiveEventObserver {
            // The event's payload becomes the email body.
            openShareChooser(it)
        })

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so unlike the common phone
     * fragment no CALL_PHONE permission is checked. A null context makes this do nothing.
     */
    fun callFinanceSupport(context: Context? = activity) {
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$FINANCE_SUPPORT_PHONE_NUMBER"))
        context?.startActivity(callIntent)
    }

    private fun openShareChooser(mailBody: CharSequence) {
        // Does nothing while no activity is attached.
        activity?.let { activity ->
            ShareCompat.IntentBuilder.from(activity)
                .setType("message/rfc822")
                .setText(mailBody)
                .setSubject(FINANCE_SUPPORT_MAIL_SUBJECT)
                .setEmailTo(arrayOf(FINANCE_SUPPORT_MAIL_ADDRESS))
                .setChooserTitle(R.string.rssm_message_button_ask_question)
                .startChooser()
        }
    }

}
