/*
 * Runs the login of the app family. MBLoginActivity swaps fragments in one container and is their
 * host callback. CredentialsFragment takes the user name and has a TAN sent,
 * TanVerificationFragment checks the TAN, and MBLoginViewModel finishes the sign-in. Each view
 * model reports through one-shot events that its fragment or the activity observes. Each factory
 * builds its view model from the ingress kit and the app's locale settings. On the TAN host's
 * onSuccess, the activity calls onUserLoggedIn, whose success and failure both end in
 * authenticatedEvent and onUserAuthenticated.
 */
package com.ixtatia.mbappfamily.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.databinding.FragmentCredentialsBinding
import com.ixtatia.mbappfamily.databinding.FragmentTanVerificationBinding
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.login.interactor.CheckVerificationInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginPushInteractor
import com.ixtatia.mbappfamily.login.interactor.LoginTrackingInteractor
import com.ixtatia.mbappfamily.login.interactor.PendingAgreementsInteractor
import com.ixtatia.mbappfamily.login.interactor.SendTanInteractor
import com.ixtatia.mbappfamily.login.interactor.SendTanInteractorImpl
import com.ixtatia.mbappfamily.login.interactor.UpdateAuthHeaderInteractor
import com.ixtatia.mbappfamily.login.interactor.VerificationLogoutInteractor
import com.ixtatia.mbappfamily.login.tan.interactor.CredentialsLoginInteractor
import com.ixtatia.mbappfamily.login.tan.interactor.TanVerificationInteractor
import com.ixtatia.mbappfamily.profile.locale.UserLocaleFragment
import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbappfamily.registration.RegistrationFragment
import com.ixtatia.mbappfamily.registration.RegistrationOption
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.UserCredentials
import com.ixtatia.mbingresskit.login.LoginFailure
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

/**
 * What follows a successful sign-in: pending agreement acceptances are sent, the user is loaded
 * and checked for missing verifications, the network headers, pushes and tracking are set up.
 */
class MBLoginViewModel(
    val stageSelectionEnabled: Boolean,
    private val errorMessageProvider: ErrorMessageProvider,
    private val pendingAgreementsInteractor: PendingAgreementsInteractor,
    private val checkVerificationInteractor: CheckVerificationInteractor,
    private val verificationLogoutInteractor: VerificationLogoutInteractor,
    private val updateAuthHeaderInteractor: UpdateAuthHeaderInteractor,
    private val loginPushInteractor: LoginPushInteractor,
    private val loginTrackingInteractor: LoginTrackingInteractor
) : ViewModel() {

    /**
     * Set with value when work starts and cleared with postValue, so task callbacks can clear it
     * from any thread.
     */
    val progressVisible = MutableLiveData(false)

    internal val authenticatedEvent = MutableLiveUnitEvent()
    internal val loggedOutEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    /** Called once the ingress kit holds the user's token. */
    fun onUserLoggedIn() {
        // value is set directly, so onUserLoggedIn must be called on the main thread.
        progressVisible.value = true
        // The agreement update is started but not awaited; the user load runs alongside it.
        pendingAgreementsInteractor.updateAgreements()
        checkVerificationInteractor.loadUserAndCheckVerifications()
            .onComplete { result ->
                updateAuthHeaderInteractor.updateHeaders(result.user)
                loginTrackingInteractor.onUserLoggedIn(result.user)
                // Push registration runs in its own coroutine and is not awaited, so
                // authenticatedEvent below goes out before it ends. Only an IllegalStateException
                // from it is caught and logged.
                viewModelScope.launch {
                    try {
                        loginPushInteractor.registerForPushes(IngressKitTokenProvider())
                    } catch (e: IllegalStateException) {
                        MBLoggerKit.e("Push registration failed: ${e.message}")
                    }
                }
                progressVisible.postValue(false)
                authenticatedEvent.sendEvent()
            }
            .onFailure {
                progressVisible.postValue(false)
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
                // A failed user load still sends authenticatedEvent after the error message, so
                // the host goes on to onUserAuthenticated either way.
                authenticatedEvent.sendEvent()
            }
    }

    /** Signs the user out again, for example when a required verification is refused. */
    fun logout() {
        // loggedOutEvent is sent only once the forced logout reports it has finished; the activity
        // then shows the credentials screen with no back stack entry.
        verificationLogoutInteractor.forceLogout(object : VerificationLogoutInteractor.Callback {
            override fun onFinished() = loggedOutEvent.sendEvent()
        })
    }
}

/** The first login screen: the user's e-mail address or mobile number. */
class CredentialsViewModel(
    private val sendTanInteractor: SendTanInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel(), PlainViewDataBinding.ViewBinder {

    /**
     * Holds the text only as it was at the last button click, because bindViews copies the input
     * in before each action.
     */
    val userName = MutableLiveData("")
    val progressVisible = MutableLiveData(false)

    internal val tanSentEvent = MutableLiveEvent<LoginUser>()
    internal val registrationEvent = MutableLiveEvent<LoginUser>()
    internal val legalEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    /** Sends a TAN to the user, which the next screen asks for. */
    fun onNextClicked() {
        // The name is trimmed, so "  abc " becomes "abc". A blank name sends nothing and shows no
        // progress.
        val name = userName.value?.trim().orEmpty()
        if (name.isEmpty()) return
        progressVisible.value = true
        viewModelScope.launch {
            // A known user leads on to the TAN screen, an unknown one to the registration event,
            // and a failure to the default error text.
            when (val result = sendTanInteractor.sendUserTanRequest(name)) {
                is SendTanInteractor.Result.Login -> tanSentEvent.sendEvent(result.user)
                is SendTanInteractor.Result.Registration -> registrationEvent.sendEvent(result.user)
                is SendTanInteractor.Result.Error -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            }
            // viewModelScope runs on the main dispatcher, so setting value here after the
            // suspending call is allowed; it is reached for all three results.
            progressVisible.value = false
        }
    }

    /** Starts the registration of a new account with the name typed. */
    fun onRegisterClicked() {
        val name = userName.value?.trim().orEmpty()
        // No TAN is requested here: the user is built from the name alone and takes the
        // registration path.
        if (name.isNotEmpty()) registrationEvent.sendEvent(LoginUser.fromUserName(name))
    }

    fun onLegalClicked() = legalEvent.sendEvent()

    /**
     * Binds by view id: each button copies the typed text into userName before calling its action.
     */
    override fun bindViews(root: View) {
        val input = root.findViewById<EditText>(R.id.et_user_name)
        root.findViewById<View>(R.id.btn_next).setOnClickListener {
            userName.value = input.text.toString()
            onNextClicked()
        }
        root.findViewById<View>(R.id.btn_register).setOnClickListener {
            userName.value = input.text.toString()
            onRegisterClicked()
        }
        root.findViewById<View>(R.id.btn_legal).setOnClickListener { onLegalClicked() }
    }
}

/**
 * Each creation builds a new SendTanInteractorImpl whose country lambda reads the user's locale
 * settings each time it is called.
 */
class CredentialsViewModelFactory(private val app: android.app.Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = CredentialsViewModel(
        SendTanInteractorImpl(MBIngressKit.userService()) { MBAppFamily.userLocaleSettings().countryCode },
        DefaultErrorMessageProvider(AndroidStringProvider(app.resources))
    ) as T
}

class CredentialsFragment : BaseLoginFragment<FragmentCredentialsBinding, CredentialsViewModel>() {

    override fun createViewModel(): CredentialsViewModel =
        ViewModelProvider(this, CredentialsViewModelFactory(requireActivity().application)).get(CredentialsViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_credentials

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentCredentialsBinding) {
        super.onBindingCreated(binding)
        // A name given to newInstance refills the field, as when onShowLogin passes the user's
        // name back. A null name leaves the field as it is.
        arguments?.getString(ARG_USER_NAME)?.let { binding.etUserName.setText(it) }
        // tanSentEvent passes isLogin true, which the activity turns into isRegistration false for
        // the TAN screen.
        viewModel.tanSentEvent.observe(this, LiveEventObserver { (activity as? MBLoginCallback)?.onProceedWithLogin(it, true) })
        viewModel.registrationEvent.observe(this, LiveEventObserver { notifyShowLocaleSelection(it) })
        viewModel.legalEvent.observe(this, LiveEventObserver { (activity as? MBLoginCallback)?.onShowLegal() })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        private const val ARG_USER_NAME = "arg.credentials.username"

        fun newInstance(userName: String? = null) = CredentialsFragment().apply {
            arguments = Bundle().apply { putString(ARG_USER_NAME, userName) }
        }
    }
}

/** The second login screen: the TAN sent to the user. A wrong TAN shows an error. */
class TanVerificationViewModel(
    val user: LoginUser,
    val isRegistration: Boolean,
    private val verificationInteractor: TanVerificationInteractor,
    private val sendTanInteractor: SendTanInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val wrongTanMessage: String
) : ViewModel(), PlainViewDataBinding.ViewBinder, TanVerificationInteractor.Callback {

    /**
     * Like userName, tan holds the text only as it was at the last confirm click.
     */
    val tan = MutableLiveData("")
    val progressVisible = MutableLiveData(false)
    val errorText = MutableLiveData<String?>()

    internal val verifiedEvent = MutableLiveEvent<LoginUser>()
    internal val errorEvent = MutableLiveEvent<String>()

    fun onConfirmClicked() {
        val code = tan.value?.trim().orEmpty()
        if (code.isEmpty()) return
        progressVisible.value = true
        // The previous error is cleared before each attempt, so only the latest result shows.
        errorText.value = null
        // The view model is its own callback, and each of its three callback methods clears the
        // progress.
        verificationInteractor.verifyTan(UserCredentials(user.userName, code), this)
    }

    fun onResendClicked() {
        // A resend ignores its result, so neither progress nor an error is shown.
        viewModelScope.launch { sendTanInteractor.sendUserTanRequest(user.userName) }
    }

    override fun onSuccess() {
        // postValue lets this callback run on any thread.
        progressVisible.postValue(false)
        verifiedEvent.sendEvent(user)
    }

    override fun onVerificationFailure(failure: LoginFailure) {
        progressVisible.postValue(false)
        // Any LoginFailure shows the same fixed wrong-TAN text, both in the error field and as an
        // event.
        errorText.postValue(wrongTanMessage)
        errorEvent.sendEvent(wrongTanMessage)
    }

    override fun onUnknownError(error: ResponseError<out RequestError>?) {
        progressVisible.postValue(false)
        // Other failures use the default messages. For example, an HTTP status of 500 or above
        // gives the server error text, and a missing connection gives the no-network text.
        val message = errorMessageProvider.defaultErrorMessage(error)
        errorText.postValue(message)
        errorEvent.sendEvent(message)
    }

    override fun bindViews(root: View) {
        val input = root.findViewById<EditText>(R.id.et_tan)
        // Shows which name the TAN was sent to.
        root.findViewById<TextView>(R.id.tv_tan_user).text = user.userName
        root.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            tan.value = input.text.toString()
            onConfirmClicked()
        }
        root.findViewById<View>(R.id.btn_resend).setOnClickListener { onResendClicked() }
    }
}

class TanVerificationViewModelFactory(
    private val app: android.app.Application,
    private val user: LoginUser,
    private val isRegistration: Boolean
) : ViewModelProvider.Factory {
    /**
     * The wrong-TAN text is read once, when the view model is built, from the application's
     * resources.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = TanVerificationViewModel(
        user,
        isRegistration,
        CredentialsLoginInteractor(MBIngressKit),
        SendTanInteractorImpl(MBIngressKit.userService()) { MBAppFamily.userLocaleSettings().countryCode },
        DefaultErrorMessageProvider(AndroidStringProvider(app.resources)),
        app.getString(R.string.login_tan_wrong)
    ) as T
}

class TanVerificationFragment : BaseLoginFragment<FragmentTanVerificationBinding, TanVerificationViewModel>() {

    /**
     * The user argument must be present: requireArguments throws when there are no arguments, and
     * !! throws when no user was stored. The fragment must therefore be created through
     * newInstance.
     */
    override fun createViewModel(): TanVerificationViewModel = ViewModelProvider(
        this,
        TanVerificationViewModelFactory(requireActivity().application, requireArguments().getParcelable(ARG_USER)!!, requireArguments().getBoolean(ARG_REGISTRATION))
    ).get(TanVerificationViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_tan_verification

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentTanVerificationBinding) {
        super.onBindingCreated(binding)
        // A null error text clears the field.
        viewModel.errorText.observe(this) { binding.tvTanError.text = it.orEmpty() }
        // The view model's isRegistration tells the host whether this TAN completed a
        // registration.
        viewModel.verifiedEvent.observe(this, LiveEventObserver { notifyTanVerified(it, viewModel.isRegistration) })
    }

    companion object {
        private const val ARG_USER = "arg.tan.user"
        private const val ARG_REGISTRATION = "arg.tan.registration"

        fun newInstance(user: LoginUser, isRegistration: Boolean) = TanVerificationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_USER, user)
                putBoolean(ARG_REGISTRATION, isRegistration)
            }
        }
    }
}

/**
 * The login of an app of the family: the user name, the TAN sent to it, or the registration of a
 * new account. When the user is signed in, [onUserAuthenticated] is called; apps open their main
 * screen there.
 */
open class MBLoginActivity : AppCompatActivity(), MBLoginCallback, MBTanCallback, RegistrationFragment.RegistrationListener {

    /**
     * Lazy, so it is created on its first use in onCreate; the provider then keeps it across
     * configuration changes.
     */
    internal val viewModel: MBLoginViewModel by lazy {
        ViewModelProvider(this, MBLoginViewModelFactory(this, false)).get(MBLoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mb_login)
        viewModel.authenticatedEvent.observe(this, LiveEventObserver { onUserAuthenticated() })
        viewModel.loggedOutEvent.observe(this, LiveEventObserver { show(CredentialsFragment.newInstance(), false) })
        viewModel.errorEvent.observe(this, simpleTextObserver())
        // After a restore, the fragment manager brings back the shown fragment, so nothing is
        // shown or started again.
        if (savedInstanceState != null) return
        // A user still signed in from an earlier start goes on as after a login.
        if (MBIngressKit.authenticationService().isLoggedIn) viewModel.onUserLoggedIn() else show(CredentialsFragment.newInstance(), false)
    }

    /** The user is signed in. */
    protected open fun onUserAuthenticated() = Unit

    /**
     * replace leaves a single screen in the container. Without a back stack entry, Back cannot
     * return to the screen it replaced. commitAllowingStateLoss lets this run after the state was
     * saved, as it may from a task callback, but such a change can be lost on restore.
     */
    protected fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.login_container, fragment)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commitAllowingStateLoss()
    }

    override fun setStageSelectorVisibility(visible: Boolean) = Unit
    override fun hideToolbar() {
        supportActionBar?.hide()
    }
    override fun setToolbarTitle(title: String) {
        this.title = title
    }
    override fun onStarted() = Unit
    override fun onShowLoginSupport() = Unit
    override fun onShowLocaleSelection(user: LoginUser) = show(UserLocaleFragment.newInstance(user))
    override fun onShowRegistration(user: LoginUser) = show(RegistrationFragment.newInstance(user))
    /**
     * The login screen is shown without a back stack entry, with the user's name filled in when a
     * user is given.
     */
    override fun onShowLogin(user: LoginUser?, allowedRegistrationOption: RegistrationOption?) =
        show(CredentialsFragment.newInstance(user?.userName), false)
    override fun onShowNatcon(user: LoginUser) = Unit
    /**
     * isLogin true means a sign-in, so the TAN screen is told it is not a registration; false
     * marks a registration.
     */
    override fun onProceedWithLogin(user: LoginUser, isLogin: Boolean) = show(TanVerificationFragment.newInstance(user, !isLogin))
    override fun onShowLegal() = show(LegalFragment.newInstance())
    /**
     * Agreement updates trigger nothing on this host.
     */
    override fun onCiamAgreementsUpdate(updates: UserAgreementUpdates) = Unit
    override fun onCustomAgreementsUpdate(updates: UserAgreementUpdates) = Unit
    override fun onNatconAgreementsUpdate(updates: UserAgreementUpdates) = Unit
    override fun onLdssoAgreementsUpdate(updates: UserAgreementUpdates) = Unit

    /**
     * The rest of the sign-in is the same whether or not the TAN completed a registration.
     */
    override fun onSuccess(user: LoginUser, isRegistration: Boolean) = viewModel.onUserLoggedIn()

    /**
     * Nothing is shown here; the TAN view model already displays its own errors.
     */
    override fun onError(error: String) = Unit

    /** The account exists: a TAN is sent and the user signs in with it. */
    override fun onRegistered(user: LoginUser) {
        // The country falls back to the locale settings when the user has none. Both outcomes open
        // the TAN screen marked as a registration, so after a failed send the user can still press
        // resend there.
        MBIngressKit.userService().sendTan(user.userName, user.countryCode ?: MBAppFamily.userLocaleSettings().countryCode)
            .onComplete { show(TanVerificationFragment.newInstance(user, true)) }
            .onFailure { show(TanVerificationFragment.newInstance(user, true)) }
    }

    /**
     * Leaving registration returns to the credentials screen with the user's name filled in.
     */
    override fun onBackToLogin(user: LoginUser) = onShowLogin(user, null)

    companion object {
        fun getStartIntent(context: android.content.Context): Intent = Intent(context, MBLoginActivity::class.java)
    }
}
