/*
 * Runs the invitation as two fragments in one container. The contact entry comes first. After
 * onShowCompletion the completion screen replaces it, and onFinish ends the activity with
 * RESULT_OK. The fragments report back through LinkInvitationCallback, which this activity
 * implements. The vehicle and an optional correlation id come from the start intent.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.BackendUrls
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.implementation.AppBackend
import com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.fragments.InvitationCompleteFragment
import com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.fragments.InvitationEnterContactFragment
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/** The host of the invitation screens. */
interface LinkInvitationCallback {
    /** The invitation went to [contact]; show the completion screen. */
    fun onShowCompletion(contact: String)

    /** The user closed the completion screen. */
    fun onFinish()
}

/** Hosts the invitation: enter the contact, then the completion. */
class LinkInvitationActivity : AppCompatActivity(), LinkInvitationCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_invitation)
        // Runs only on a fresh start. After recreation the fragment manager restores the shown
        // fragment, and a new transaction would put the entry screen over it again.
        if (savedInstanceState == null) {
            show(InvitationEnterContactFragment.getInstance(
                intent.getStringExtra(ARG_FIN_OR_VIN).orEmpty(),
                intent.getStringExtra(ARG_CORRELATION_ID)
            ))
        }
    }

    private fun show(fragment: androidx.fragment.app.Fragment) {
        // replace keeps one fragment in the container. commitAllowingStateLoss lets the switch
        // happen even after state is saved, at the cost that it can be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.invitation_container, fragment).commitAllowingStateLoss()
    }

    override fun onShowCompletion(contact: String) = show(InvitationCompleteFragment.getInstance(contact))

    override fun onFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.linkinvitation.finorvin"
        private const val ARG_CORRELATION_ID = "arg.linkinvitation.correlationid"

        /**
         * The correlation id defaults to null and is then put as a null extra.
         */
        fun getStartIntent(context: Context, finOrVin: String, correlationId: String? = null): Intent =
            Intent(context, LinkInvitationActivity::class.java)
                .putExtra(ARG_FIN_OR_VIN, finOrVin)
                .putExtra(ARG_CORRELATION_ID, correlationId)
    }
}
