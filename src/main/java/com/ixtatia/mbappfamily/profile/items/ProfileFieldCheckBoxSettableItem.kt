/*
 * Holds one checkbox row of the profile list. Its checked state lives in the item, not the view,
 * and each change made through setChecked is passed on to the onChanged callback.
 */
package com.ixtatia.mbappfamily.profile.items

import android.view.View
import android.widget.CheckBox
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A checkbox of the profile whose state is written into the user being edited. */
class ProfileFieldCheckBoxSettableItem(
    val title: String,
    initialChecked: Boolean,
    private val onChanged: (Boolean) -> Unit
) : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    var checked: Boolean = initialChecked
        private set

    fun setChecked(checked: Boolean) {
        this.checked = checked
        onChanged(checked)
    }

    override fun bindViews(root: View) {
        val box = root.findViewById<CheckBox>(R.id.cb_profile_field)
        // Detached before isChecked is set, so restoring the stored state on a reused view does
        // not fire the previous listener and report a change the user never made.
        box.setOnCheckedChangeListener(null)
        box.text = title
        box.isChecked = checked
        box.setOnCheckedChangeListener { _, isChecked -> setChecked(isChecked) }
    }

    override fun getLayoutRes(): Int = R.layout.item_profile_field_check_box_settable

    override fun getModelId(): Int = BR.item
}
