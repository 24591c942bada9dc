/*
 * Fills the settings categories and settles the state of their switches. Each builder returns a
 * lambda with a SettingsCategory.Builder receiver that adds items when it runs. A switch hands the
 * user's choice to the view model together with a callback, and that callback sets the item's
 * checked state to what actually took effect. The remaining functions are helpers for the view
 * model. pushEnabledChangedBlock turns the push result flow into loading, events and that
 * callback. The small action builders produce the completion and always callbacks of the tasks
 * that load and change switch states.
 */
package com.ixtatia.mbappfamily.settings

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.settings.interactor.SettingsPushInteractor.PushEnabledResult
import com.ixtatia.mbappfamily.settings.model.CheckableSettingsItem
import com.ixtatia.mbappfamily.settings.model.SettingsCategory
import com.ixtatia.mbappfamily.settings.model.SettingsItem
import com.ixtatia.mbnetworkkit.task.TaskState

/** General: pushes and units. */
internal fun generalCategoryBuilder(viewModel: SettingsViewModel): SettingsCategory.Builder.() -> Unit = {
    addItem(SettingsItem.Switch(
        viewModel.stringProvider.getString(R.string.settings_push_notifications),
        viewModel.pushInteractor.pushesEnabled,
        { item, checked -> viewModel.onPushEnabledChanged(checked) { shown -> item.setCheckedState(shown) } }
    ))
    addItem(SettingsItem.Click(viewModel.stringProvider.getString(R.string.settings_units)) { viewModel.onUnitsClick() })
}

/** Security: the PIN, and biometrics where the device has them. */
internal fun securityCategoryBuilder(viewModel: SettingsViewModel): SettingsCategory.Builder.() -> Unit = {
    addItem(SettingsItem.Click(viewModel.stringProvider.getString(R.string.settings_user_pin)) { viewModel.onUserPinClicked() })
    if (viewModel.biometricsInteractor.biometricsSupported) {
        // Without device support the security category holds only the PIN item.
        addItem(SettingsItem.Switch(
            viewModel.stringProvider.getString(R.string.settings_biometrics),
            viewModel.biometricsInteractor.biometricsEnabled,
            { item, checked -> viewModel.onBiometricsChanged(checked) { shown -> item.setCheckedState(shown) } }
        ))
    }
}

/** Tracking: whether the app may report its use. */
internal fun trackingCategoryBuilder(viewModel: SettingsViewModel): SettingsCategory.Builder.() -> Unit = {
    addItem(SettingsItem.Switch(
        viewModel.stringProvider.getString(R.string.settings_tracking),
        viewModel.trackingInteractor.trackingEnabled,
        { _, checked -> viewModel.onTrackingEnabledChanged(checked) }
    ))
}

/** Personalization: the profile data exchange with the vehicles, where a vehicle supports it. */
internal fun personalizationCategoryBuilder(viewModel: SettingsViewModel): SettingsCategory.Builder.() -> Unit = {
    if (viewModel.settingsFeatureInteractor.profileExchangeAvailable) {
        // The same interactor gives the switch's first value and, through the init lambda, the
        // cached and loaded state handed to initStateful.
        val interactor = viewModel.normalizedProfileControlInteractor
        addItem(SettingsItem.Switch(
            viewModel.stringProvider.getString(R.string.settings_profile_data_exchange),
            interactor.getNormalizedProfileControlEnabled(),
            { item, checked -> viewModel.onNormalizedProfileControlChanged(checked) { shown -> item.setCheckedState(shown) } },
            { item -> with(viewModel) { item.initStateful(interactor.getNormalizedProfileControlEnabled(), interactor.loadNormalizedProfileControlEnabled()) } }
        ))
    }
}

/** Turns pushes on or off and settles the switch with what took effect. */
internal suspend fun pushEnabledChangedBlock(viewModel: SettingsViewModel, enabled: Boolean, postAction: (Boolean) -> Unit) {
    // collect suspends until the flow ends and handles every result in turn. Loading only starts
    // progress. StateChanged keeps the switch as the user set it. ShowSystemSettings and Error put
    // it back. Example: turning pushes on (true) when only the system settings can allow them ends
    // in postAction(false).
    viewModel.pushInteractor.setPushesEnabledState(enabled).collect { result ->
        when (result) {
            PushEnabledResult.Loading -> viewModel.onLoadingStarted()
            PushEnabledResult.StateChanged -> {
                viewModel.onLoadingFinished()
                postAction(enabled)
            }
            PushEnabledResult.ShowSystemSettings -> {
                viewModel.onLoadingFinished()
                viewModel.showPushSettingsEvent.sendEvent()
                postAction(!enabled)
            }
            is PushEnabledResult.Error -> {
                viewModel.onLoadingFinished()
                // A new DefaultErrorMessageProvider is built for each error, from the view model's
                // string provider.
                viewModel.errorEvent.sendEvent(DefaultErrorMessageProvider(viewModel.stringProvider).defaultErrorMessage(result.error))
                postAction(!enabled)
            }
        }
    }
}

/** The profile exchange was configured: the switch shows the new state. */
internal fun normalizedProfileCompleteAction(postAction: (Boolean) -> Unit, enabled: Boolean): (Unit) -> Unit = { postAction(enabled) }

/**
 * Sets the switch to the value the task produced.
 */
internal fun initStatefulCompleteAction(item: CheckableSettingsItem): (Boolean) -> Unit = { item.setCheckedState(it) }

/**
 * Runs whatever the task's outcome, and all three arguments are ignored. It ends the progress and
 * enables the item again, so a failed load does not leave the switch blocked.
 */
internal fun initStatefulAlwaysAction(item: CheckableSettingsItem): (TaskState, Boolean?, Any?) -> Unit = { _, _, _ ->
    item.setProgressing(false)
    item.setEnabledState(true)
}
