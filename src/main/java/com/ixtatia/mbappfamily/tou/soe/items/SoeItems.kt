/*
 * Defines the rows of the agreement lists and builds them from agreements. SoeItemsCreator turns a
 * list into a title row followed by one SoeAgreementItem per agreement. Each item keeps its own
 * checked state and reports ticks and read taps through Events to whoever created it. Rows bind
 * their views by hand in bindViews.
 */
package com.ixtatia.mbappfamily.tou.soe.items

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ColorProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.utils.extensions.isAccepted
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A row of the agreement lists. */
abstract class SoeRecyclerItem : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {
    override fun getModelId(): Int = BR.model
}

/** A heading of the agreement list. */
class SoeTitleItem(val title: String, private val color: Int) : SoeRecyclerItem() {
    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_soe_title).apply {
            text = title
            setTextColor(color)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_soe_title
}

/** One agreement with its checkbox (mandatory ones marked) and a link to read it. */
class SoeAgreementItem(
    val documentId: String,
    val title: String,
    val mandatory: Boolean,
    checked: Boolean,
    private val events: Events
) : SoeRecyclerItem() {

    /**
     * Implemented by the list's owner; ids is a list although a single row always sends one id.
     */
    interface Events {
        fun onAcceptanceStateChanged(ids: List<String>, checked: Boolean)
        fun onReadAgreement(id: String)
    }

    /**
     * Changed only through onCheckedChanged, so the row's state and what it reports stay in step.
     */
    var checked: Boolean = checked
        private set

    fun onCheckedChanged(checked: Boolean) {
        // An unchanged state is not reported again.
        if (checked == this.checked) return
        this.checked = checked
        events.onAcceptanceStateChanged(listOf(documentId), checked)
    }

    fun onReadClicked() = events.onReadAgreement(documentId)

    override fun bindViews(root: View) {
        root.findViewById<CompoundButton>(R.id.checkbox_soe_agreement).apply {
            // A recycled view still carries the listener of the row it showed before; removing it
            // first keeps the isChecked assignment below from reporting to that row.
            setOnCheckedChangeListener(null)
            text = if (mandatory) "$title *" else title
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
        }
        root.findViewById<TextView>(R.id.tv_soe_read).setOnClickListener { onReadClicked() }
    }

    override fun getLayoutRes(): Int = R.layout.item_soe_agreement
}

/** Builds the rows of an agreement list: a heading, then each agreement (mandatory first). */
class SoeItemsCreator(private val stringProvider: StringProvider, private val colorProvider: ColorProvider) {

    fun createSoeItems(agreements: List<SoeUserAgreement>, events: SoeAgreementItem.Events, checkAccepted: Boolean): List<SoeRecyclerItem> =
        createItems(agreements, events, checkAccepted) { it.mandatory }

    fun createNatconItems(agreements: List<NatconUserAgreement>, events: SoeAgreementItem.Events): List<SoeRecyclerItem> =
        createItems(agreements, events, true) { it.mandatory }

    private fun <T : UserAgreement> createItems(
        agreements: List<T>,
        events: SoeAgreementItem.Events,
        checkAccepted: Boolean,
        mandatory: (T) -> Boolean
    ): List<SoeRecyclerItem> {
        // No agreements gives no rows at all, not even the title.
        if (agreements.isEmpty()) return emptyList()
        val title = SoeTitleItem(stringProvider.getString(R.string.agreements_title), colorProvider.getColor(R.color.mb_text_color_primary))
        // Sorting a Boolean in descending order puts true first, and the sort is stable, so [A
        // optional, B mandatory, C optional] becomes title, B, A, C.
        return listOf(title) + agreements.sortedByDescending(mandatory).map {
            // A missing display name falls back to the document id; a row starts ticked only when
            // checkAccepted is set and the agreement is accepted.
            SoeAgreementItem(it.documentId, it.displayName ?: it.documentId, mandatory(it), checkAccepted && it.isAccepted, events)
        }
    }
}
