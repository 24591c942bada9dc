package com.ixtatia.mbappfamily.settings.model


enum class SettingsCategoryType {
    GENERAL,
    SECURITY,
    TRACKING,
    PERSONALIZATION
}

/** A settings row that shows progress while its action runs. */
interface StatefulItem {
    fun setProgressing(progressing: Boolean)
    fun setEnabledState(enabled: Boolean)
}

/** A settings row with a switch. */
interface CheckableSettingsItem : StatefulItem {
    fun setCheckedState(checked: Boolean)
}

/** One entry of a settings category: a row to click or a switch. */
sealed class SettingsItem(val title: String) {
    class Click(title: String, val action: (StatefulItem) -> Unit) : SettingsItem(title)

    /** [initializer] loads the switch's state; the switch waits for it. */
    class Switch(
        title: String,
        val enabled: Boolean,
        val action: (CheckableSettingsItem, Boolean) -> Unit,
        val initializer: ((CheckableSettingsItem) -> Unit)? = null
    ) : SettingsItem(title)
}

/** A titled group of settings; a null [type] is a category that the app adds. */
class SettingsCategory(val type: SettingsCategoryType?, val title: String, val items: List<SettingsItem>) {

    class Builder(private val type: SettingsCategoryType?, private val title: String) {
        private val items = mutableListOf<SettingsItem>()

        fun addItem(item: SettingsItem) = apply { items.add(item) }

        fun addItems(items: List<SettingsItem>) = apply { this.items.addAll(items) }

        fun build() = SettingsCategory(type, title, items.toList())
    }
}

/** Only categories with entries are shown. */
internal val categoryItemFilter: (SettingsCategory) -> Boolean = { it.items.isNotEmpty() }

