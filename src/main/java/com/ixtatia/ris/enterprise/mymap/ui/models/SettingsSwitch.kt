/*
 * A recycler item that shows one stored boolean setting as a switch. It reads its start value from
 * the injected SettingsPreferences, writes every new value straight back, and then tells an
 * optional callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.annotation.StringRes
import androidx.databinding.Bindable
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class SettingsSwitch(
    @StringRes private val text: Int,
    private val key: SettingsBooleanKey,
    private val onChange: ((Boolean) -> Unit)? = null
) : MBBaseRecyclerItem(), KoinComponent {

    /**
     * Koin resolves this lazily, but the enabled initializer reads it during construction, so Koin
     * must already be running when an item is created.
     */
    private val settingsPreferences: SettingsPreferences by inject()

    fun getText() = text

    /**
     * This value is read once at construction, with false as the default; a later change made
     * elsewhere to the stored key is not picked up here.
     */
    @Bindable
    var enabled = settingsPreferences.loadBool(key, false)
        set(bool) {
            field = bool
            // The save comes before the callback, so onChange always sees the new value already
            // stored.
            settingsPreferences.saveBoolean(key, bool)
            onChange?.invoke(bool)
        }

    override fun getLayoutRes(): Int = R.layout.settings_switch

    override fun getModelId(): Int = BR.item
}
