/*
 * A recycler item for a switch with a title and a coloured detail line. Its start value is read
 * from preferences, but it is written back only when saveToPreference is called. Replacing the
 * checked field posts the new state to the shared switchState LiveData, while user toggles reach
 * toggleChanged through onSwitchSettingChanged.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.models.PreferenceSaveItem
import org.koin.core.KoinComponent
import org.koin.core.inject

class SettingsSwitchWithDetails(
    private val switchState: MutableLiveData<Boolean>,
    @StringRes val firstText: Int,
    secondText: String,
    @ColorRes val secondTextColor: Int,
    private val key: SettingsBooleanKey,
    val bottomExtraSpace: Boolean = false,
    private val toggleChanged: ((Boolean) -> Unit)? = null
) : MBBaseRecyclerItem(), PreferenceSaveItem, KoinComponent {

    private val settingsPreferences: SettingsPreferences by inject()

    val enabled = ObservableField(true)
    /**
     * This starts as the given text and can be set later to change the detail line shown.
     */
    val secondTextDisplay = ObservableField(secondText)

    @Bindable
    var checked: ObservableField<Boolean> = ObservableField(settingsPreferences.loadBool(key, false))
        set(value) {
            field = value
            // postValue delivers the value on the main thread later, so observers do not see it
            // during this call.
            switchState.postValue(checked.get())
        }

    override fun getLayoutRes(): Int = R.layout.settings_switch_with_details

    override fun getModelId(): Int = BR.item

    override fun saveToPreference() {
        settingsPreferences.saveBoolean(
            key,
            checked.get() ?: false
        )
    }

    /**
     * This only forwards to the callback; checked and the stored preference stay unchanged.
     */
    fun onSwitchSettingChanged(isChecked: Boolean) {
        toggleChanged?.invoke(isChecked)
    }
}
