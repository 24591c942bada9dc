/*
 * The settings screen. The fragment builds its view model through SettingsViewModelFactory,
 * redraws the list whenever the items change, and adds its own entry for country and language to
 * the general category. The remaining steps turn the view model's one-time events into navigation:
 * the unit settings screen, the PIN screen, and error text.
 */
package com.ixtatia.mbappfamily.settings

import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSettingsBinding
import com.ixtatia.mbappfamily.pin.UserPinActivity
import com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeActivity
import com.ixtatia.mbappfamily.settings.model.SettingsCategory
import com.ixtatia.mbappfamily.settings.model.SettingsCategoryType
import com.ixtatia.mbappfamily.settings.model.SettingsItem
import com.ixtatia.mbappfamily.units.UnitSettingsActivity
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.utils.bindings.setItems

/** The app settings: units, country and language, PIN, biometrics, pushes, tracking and the categories apps add. */
class SettingsFragment : MBBaseViewModelFragment<FragmentSettingsBinding, SettingsViewModel>() {

    override fun createViewModel(): SettingsViewModel =
        ViewModelProvider(this, SettingsViewModelFactory(requireActivity().application)).get(SettingsViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_settings

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentSettingsBinding) {
        super.onBindingCreated(binding)
        // The whole item list is set on the recycler again each time it changes.
        viewModel.items.observe(this) { setItems(binding.recyclerSettings, viewModel.items) }
        // The fragment adds a GENERAL category with an empty title that holds only the locale
        // entry. Its click opens the locale screen directly instead of going through a view model
        // event.
        viewModel.createEntries(listOf(SettingsCategory(SettingsCategoryType.GENERAL, "", listOf(
            SettingsItem.Click(getString(R.string.profile_locale_title)) { startActivity(UserLocaleChangeActivity.getStartIntent(requireContext())) }
        ))))
        viewModel.unitsClickEvent.observe(this, LiveEventObserver {
            startActivity(UnitSettingsActivity.getStartIntent(requireContext()))
        })
        viewModel.showUserPinEvent.observe(this, LiveEventObserver {
            // The event's value is passed on to UserPinActivity.
            startActivity(UserPinActivity.getStartIntent(requireContext(), it))
        })
        // Error messages are shown through simpleTextObserver.
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }
}
