/*
 * Drives a settings screen by building its list of category rows and handling the toggles for
 * push, tracking, normalized profile control, biometrics and the user PIN. Asynchronous work runs
 * either as FutureTask callbacks or in a coroutine. Progress is shown by posting true to
 * progressVisible at the start of a task and false when it ends. Results reach the UI through
 * one-shot events. Biometric toggling keeps one pending switch callback in biometricsPostAction,
 * which is invoked once with the final state and then cleared. Enabling biometrics may first pass
 * through PIN setup, PIN entry, validation and registration.
 */
package com.ixtatia.mbappfamily.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.biometric.BiometricPreconditionError
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.pin.PinCategory
import com.ixtatia.mbappfamily.settings.interactor.NormalizedProfileControlInteractor
import com.ixtatia.mbappfamily.settings.interactor.SettingsBiometricsInteractor
import com.ixtatia.mbappfamily.settings.interactor.SettingsBiometricsInteractor.PinValidationResult
import com.ixtatia.mbappfamily.settings.interactor.SettingsFeatureInteractor
import com.ixtatia.mbappfamily.settings.interactor.SettingsPushInteractor
import com.ixtatia.mbappfamily.settings.interactor.SettingsTrackingInteractor
import com.ixtatia.mbappfamily.settings.interactor.UserPinStateInteractor
import com.ixtatia.mbappfamily.settings.items.CategorySettingsItem
import com.ixtatia.mbappfamily.settings.model.categoryItemFilter
import com.ixtatia.mbappfamily.settings.model.CheckableSettingsItem
import com.ixtatia.mbappfamily.settings.model.SettingsCategory
import com.ixtatia.mbappfamily.settings.model.SettingsCategoryType
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

/**
 * The Boolean is the state the switch should show once the action ends, which is not always the
 * state that was requested.
 */
private typealias PostActionCallback = (actionSuccessful: Boolean) -> Unit

class SettingsViewModel(
    internal val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    internal val pushInteractor: SettingsPushInteractor,
    internal val trackingInteractor: SettingsTrackingInteractor,
    private val userPinInteractor: UserPinStateInteractor,
    internal val biometricsInteractor: SettingsBiometricsInteractor,
    internal val normalizedProfileControlInteractor: NormalizedProfileControlInteractor,
    internal val settingsFeatureInteractor: SettingsFeatureInteractor
) : ViewModel() {
    /**
     * Set by onBiometricsChanged and replaced by each later call. postHandleBiometrics invokes it
     * at most once and then sets it to null.
     */
    private var biometricsPostAction: PostActionCallback? = null
    val progressVisible = MutableLiveData(false)
    val unitsClickEvent = MutableLiveUnitEvent()
    val showUserPinEvent = MutableLiveEvent<PinCategory>()
    val errorEvent = MutableLiveEvent<String>()
    val validPinEvent = MutableLiveEvent<String>()
    val invalidPinEvent = MutableLiveUnitEvent()
    val showPushSettingsEvent = MutableLiveUnitEvent()
    val biometricsPreconditionEvent = MutableLiveEvent<BiometricPreconditionError>()
    val requestPinEvent = MutableLiveUnitEvent()
    val items = MutableLiveArrayList<CategorySettingsItem>()

    /**
     * Rebuilds the list in place and notifies observers once. The fixed order is general,
     * security, tracking and personalization, followed by any untyped categories.
     */
    fun createEntries(additionalData: List<SettingsCategory>?) = items.value.run {
        clear()
        val categories = mutableListOf<SettingsCategory>().apply {
            add(generalCategory(additionalData))
            add(securityCategory(additionalData))
            add(trackingCategory(additionalData))
            add(personalizationCategory(additionalData))
            // The return@apply leaves only the apply block when there are no custom categories, so
            // the four standard categories are still added to the list.
            addAll(customCategories(additionalData)?.takeUnless { it.isEmpty() } ?: return@apply)
        }
        addCategoryItems(this, categories)
        items.dispatchChange()
    }

    private fun generalCategory(additionalData: List<SettingsCategory>?) =
        buildCategory(
            SettingsCategoryType.GENERAL,
            stringProvider.getString(R.string.settings_title_general),
            additionalData,
            generalCategoryBuilder(this)
        )

    private fun securityCategory(additionalData: List<SettingsCategory>?) =
        buildCategory(
            SettingsCategoryType.SECURITY,
            stringProvider.getString(R.string.settings_title_security),
            additionalData,
            securityCategoryBuilder(this)
        )

    private fun trackingCategory(additionalData: List<SettingsCategory>?) =
        buildCategory(
            SettingsCategoryType.TRACKING,
            stringProvider.getString(R.string.settings_title_tracking),
            additionalData,
            trackingCategoryBuilder(this)
        )

    private fun personalizationCategory(additionalData: List<SettingsCategory>?) =
        buildCategory(
            SettingsCategoryType.PERSONALIZATION,
            stringProvider.getString(R.string.settings_title_personalization),
            additionalData,
            personalizationCategoryBuilder(this)
        )

    /**
     * Entries without a type are not merged into a standard category. Each one becomes a category
     * of its own, so additionalData with types [SECURITY, null] yields exactly one custom
     * category.
     */
    private fun customCategories(additionalData: List<SettingsCategory>?) =
        additionalData?.filter { it.type == null }

    /**
     * The builder adds the default items first, and matching additional items are added after
     * them, so extra items appear below the defaults.
     */
    private fun buildCategory(
        type: SettingsCategoryType,
        title: String,
        additionalData: List<SettingsCategory>?,
        builder: SettingsCategory.Builder.() -> Unit
    ): SettingsCategory {
        val category = SettingsCategory.Builder(type, title)
        category.builder()
        additionalData.addItems(type, category)
        return category.build()
    }

    private fun List<SettingsCategory>?.addItems(
        type: SettingsCategoryType,
        category: SettingsCategory.Builder
    ) {
        // Returns on null data or when no entry has this type. Several entries with the same type
        // each add their items, in list order.
        val items = this?.filter { it.type == type }?.takeUnless { it.isEmpty() } ?: return
        items.forEach { category.addItems(it.items) }
    }

    private fun addCategoryItems(list: MutableList<CategorySettingsItem>, entries: List<SettingsCategory>) =
        entries.asSequence()
            .filter(categoryItemFilter)
            .forEach {
                list.add(CategorySettingsItem(it))
            }

    /**
     * The block runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    internal fun onPushEnabledChanged(enabled: Boolean, postAction: PostActionCallback) {
        viewModelScope.launch {
            pushEnabledChangedBlock(this@SettingsViewModel, enabled, postAction)
        }
    }

    internal fun onTrackingEnabledChanged(enabled: Boolean) =
        trackingInteractor.setTrackingEnabled(enabled)

    internal fun onUnitsClick() {
        unitsClickEvent.sendEvent()
    }

    /**
     * On failure the callback gets the opposite of the requested value, so the switch reverts.
     * Progress is hidden in onAlways, after either outcome.
     */
    internal fun onNormalizedProfileControlChanged(enabled: Boolean, postAction: PostActionCallback) {
        onLoadingStarted()
        normalizedProfileControlInteractor.configureNormalizedProfileControl(enabled)
            .onComplete(normalizedProfileCompleteAction(postAction, enabled))
            .onFailure { postAction(!enabled) }
            .onAlways { _, _, _ ->
                onLoadingFinished()
            }
    }

    internal fun onBiometricsChanged(enabled: Boolean, postAction: PostActionCallback) {
        // A request that matches the current state does nothing and stores no callback, for
        // example when the switch is set to the value it already has.
        if (enabled == biometricsInteractor.biometricsEnabled) return
        biometricsPostAction = postAction
        // Disabling completes at once, because clearBiometrics reports false to the callback
        // before it disables biometrics in the interactor.
        if (!enabled) clearBiometrics() else enableBiometrics()
    }

    /**
     * Restarts the enable path from its precondition check and reuses the callback that is already
     * stored.
     */
    internal fun continueBiometricsActivation() {
        enableBiometrics()
    }

    internal fun onUserPinClicked() {
        onLoadingStarted()
        userPinInteractor.checkUserPinState()
            .onComplete {
                // A true PIN state opens the change flow; otherwise the user is sent to initial
                // PIN creation.
                val pinCategory = if (it) PinCategory.CHANGE else PinCategory.INITIAL
                showUserPinEvent.sendEvent(pinCategory)
            }
            .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> onLoadingFinished() }
    }

    /**
     * Loading is shown only between onPinValidationStarted and onPinValidationFinished. A
     * precondition error or an already active state skips it.
     */
    fun validatePinForBiometrics(pin: String) {
        biometricsInteractor.validatePinForBiometricsActivation(pin, object : SettingsBiometricsInteractor.BiometricsCallback {
            override fun onBiometricsPreconditionError(preconditionError: BiometricPreconditionError) {
                biometricsPreconditionEvent.sendEvent(preconditionError)
            }

            override fun onPinValidationStarted() {
                onLoadingStarted()
            }

            override fun onPinValidationFinished(result: PinValidationResult) {
                onLoadingFinished()
                handlePinValidation(result)
            }

            // An already active state counts as success, so the switch stays on.
            override fun onAlreadyActivated() {
                postHandleBiometrics(true)
            }
        })
    }

    /**
     * A blocked PIN or an unknown error ends the flow with false. A valid or invalid PIN leaves
     * the callback pending: a valid PIN is handed to the UI, and an invalid one allows another
     * attempt.
     */
    private fun handlePinValidation(result: PinValidationResult) {
        when (result) {
            PinValidationResult.PinBlocked -> {
                errorEvent.sendEvent(stringProvider.getString(R.string.settings_biometrics_activation_pin_blocked_alert_message))
                postHandleBiometrics(false)
            }
            is PinValidationResult.UnknownError -> {
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
                postHandleBiometrics(false)
            }
            is PinValidationResult.Success -> validPinEvent.sendEvent(result.pin)
            is PinValidationResult.InvalidPin -> invalidPinEvent.sendEvent()
        }
    }

    /**
     * Returns null when nothing is pending. The callback runs before the field is cleared.
     */
    private fun postHandleBiometrics(enabled: Boolean) = biometricsPostAction
        ?.let { callback ->
            callback.invoke(enabled)
            biometricsPostAction = null
        }

    internal fun onBiometricsRegistered(pin: String) {
        // The switch is confirmed before the PIN is passed to the interactor for registration.
        postHandleBiometrics(true)
        biometricsInteractor.biometricsRegistered(pin)
    }

    internal fun onBiometricsCancelled() {
        // Cancelling the flow turns biometrics off and reports false.
        clearBiometrics()
    }

    internal fun onUserPinSet() {
        // Reports the interactor's actual biometricsEnabled value after PIN setup instead of
        // assuming that enabling succeeded.
        postHandleBiometrics(biometricsInteractor.biometricsEnabled)
    }

    private fun enableBiometrics() {
        // A precondition error stops here. No loading is shown and the callback stays pending, so
        // continueBiometricsActivation can resume the flow.
        biometricsInteractor.preconditionsError?.let {
            biometricsPreconditionEvent.sendEvent(it)
            return
        }
        onLoadingStarted()
        userPinInteractor.checkUserPinState()
            .onComplete {
                // An existing PIN must be entered before activation. Without one, the user is
                // first sent to initial PIN creation.
                if (it) requestPinForBiometrics() else showUserPinEvent.sendEvent(PinCategory.INITIAL)
            }
            .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> onLoadingFinished() }
    }

    private fun requestPinForBiometrics() {
        requestPinEvent.sendEvent()
    }

    private fun clearBiometrics() {
        postHandleBiometrics(false)
        biometricsInteractor.disableBiometrics()
    }

    /**
     * postValue lets task callbacks on any thread update the indicator.
     */
    internal fun onLoadingStarted() = progressVisible.postValue(true)
    internal fun onLoadingFinished() = progressVisible.postValue(false)

    /**
     * Puts the item into a busy state: it shows the given checked value, a progress indicator, and
     * is disabled until initializerTask finishes. The handlers that update it come from
     * initStatefulCompleteAction and initStatefulAlwaysAction.
     */
    internal fun CheckableSettingsItem.initStateful(checked: Boolean, initializerTask: FutureTask<Boolean, *>) {
        setCheckedState(checked)
        setProgressing(true)
        setEnabledState(false)
        initializerTask
            .onComplete(initStatefulCompleteAction(this))
            .onAlways(initStatefulAlwaysAction(this))
    }
}
