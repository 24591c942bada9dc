/*
 * Lets the user pick a country and a language, either to change the signed-in user's settings or
 * as the first step of a registration. BaseUserLocaleViewModel loads the countries through the
 * interactor, keeps the current choice and exposes it as LiveData; subclasses decide what a
 * confirmed choice does. The factory picks the subclass by whether a registering user is given.
 * UserLocaleFragment observes that subclass's own event and either finishes the activity or moves
 * on to the registration. UserLocaleChangeActivity hosts the fragment under a toolbar with a back
 * button.
 */
package com.ixtatia.mbappfamily.profile.locale

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.UserLocale
import com.ixtatia.mbappfamily.databinding.ActivityUserLocaleChangeBinding
import com.ixtatia.mbappfamily.databinding.FragmentUserLocaleBinding
import com.ixtatia.mbappfamily.login.MBLoginCallback
import com.ixtatia.mbappfamily.registration.LoginUser
import com.ixtatia.mbappfamily.registration.locale.JsonLocaleService
import com.ixtatia.mbappfamily.registration.locale.UserLocaleService
import com.ixtatia.mbappfamily.registration.locale.interactor.UserLocaleSettingsInteractor
import com.ixtatia.mbappfamily.registration.locale.interactor.UserLocaleSettingsInteractorImpl
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.utils.extensions.defaultErrorMessage
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbappfamily.views.ModelNumberPicker
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * The choice of the user's country and language: the countries of the region with the languages
 * each offers. [onNextClicked] hands the chosen settings to [onLocaleSelected].
 */
abstract class BaseUserLocaleViewModel(
    app: Application,
    private val interactor: UserLocaleSettingsInteractor,
    val legalVisible: Boolean
) : AndroidViewModel(app) {

    /**
     * Replaced as a whole with copies of the interactor's lists; onLocaleChanged also uses
     * countries to tell a country pick from a language pick.
     */
    val countries = MutableLiveArrayList<LocaleModel>()
    val languages = MutableLiveArrayList<LocaleModel>()
    val countriesExpanded = MutableLiveData(false)
    val languagesExpanded = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val nextButtonAvailable = MutableLiveData(false)
    val selectedCountryDisplayValue = MutableLiveData<String>()
    val selectedLanguageDisplayValue = MutableLiveData<String>()

    internal val legalEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    /**
     * Set directly, while their display values arrive later through postValue, so onNextClicked
     * reads these fields and not the LiveData.
     */
    protected var selectedCountry: LocaleModel? = null
    protected var selectedLanguage: LocaleModel? = null

    /**
     * Loading starts when the model is created, so a model kept by its ViewModelProvider across
     * configuration changes loads only once.
     */
    init {
        load()
    }

    private fun load() {
        // Set with value, which LiveData allows only on the main thread; the callbacks below use
        // postValue.
        loading.value = true
        interactor.loadCountriesAndLocales()
            .onComplete { result ->
                countries.postValue(ArrayList(result.countries))
                // Applies the interactor's preselected option, which also enables the next button;
                // on failure the button stays disabled.
                applyOption(result.selectedLocale)
            }
            .onFailure { errorEvent.sendEvent(defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> loading.postValue(false) }
    }

    /**
     * Switches to a country: replaces the language list with that country's locales and takes the
     * option's initial locale as the selected language.
     */
    private fun applyOption(option: UserLocaleSettingsInteractor.UserLocaleOption) {
        selectedCountry = option.country
        selectedLanguage = option.initialLocale
        languages.postValue(ArrayList(option.locales))
        selectedCountryDisplayValue.postValue(option.country.displayValue)
        selectedLanguageDisplayValue.postValue(option.initialLocale.displayValue)
        nextButtonAvailable.postValue(true)
    }

    fun onCountryClicked() {
        // Toggles this list and closes the other, so these two handlers leave at most one list
        // open; a null value counts as closed.
        countriesExpanded.value = countriesExpanded.value != true
        languagesExpanded.value = false
    }

    fun onLanguageClicked() {
        languagesExpanded.value = languagesExpanded.value != true
        countriesExpanded.value = false
    }

    fun onLegalClicked() = legalEvent.sendEvent()

    /** A picker changed: a country brings its languages, a language is taken as it is. */
    fun onLocaleChanged(pickable: ModelNumberPicker.Pickable) {
        val model = pickable as? LocaleModel ?: return
        // A model found in the countries list is a country pick; anything else is taken as a
        // language of the current country.
        if (countries.value.contains(model)) {
            // The current language code is passed along with the country code; a null result
            // leaves the whole selection unchanged.
            interactor.getLocalesForCountry(model.code, selectedLanguage?.code.orEmpty())?.let { applyOption(it) }
        } else {
            selectedLanguage = model
            selectedLanguageDisplayValue.value = model.displayValue
        }
    }

    fun onNextClicked() {
        // Does nothing until both a country and a language are selected; after the first
        // successful load, applyOption has set both.
        val country = selectedCountry ?: return
        val language = selectedLanguage ?: return
        // Only the part of the language code before the first '-' is kept: "de-AT" becomes "de"
        // and "en" stays "en", so country "AT" gives UserLocale("AT", "de").
        onLocaleSelected(UserLocaleSettings(country.code, UserLocale(country.code, language.code.substringBefore('-'))))
    }

    protected abstract fun onLocaleSelected(settings: UserLocaleSettings)
}

/** Changes the country and language of the signed-in user and keeps them for the app. */
class ChangeUserLocaleViewModel(app: Application, interactor: UserLocaleSettingsInteractor) :
    BaseUserLocaleViewModel(app, interactor, false) {

    internal val localeChangedEvent = MutableLiveEvent<UserLocaleSettings>()

    /**
     * Stores the settings for the app first, then writes the country and language code into the
     * user through the user service: refresh the token, load the user, update it. Success sends
     * localeChangedEvent. A failure to load or update sends errorEvent, and the local settings
     * stay changed.
     */
    override fun onLocaleSelected(settings: UserLocaleSettings) {
        MBAppFamily.updateUserLocaleSettings(settings)
        loading.value = true
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                MBIngressKit.userService().loadUser(token.accessToken)
                    .onComplete { user ->
                        MBIngressKit.userService()
                            .updateUser(token.accessToken, user.copy(countryCode = settings.countryCode, languageCode = settings.locale.languageCode))
                            .onComplete { localeChangedEvent.sendEvent(settings) }
                            .onFailure { errorEvent.sendEvent(defaultErrorMessage(it)) }
                            .onAlways { _, _, _ -> loading.postValue(false) }
                    }
                    .onFailure {
                        // Cleared here by hand because this chain has no onAlways; the nested
                        // onAlways covers only the update.
                        loading.postValue(false)
                        errorEvent.sendEvent(defaultErrorMessage(it))
                    }
            }
            .onFailure {
                // When the token can't be refreshed, the change still counts as done: the screen
                // closes with the locally stored settings and no error is shown.
                loading.postValue(false)
                localeChangedEvent.sendEvent(settings)
            }
    }
}

/** The country and language a new user registers with, chosen before the registration. */
class RegistrationLocaleViewModel(app: Application, interactor: UserLocaleSettingsInteractor, private val user: LoginUser) :
    BaseUserLocaleViewModel(app, interactor, true) {

    internal val localeSelectedEvent = MutableLiveEvent<LoginUser>()

    override fun onLocaleSelected(settings: UserLocaleSettings) {
        MBAppFamily.updateUserLocaleSettings(settings)
        // Nothing is sent to the user service here; the chosen codes are copied into the LoginUser
        // handed on to the registration.
        localeSelectedEvent.sendEvent(user.copy(countryCode = settings.countryCode, languageCode = settings.locale.languageCode))
    }
}

/** Builds the locale change of the signed-in user, or the locale step of the registration of [registeringUser]. */
class ChangeUserLocaleViewModelFactory(private val app: Application, private val registeringUser: LoginUser? = null) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Built from the region, the feature toggles and the locale settings as they are when the
        // model is created.
        val interactor = UserLocaleSettingsInteractorImpl(
            MBAppFamily.selectedRegion(),
            UserLocaleService(MBIngressKit.userService(), JsonLocaleService(app)),
            MBAppFamily.featureToggleService(),
            MBAppFamily.userLocaleSettings()
        )
        // modelClass is ignored: the type depends only on whether registeringUser is set, so
        // callers must ask for the matching class for the unchecked cast to hold.
        return (registeringUser?.let { RegistrationLocaleViewModel(app, interactor, it) } ?: ChangeUserLocaleViewModel(app, interactor)) as T
    }
}

/** The country and language pickers: of the signed-in user, or of a new user before the registration. */
class UserLocaleFragment : MBBaseViewModelFragment<FragmentUserLocaleBinding, BaseUserLocaleViewModel>() {

    override fun createViewModel(): BaseUserLocaleViewModel {
        // Without a registering user, the change model is scoped to the activity and outlives this
        // fragment; with one, it is scoped to the fragment.
        val user = arguments?.getParcelable<LoginUser>(ARG_USER)
            ?: return ViewModelProvider(requireActivity(), ChangeUserLocaleViewModelFactory(requireActivity().application))
                .get(ChangeUserLocaleViewModel::class.java)
        return ViewModelProvider(this, ChangeUserLocaleViewModelFactory(requireActivity().application, user))
            .get(RegistrationLocaleViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_user_locale

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentUserLocaleBinding) {
        super.onBindingCreated(binding)
        (viewModel as? ChangeUserLocaleViewModel)?.localeChangedEvent?.observe(this, LiveEventObserver {
            // RESULT_OK tells the caller that the locale was changed.
            activity?.setResult(android.app.Activity.RESULT_OK)
            activity?.finish()
        })
        (viewModel as? RegistrationLocaleViewModel)?.localeSelectedEvent?.observe(this, LiveEventObserver {
            (activity as? MBLoginCallback)?.onShowRegistration(it)
        })
        // Legal requests reach the host only if it is an MBLoginCallback; other hosts ignore them.
        viewModel.legalEvent.observe(this, LiveEventObserver { (activity as? MBLoginCallback)?.onShowLegal() })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        private const val ARG_USER = "arg.locale.registering.user"

        /** The locale step of the registration of [user]. */
        fun newInstance(user: LoginUser) = UserLocaleFragment().apply { arguments = Bundle().apply { putParcelable(ARG_USER, user) } }
    }
}

/** The toolbar of the locale change screen. */
class UserLocaleChangeViewModel(app: Application) : AndroidViewModel(app) {

    val toolbarTitle = MutableLiveData(app.getString(R.string.profile_locale_title))
    internal val backEvent = MutableLiveUnitEvent()

    fun onBackClicked() = backEvent.sendEvent()
}

/** Changes the user's country and language. */
class UserLocaleChangeActivity : MBBaseViewModelActivity<ActivityUserLocaleChangeBinding, UserLocaleChangeViewModel>() {

    override fun createViewModel(): UserLocaleChangeViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(UserLocaleChangeViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.activity_user_locale_change

    override fun getModelId(): Int = BR.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // replacing it would swap it for a new instance.
        if (savedInstanceState == null) {
            // Added without arguments, so the fragment runs in change mode, not as the
            // registration step.
            supportFragmentManager.beginTransaction().replace(R.id.content_container, UserLocaleFragment()).commitAllowingStateLoss()
        }
    }

    override fun onBindingCreated(binding: ActivityUserLocaleChangeBinding) {
        super.onBindingCreated(binding)
        viewModel.backEvent.observe(this, LiveEventObserver { finish() })
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, UserLocaleChangeActivity::class.java)
    }
}
