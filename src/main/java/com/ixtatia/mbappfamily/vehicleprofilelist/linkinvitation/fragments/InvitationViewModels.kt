/*
 * Holds the view models of the two invitation screens, and each one binds its own views by id. The
 * entry model reads the contact, gets a token from the ingress kit, and posts the invitation to
 * the vehicle back end. Success sends the trimmed contact as an event, and failure sends an error
 * text. The completion model only shows the contact and reports the close click. Each factory
 * returns its one model type, whatever class is requested.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.fragments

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

/**
 * Invites another person to the vehicle by e-mail or phone number: the vehicle back end sends
 * them the link.
 */
class InvitationEnterContactViewModel(
    private val finOrVin: String,
    private val correlationId: String
) : ViewModel(), PlainViewDataBinding.ViewBinder {

    val contact = MutableLiveData("")
    val loading = MutableLiveData(false)

    internal val showMoreInfoEvent = MutableLiveUnitEvent()
    internal val sendInvitationEvent = MutableLiveEvent<String>()
    internal val errorEvent = MutableLiveEvent<String>()

    fun onMoreInfoClicked() = showMoreInfoEvent.sendEvent()

    fun onSendClicked() {
        val value = contact.value.orEmpty().trim()
        if (value.isEmpty()) return
        loading.value = true
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                val url = BackendUrls.vehicle.trimEnd('/') + "/vehicles/$finOrVin/users/invitations"
                val body = AppBackend.gson.toJson(mapOf("contact" to value, "correlationId" to correlationId))
                // Sent only after the token step completes, using its access token.
                AppBackend.enqueue(AppBackend.request(url, token.accessToken, "POST", body))
                    .onComplete {
                        // Loading is cleared before the event is sent, on success and on both
                        // failure paths.
                        loading.postValue(false)
                        sendInvitationEvent.sendEvent(value)
                    }
                    .onFailure {
                        loading.postValue(false)
                        // A null failure gives an empty error text.
                        errorEvent.sendEvent(it?.toString().orEmpty())
                    }
            }
            .onFailure {
                loading.postValue(false)
                errorEvent.sendEvent(it.toString())
            }
    }

    override fun bindViews(root: View) {
        val input = root.findViewById<EditText>(R.id.et_contact)
        // Writes only when the text differs, so rebinding does not reset the cursor.
        if (input.text.toString() != contact.value) input.setText(contact.value)
        // The contact syncs on focus change and on the send click, not on each keystroke.
        input.setOnFocusChangeListener { _, _ -> contact.value = input.text.toString() }
        root.findViewById<Button>(R.id.btn_send).setOnClickListener {
            // Copied right before sending, since the field may still have focus and its text may
            // not be synced yet.
            contact.value = input.text.toString()
            onSendClicked()
        }
        root.findViewById<TextView>(R.id.tv_more_info).setOnClickListener { onMoreInfoClicked() }
    }
}

class InvitationEnterContactViewModelFactory(private val finOrVin: String, private val correlationId: String) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        InvitationEnterContactViewModel(finOrVin, correlationId) as T
}

/** Tells the user whom the invitation went to. */
class InvitationCompleteViewModel(val contact: String) : ViewModel(), PlainViewDataBinding.ViewBinder {

    internal val closeEvent = MutableLiveUnitEvent()

    fun onCloseClicked() = closeEvent.sendEvent()

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_contact).text = contact
        root.findViewById<Button>(R.id.btn_close).setOnClickListener { onCloseClicked() }
    }
}

class InvitationCompleteViewModelFactory(private val contact: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = InvitationCompleteViewModel(contact) as T
}

