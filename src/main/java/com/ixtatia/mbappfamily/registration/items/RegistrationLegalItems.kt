/*
 * Rows of the registration's legal list; each row binds its own views. A description row opens a
 * document when tapped, and a checkbox row reports ticks back through its callback. The checkbox
 * row keeps its own checked state, since the checkbox model it wraps is immutable.
 */
package com.ixtatia.mbappfamily.registration.items

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.registration.model.DisplayableAgreementCheckbox
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A row of the legal part of the registration. */
abstract class BaseRegistrationLegalItem : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {
    override fun getModelId(): Int = BR.item
}

/** A text about the documents, with the names of the documents to open. */
class RegistrationLegalDescriptionItem(
    val text: String,
    private val onClicked: () -> Unit
) : BaseRegistrationLegalItem() {

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_legal_description).text = text
        root.setOnClickListener { onClicked() }
    }

    override fun getLayoutRes(): Int = R.layout.item_registration_legal_description
}

/** A checkbox the user ticks to accept one or more documents. */
class RegistrationLegalCheckboxItem(
    val checkbox: DisplayableAgreementCheckbox,
    private val onCheckedChanged: (DisplayableAgreementCheckbox, Boolean) -> Unit
) : BaseRegistrationLegalItem() {

    /**
     * Starts from the model's state and then follows the user's ticks.
     */
    var checked: Boolean = checkbox.checked
        private set

    fun setChecked(checked: Boolean) {
        this.checked = checked
        onCheckedChanged(checkbox, checked)
    }

    override fun bindViews(root: View) {
        val box = root.findViewById<CheckBox>(R.id.cb_legal)
        // Cleared before isChecked is set, because setting it fires the listener, and a recycled
        // view would otherwise report a change the user never made.
        box.setOnCheckedChangeListener(null)
        box.text = checkbox.text
        box.isChecked = checked
        box.setOnCheckedChangeListener { _, isChecked -> setChecked(isChecked) }
    }

    override fun getLayoutRes(): Int = R.layout.item_registration_legal_checkbox
}
