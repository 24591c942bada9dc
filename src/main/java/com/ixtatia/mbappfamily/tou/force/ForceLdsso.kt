/*
 * Makes the user accept new LDSSO terms before going on. An activity hosts the fragment, a view
 * model drives loading, accepting, declining and showing documents, and a factory builds that view
 * model with its interactors. The view model starts loading as soon as it is created and reports
 * through LiveData and events for its host to act on. Accepting sends the acceptance of the loaded
 * agreements, while declining ends in a logout and a login result. The activity routes back
 * presses to the attached trigger, and it finishes with RESULT_OK on acceptance and
 * RESULT_CANCELED on the way to the login.
 */
package com.ixtatia.mbappfamily.tou.force

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.force.interactor.ForceAgreementsInteractor
import com.ixtatia.mbappfamily.tou.force.interactor.ForceAgreementsInteractorImpl
import com.ixtatia.mbappfamily.tou.force.interactor.ForceAgreementsLogoutInteractor
import com.ixtatia.mbappfamily.tou.force.interactor.ForceAgreementsLogoutInteractorImpl
import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.tou.force.ldsso.ForceLdssoAgreementsFragment
import com.ixtatia.mbappfamily.tou.interactor.HtmlUserAgreementInteractorImpl
import com.ixtatia.mbappfamily.tou.ldsso.LdssoAgreementsHtmlLoader
import com.ixtatia.mbappfamily.tou.ldsso.LdssoAgreementsService
import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/** Lets the host force a decline of the LDSSO agreements (for example on back). */
interface ForceLdssoTrigger {
    /**
     * ForceAgreementsActivity calls this on back instead of its own handling, so back follows the
     * decline path.
     */
    fun declineAgreements()
}

/** The host of the LDSSO agreements the user must accept before going on. */
interface ForceLdssoCallback {
    fun onAttachTrigger(trigger: ForceLdssoTrigger)
    fun onDetachTrigger(trigger: ForceLdssoTrigger)
    fun onHideToolbar()
    fun onLdssoAccepted()
    fun onShowLegal()
    fun onShowLogin()
}

/**
 * New terms of use (EULA and data protection) the user must accept. Accepting sends the
 * acceptance; declining logs the user out and leads to the login.
 */
class ForceLdssoAgreementsViewModel(
    app: Application,
    private val agreementsInteractor: ForceAgreementsInteractor,
    private val logoutInteractor: ForceAgreementsLogoutInteractor,
    private val documentInteractor: HtmlUserAgreementInteractorImpl
) : AndroidViewModel(app), ForceAgreementsInteractor.Callback,
    com.ixtatia.mbappfamily.databinding.PlainViewDataBinding.ViewBinder {

    /**
     * Wires the accept and decline buttons to their handlers by view id.
     */
    override fun bindViews(root: android.view.View) {
        root.findViewById<android.view.View>(R.id.btn_accept).setOnClickListener { onAcceptClicked() }
        root.findViewById<android.view.View>(R.id.btn_decline).setOnClickListener { onDeclineClicked() }
    }

    /**
     * True while agreements load or while an acceptance is being sent.
     */
    val loading = MutableLiveData(false)
    val agreements = MutableLiveData<LdssoUserAgreements>()

    /**
     * The PDF event carries a file path and the HTML event the loaded content.
     */
    internal val showPdfEvent = MutableLiveEvent<String>()
    internal val showHtmlEvent = MutableLiveEvent<HtmlUserAgreementContent>()
    internal val acceptedEvent = MutableLiveUnitEvent()
    internal val declinedEvent = MutableLiveUnitEvent()
    internal val legalEvent = MutableLiveUnitEvent()
    internal val showLoginEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    private val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(app.resources))

    /**
     * Loading starts as soon as the view model is created; the results arrive through the Callback
     * methods below.
     */
    init {
        agreementsInteractor.executeWithAgreements(this)
    }

    override fun onLoadingAgreements() = loading.postValue(true)

    override fun onAgreementsLoaded(agreements: LdssoUserAgreements) {
        loading.postValue(false)
        this.agreements.postValue(agreements)
    }

    override fun onAgreementsLoadingFailed(error: ResponseError<out RequestError>?) {
        loading.postValue(false)
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    fun onAcceptClicked() {
        // Does nothing until agreements have loaded, so an early tap sends nothing.
        val current = agreements.value ?: return
        // Set on the click, and onAlways clears it whether sending succeeded or failed.
        loading.value = true
        agreementsInteractor.acceptEulaAndDataProtection(current)
            .onComplete { acceptedEvent.sendEvent() }
            .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> loading.postValue(false) }
    }

    /**
     * Declining only raises an event; the logout waits until the host calls finalizeDecline.
     */
    fun onDeclineClicked() = declinedEvent.sendEvent()

    fun onLegalClicked() = legalEvent.sendEvent()

    /** Logs the user out; the login follows. */
    fun finalizeDecline() {
        // The login event fires only once the logout reports it has finished.
        logoutInteractor.logout(object : ForceAgreementsLogoutInteractor.Callback {
            override fun onLogoutFinalized() = showLoginEvent.sendEvent()
        })
    }

    fun onEulaSelected() = showDocument(EULA)

    fun onDataProtectionSelected() = showDocument(DATA_PROTECTION)

    /**
     * Loads the document matching the type through the document interactor. HTML content takes
     * priority over a file path, and nothing is shown when neither is present. Failures carry no
     * error, so the default message is used.
     */
    private fun showDocument(type: String) {
        documentInteractor.loadAgreement(type)
            .onComplete { data ->
                val html = data.htmlContent
                // Example: a document with both HTML and a path opens as HTML, and one with only a
                // path opens as a PDF.
                when {
                    html != null -> showHtmlEvent.sendEvent(html)
                    data.filePath != null -> showPdfEvent.sendEvent(data.filePath)
                }
            }
            .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(null)) }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the agreements interactor whose loading began in init.
        agreementsInteractor.dispose()
    }

    private companion object {
        const val EULA = "eula"
        const val DATA_PROTECTION = "data_protection"
    }
}

class ForceLdssoAgreementsViewModelFactory(
    private val app: Application,
    private val userLocaleSettings: UserLocaleSettings
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever class is requested, this factory returns the LDSSO view
     * model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The same service instance backs both the agreements interactor and the HTML loader.
        val service = LdssoAgreementsService(MBLegal.legalService(), MBAppFamily.ldssoParameters())
        return ForceLdssoAgreementsViewModel(
            app,
            ForceAgreementsInteractorImpl(
                IngressKitTokenProvider(),
                service,
                MBLegal.legalService(),
                MBAppFamily.pendingAgreementsStorage(),
                MBAppFamily.ldssoParameters()
            ) { userLocaleSettings },
            ForceAgreementsLogoutInteractorImpl(MBIngressKit, MBAppFamily),
            HtmlUserAgreementInteractorImpl(LdssoAgreementsHtmlLoader(service), userLocaleSettings.locale.format(), userLocaleSettings.countryCode)
        ) as T
    }
}

/** Hosts [ForceLdssoAgreementsFragment]; finishes with RESULT_OK once the user accepted. */
class ForceAgreementsActivity : AppCompatActivity(), ForceLdssoCallback {

    /**
     * Set while the fragment has attached itself; back presses go to it instead of closing the
     * activity.
     */
    private var trigger: ForceLdssoTrigger? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_agreements)
        // The fragment is added only on a first start; the locale comes from the intent or, when
        // absent, from the app's current settings.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the commit go through even after state was saved, at
            // the risk of the change being lost on restore.
            supportFragmentManager.beginTransaction().replace(
                R.id.force_agreements_container,
                ForceLdssoAgreementsFragment.newInstance(intent.getParcelableExtra(ARG_LOCALE) ?: MBAppFamily.userLocaleSettings())
            ).commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // With a trigger attached, back declines the agreements; otherwise the default back
        // handling runs.
        trigger?.declineAgreements() ?: super.onBackPressed()
    }

    override fun onAttachTrigger(trigger: ForceLdssoTrigger) {
        this.trigger = trigger
    }

    override fun onDetachTrigger(trigger: ForceLdssoTrigger) {
        // Clears only the trigger currently held, so a late detach from an old fragment does not
        // drop a newer one.
        if (this.trigger === trigger) this.trigger = null
    }

    override fun onHideToolbar() {
        supportActionBar?.hide()
    }

    override fun onLdssoAccepted() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onShowLegal() {
        // Placed on the back stack so popping it brings back the agreements fragment.
        supportFragmentManager.beginTransaction().replace(R.id.force_agreements_container, LegalFragment.newInstance())
            .addToBackStack(null).commitAllowingStateLoss()
    }

    override fun onShowLogin() {
        // Declining ends here after the logout, reported as RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val ARG_LOCALE = "arg.force.locale"

        fun getStartIntent(context: Context, userLocaleSettings: UserLocaleSettings): Intent =
            Intent(context, ForceAgreementsActivity::class.java).putExtra(ARG_LOCALE, userLocaleSettings)
    }
}
