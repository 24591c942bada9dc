/*
 * Two recycler rows for the settings screen, one to click and one with a switch, each holding its
 * own enabled, progressing and (for the switch) checked flags. Every state setter calls
 * notifyChange, so a bound view picks up the new state. A click or a switch turn goes to the row's
 * Events listener with the row itself as argument, so the listener can set progress or state back
 * on that same row. The switch row runs its initializer during construction, before any binding,
 * and ignores a turn to the value it already holds.
 */
package com.ixtatia.mbappfamily.settings.items

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.settings.model.CheckableSettingsItem
import com.ixtatia.mbappfamily.settings.model.StatefulItem
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A settings row that opens something when clicked. */
class ClickSettingsItem(val title: String, private val events: Events) :
    MBBaseRecyclerItem(), StatefulItem, PlainViewDataBinding.ViewBinder {

    /**
     * The row passes itself typed as StatefulItem, so a handler can mark it progressing or
     * disabled while its action runs.
     */
    interface Events {
        fun onSettingsItemClicked(item: StatefulItem)
    }

    /**
     * Changed only through the StatefulItem setters; while true, onClicked ignores clicks.
     */
    var progressing = false
        private set
    var enabled = true
        private set

    override fun setProgressing(progressing: Boolean) {
        this.progressing = progressing
        notifyChange()
    }

    override fun setEnabledState(enabled: Boolean) {
        this.enabled = enabled
        notifyChange()
    }

    /**
     * Clicks on a disabled row or on one already progressing are dropped, so an action cannot
     * start a second time while it runs.
     */
    fun onClicked() {
        if (enabled && !progressing) events.onSettingsItemClicked(this)
    }

    /**
     * The whole root is the click target; its isEnabled follows enabled only, and progressing is
     * checked in onClicked instead.
     */
    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_settings_title).text = title
        root.isEnabled = enabled
        root.setOnClickListener { onClicked() }
    }

    override fun getLayoutRes(): Int = R.layout.item_settings_click

    override fun getModelId(): Int = BR.model
}

/** A settings row with a switch; [initializer] loads its state while it shows progress. */
class SwitchSettingsItem(
    val title: String,
    initialState: Boolean,
    private val events: Events,
    initializer: ((CheckableSettingsItem) -> Unit)?
) : MBBaseRecyclerItem(), CheckableSettingsItem, PlainViewDataBinding.ViewBinder {

    interface Events {
        fun onSettingsItemSwitched(item: CheckableSettingsItem, checked: Boolean)
    }

    var checked = initialState
        private set
    var progressing = false
        private set
    var enabled = true
        private set

    /**
     * Runs during construction, so an initializer that calls setProgressing or setCheckedState
     * does so before any view is bound; values it sets later reach the view through notifyChange.
     */
    init {
        initializer?.invoke(this)
    }

    /**
     * Sets the state without calling events, unlike onSwitched, so a handler can set or revert the
     * value without being called again.
     */
    override fun setCheckedState(checked: Boolean) {
        this.checked = checked
        notifyChange()
    }

    override fun setProgressing(progressing: Boolean) {
        this.progressing = progressing
        notifyChange()
    }

    override fun setEnabledState(enabled: Boolean) {
        this.enabled = enabled
        notifyChange()
    }

    /** The user turned the switch. */
    fun onSwitched(checked: Boolean) {
        // A turn to the value already held is ignored, so no event fires for it.
        if (checked == this.checked) return
        // The new value is stored before the listener runs, so the handler sees the row in its new
        // state and can revert it with setCheckedState.
        this.checked = checked
        events.onSettingsItemSwitched(this, checked)
    }

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_settings_title).text = title
        root.findViewById<CompoundButton>(R.id.switch_settings).apply {
            // The listener is removed before isChecked is set, so restoring the bound state on a
            // recycled view is not taken as a user turn; it is attached again afterwards.
            setOnCheckedChangeListener(null)
            isChecked = checked
            // The switch cannot be turned while progressing, as well as when disabled.
            isEnabled = enabled && !progressing
            setOnCheckedChangeListener { _, isChecked -> onSwitched(isChecked) }
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_settings_switch

    override fun getModelId(): Int = BR.model
}
