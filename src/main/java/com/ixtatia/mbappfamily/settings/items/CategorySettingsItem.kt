/*
 * Turns one settings category into a recycler row that shows the category title and, under it, one
 * inflated row per setting. Click and switch settings are mapped to their own recycler items, and
 * their events call back into each setting's action. Settings from another category object can
 * later be appended to the same observable list. bindViews rebuilds every row from that list each
 * time it runs.
 */
package com.ixtatia.mbappfamily.settings.items

import androidx.databinding.ObservableArrayList
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.settings.model.CheckableSettingsItem
import com.ixtatia.mbappfamily.settings.model.SettingsCategory
import com.ixtatia.mbappfamily.settings.model.SettingsCategoryType
import com.ixtatia.mbappfamily.settings.model.SettingsItem
import com.ixtatia.mbappfamily.settings.model.StatefulItem
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

class CategorySettingsItem(
    private val category: SettingsCategory
) : MBBaseRecyclerItem(), com.ixtatia.mbappfamily.databinding.PlainViewDataBinding.ViewBinder {

    /** Shows the title and, under it, each row of the category with its own layout. */
    override fun bindViews(root: android.view.View) {
        root.findViewById<android.widget.TextView>(R.id.tv_category_title).text = title
        val container = root.findViewById<android.widget.LinearLayout>(R.id.ll_category_items)
        // Rows are cleared first because the same view may be bound again; without this, each bind
        // would stack a second copy of every row.
        container.removeAllViews()
        val inflater = android.view.LayoutInflater.from(root.context)
        items.forEach { item ->
            val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
                inflater, item.getLayoutRes(), container, false
            )
            // Each row supplies its own layout and variable id, so click rows and switch rows each
            // bind their own model type.
            binding.setVariable(item.getModelId(), item)
            // Bindings run at once so each row is filled before it is attached to the container.
            binding.executePendingBindings()
            container.addView(binding.root)
        }
    }

    val title = category.title
    /**
     * Filled once from the constructor's category; later rows arrive only through
     * addAdditionalItems.
     */
    val items = ObservableArrayList<MBBaseRecyclerItem>().apply { addAll(mapItems(category.items)) }

    override fun getLayoutRes(): Int = R.layout.item_settings_category

    override fun getModelId(): Int = BR.model

    /**
     * Appends rather than replaces, so passing the same category twice shows its rows twice. The
     * passed category's title and type are not used.
     */
    fun addAdditionalItems(category: SettingsCategory) {
        items.addAll(mapItems(category.items))
    }

    /**
     * Matches on the type alone, ignoring the title and the items.
     */
    fun isSameCategoryType(type: SettingsCategoryType): Boolean = category.type == type

    private fun mapItems(items: List<SettingsItem>): List<MBBaseRecyclerItem> =
        items.map {
            // As an expression with no else branch, this when must cover every SettingsItem
            // subtype, so a new subtype will not compile until it is mapped here.
            when (it) {
                is SettingsItem.Click -> it.toRecyclerItem()
                is SettingsItem.Switch -> it.toRecyclerItem()
            }
        }

    private fun SettingsItem.Click.toRecyclerItem(): MBBaseRecyclerItem = ClickSettingsItem(
        title = title,
        events = clickEvents(action)
    )

    /**
     * The switch starts from the setting's enabled flag, and the initializer is handed on
     * unchanged.
     */
    private fun SettingsItem.Switch.toRecyclerItem(): MBBaseRecyclerItem = SwitchSettingsItem(
        title = title,
        initialState = enabled,
        events = switchEvents(action),
        initializer = initializer
    )

    // Forwards item clicks to the settings action.
    private fun clickEvents(action: (StatefulItem) -> Unit) = object : ClickSettingsItem.Events {
        override fun onSettingsItemClicked(item: StatefulItem) {
            action(item)
        }
    }

    // Forwards switch changes to the settings action.
    private fun switchEvents(action: (CheckableSettingsItem, Boolean) -> Unit) = object : SwitchSettingsItem.Events {
        override fun onSettingsItemSwitched(item: CheckableSettingsItem, checked: Boolean) {
            action(item, checked)
        }
    }

}
