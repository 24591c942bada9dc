/*
 * Runs the registration screen. The view model asks the legal interactor for the terms as soon as
 * it is created. It turns the loaded agreements and checkboxes into list rows and records each
 * box's acceptance in the interactor as the user ticks it. Registering builds a User from the
 * LoginUser, falling back to the locale settings, and hands it with the acceptance updates to the
 * register interactor. That interactor's callbacks come back as one-shot events. The factory wires
 * the view model to the TOAS legal interactor and the user service, and the fragment turns the
 * events into navigation, documents and error messages.
 */
package com.ixtatia.mbappfamily.registration

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.login.BaseLoginFragment
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.registration.interactor.RegisterUserInteractor
import com.ixtatia.mbappfamily.registration.interactor.RegisterUserInteractorImpl
import com.ixtatia.mbappfamily.registration.interactor.RegistrationLegalInteractor
import com.ixtatia.mbappfamily.registration.interactor.ToasRegistrationLegalInteractor
import com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem
import com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem
import com.ixtatia.mbappfamily.registration.items.RegistrationLegalDescriptionItem
import com.ixtatia.mbappfamily.registration.model.DisplayableAgreementCheckbox
import com.ixtatia.mbappfamily.registration.model.RegistrationLegalType
import com.ixtatia.mbappfamily.tou.DisplayableAgreements
import com.ixtatia.mbappfamily.tou.HtmlUserAgreementActivity
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.interactor.AgreementsDisplayInteractor
import com.ixtatia.mbappfamily.tou.toas.ToasAgreementsService
import com.ixtatia.mbappfamily.utils.AgreementsFileProvider
import com.ixtatia.mbappfamily.utils.SquashedLiveData
import com.ixtatia.mbappfamily.utils.extensions.postEvent
import com.ixtatia.mbappfamily.utils.extensions.showOkayDialog
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbappfamily.vehiclestage.RegistrationStage
import com.ixtatia.mbappfamily.vehiclestage.StageConfig
import com.ixtatia.mbappfamily.databinding.FragmentRegistrationBinding
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbingresskit.common.UserInputError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * The registration of a new user: the terms of use for the user's country are shown with their
 * checkboxes; registering creates the account with the accepted terms.
 */
class RegistrationViewModel(
    app: Application,
    val loginUser: LoginUser,
    private val localeSettings: UserLocaleSettings,
    private val legalInteractor: RegistrationLegalInteractor,
    private val registerInteractor: RegisterUserInteractor,
    val stageConfig: StageConfig?
) : AndroidViewModel(app), RegistrationLegalInteractor.LegalCallback, RegisterUserInteractor.Callback {

    /**
     * The rows the legal list shows: one description row per agreement, then one checkbox row per
     * checkbox, in the order the interactor delivered them.
     */
    val legalItems = MutableLiveArrayList<BaseRegistrationLegalItem>()
    val contentAvailable = MutableLiveData(false)
    val generalProgressVisible = MutableLiveData(false)
    val bottomProgressVisible = MutableLiveData(false)
    private val legalAccepted = MutableLiveData(false)
    /**
     * Built from legalAccepted and bottomProgressVisible; onRegisterClicked checks those same two
     * values again itself before it registers.
     */
    val registerAllowed = SquashedLiveData().apply {
        squashSource(legalAccepted, true)
        squashSource(bottomProgressVisible, false)
    }

    /**
     * One-shot events the fragment observes; each carries the login user, a document to show or an
     * error text.
     */
    internal val registeredEvent = MutableLiveEvent<LoginUser>()
    internal val alreadyRegisteredEvent = MutableLiveEvent<LoginUser>()
    internal val legalEvent = MutableLiveUnitEvent()
    internal val showHtmlEvent = MutableLiveEvent<HtmlUserAgreementContent>()
    internal val showPdfEvent = MutableLiveEvent<String>()
    internal val errorEvent = MutableLiveEvent<String>()

    private val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(app.resources))

    /**
     * Starts loading the terms as soon as the view model exists; the results arrive through the
     * LegalCallback methods below.
     */
    init {
        legalInteractor.prepareAgreements(this)
    }

    override fun onPrepareLegalDocuments(type: RegistrationLegalType) = generalProgressVisible.postValue(true)

    /**
     * Each agreement becomes a description row labelled with its display name or, lacking one, its
     * document id; tapping the row opens that document.
     */
    override fun onLegalDocumentsLoaded(type: RegistrationLegalType, agreements: List<UserAgreement>, checkboxes: List<DisplayableAgreementCheckbox>) {
        generalProgressVisible.postValue(false)
        val items = mutableListOf<BaseRegistrationLegalItem>()
        agreements.forEach { agreement ->
            items += RegistrationLegalDescriptionItem(agreement.displayName ?: agreement.documentId) { showDocument(agreement.documentId) }
        }
        checkboxes.forEach { checkbox ->
            items += RegistrationLegalCheckboxItem(checkbox) { box, checked -> onCheckboxChanged(box, checked) }
            // Hands each box's starting state to the interactor, so its acceptances match the
            // boxes before the user touches any.
            checkbox.documentIds.forEach { legalInteractor.setAcceptance(it, checkbox.checked) }
        }
        legalItems.postValue(ArrayList(items))
        contentAvailable.postValue(true)
        // With no checkboxes, all is true and registering is allowed at once; with two boxes of
        // which only one is pre-ticked, it is false.
        legalAccepted.postValue(checkboxes.all { it.checked })
    }

    override fun onLegalDocumentsLoadingError(type: RegistrationLegalType, error: ResponseError<out RequestError>?) {
        generalProgressVisible.postValue(false)
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    /**
     * Records the new state for every document the box names. Registering is then allowed only
     * when the interactor approves all documents and every checkbox row is ticked.
     */
    private fun onCheckboxChanged(checkbox: DisplayableAgreementCheckbox, checked: Boolean) {
        checkbox.documentIds.forEach { legalInteractor.setAcceptance(it, checked) }
        legalAccepted.value = legalInteractor.getAllApproved() &&
            legalItems.value.filterIsInstance<RegistrationLegalCheckboxItem>().all { it.checked }
    }

    /**
     * PDFs and HTML content become events for the fragment to open; the loading and no-content
     * callbacks do nothing here.
     */
    private fun showDocument(documentId: String) {
        legalInteractor.displayDocumentById(documentId, object : AgreementsDisplayInteractor.Callback {
            override fun onLoadingAgreements() = Unit
            override fun onShowPdf(filePath: String) = showPdfEvent.sendEvent(filePath)
            override fun onShowHtmlContent(content: HtmlUserAgreementContent) = showHtmlEvent.sendEvent(content)
            override fun onNoContent() = Unit
        })
    }

    fun onLegalClicked() = legalEvent.sendEvent()

    /**
     * Both clicks send the same legal event, which the fragment answers with notifyShowLegal.
     */
    fun onMmeIdClicked() = legalEvent.sendEvent()

    fun onRegisterClicked() {
        // Ignores clicks until the terms are accepted and while a registration is already running,
        // so a double tap sends only one request.
        if (legalAccepted.value != true || bottomProgressVisible.value == true) return
        // Set directly, not posted, so a second click right after already sees it; setting value
        // this way needs the main thread.
        bottomProgressVisible.value = true
        // The user's own country and language win over the locale settings; the factory already
        // built those settings from the user's country when it had one.
        val countryCode = loginUser.countryCode ?: localeSettings.countryCode
        val user = User(
            languageCode = loginUser.languageCode ?: localeSettings.locale.languageCode,
            countryCode = countryCode,
            email = loginUser.userName.takeIf { loginUser.isMail },
            mobilePhone = loginUser.userName.takeUnless { loginUser.isMail }
        )
        // The acceptance updates may be null; the view model itself receives the outcome through
        // the Callback methods below.
        registerInteractor.register(user, loginUser, legalInteractor.getAcceptanceUpdates()?.updates, this)
    }

    /**
     * These callbacks post values and events, so they may arrive off the main thread.
     */
    override fun onRegistrationSuccess(user: String) = registeredEvent.postEvent(loginUser)

    /**
     * Joins all errors into one message, one error per line, using the field name where an error
     * has no description.
     */
    override fun onUserInputErrors(errors: List<UserInputError>) =
        errorEvent.postEvent(errors.joinToString("\n") { it.description ?: it.fieldName })

    override fun onConsentNotGiven() {
        bottomProgressVisible.postValue(false)
        errorEvent.postEvent(errorMessageProvider.defaultErrorMessage(null))
    }

    override fun onAlreadyRegistered() = alreadyRegisteredEvent.postEvent(loginUser)

    override fun onRegistrationCurrentlyNotPossible() = errorEvent.postEvent(errorMessageProvider.defaultErrorMessage(null))

    override fun onUnknownError(error: ResponseError<RequestError>?) = errorEvent.postEvent(errorMessageProvider.defaultErrorMessage(error))

    /**
     * Hides the bottom progress again, which lets onRegisterClicked pass its guard once more.
     */
    override fun onAlways() = bottomProgressVisible.postValue(false)

    override fun onCleared() {
        super.onCleared()
        legalInteractor.dispose()
    }
}

/**
 * Builds the registration view model with its collaborators. The locale settings are made once and
 * shared by the view model and the legal interactor.
 */
class RegistrationViewModelFactory(
    private val app: Application,
    private val loginUser: LoginUser,
    private val stageConfig: StageConfig?
) : ViewModelProvider.Factory {

    /**
     * Returns a RegistrationViewModel whatever class is requested; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val settings = MBAppFamily.userLocaleSettings()
        // The user's country, when set, replaces the stored country; the stored locale is kept.
        val localeSettings = UserLocaleSettings(loginUser.countryCode ?: settings.countryCode, settings.locale)
        return RegistrationViewModel(
            app,
            loginUser,
            localeSettings,
            ToasRegistrationLegalInteractor(DisplayableAgreements.Toas(ToasAgreementsService(MBLegal.legalService())), localeSettings),
            RegisterUserInteractorImpl(MBIngressKit.userService(), true),
            stageConfig
        ) as T
    }
}

/** The registration screen of the login flow. */
class RegistrationFragment : BaseLoginFragment<FragmentRegistrationBinding, RegistrationViewModel>() {

    /**
     * The user argument must be present, or the !! throws; newInstance puts it there.
     */
    override fun createViewModel(): RegistrationViewModel = ViewModelProvider(
        this,
        RegistrationViewModelFactory(
            requireActivity().application,
            requireArguments().getParcelable(ARG_USER)!!,
            RegistrationStage.Registration().toStageConfig()
        )
    ).get(RegistrationViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_registration

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentRegistrationBinding) {
        super.onBindingCreated(binding)
        // Without a host activity that implements RegistrationListener, a registered event reaches
        // no one.
        viewModel.registeredEvent.observe(this, LiveEventObserver { registrationListener?.onRegistered(it) })
        viewModel.alreadyRegisteredEvent.observe(this, LiveEventObserver(AlreadyRegisteredEventHandler(this)))
        viewModel.legalEvent.observe(this, LiveEventObserver { notifyShowLegal() })
        viewModel.showHtmlEvent.observe(this, LiveEventObserver {
            startActivity(HtmlUserAgreementActivity.getStartIntent(requireContext(), it.displayName, it.htmlContent, it.filePath))
        })
        // Opens the PDF through the intent from AgreementsFileProvider; when that intent is null,
        // a dialog shows the no-PDF-reader message instead.
        viewModel.showPdfEvent.observe(this, LiveEventObserver { path ->
            AgreementsFileProvider.getPdfIntent(requireContext(), path)?.let { startActivity(it) }
                ?: showOkayDialog(getString(R.string.agreements_error_no_pdf_reader))
        })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    /** The host of the registration, told when the account exists or the user goes back to the login. */
    interface RegistrationListener {
        fun onRegistered(user: LoginUser)
        fun onBackToLogin(user: LoginUser)
    }

    /**
     * The hosting activity when it implements RegistrationListener, otherwise null.
     */
    internal val registrationListener: RegistrationListener?
        get() = activity as? RegistrationListener

    companion object {
        private const val ARG_USER = "arg.registration.user"

        /**
         * Puts the user under ARG_USER, which createViewModel requires.
         */
        fun newInstance(user: LoginUser) = RegistrationFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_USER, user) }
        }
    }
}

/** Goes back to the login with the already registered user. */
internal fun backToLoginListener(handler: AlreadyRegisteredEventHandler, identifier: String, user: LoginUser): (Unit) -> Unit = {
    handler.backToLogin(user)
}
