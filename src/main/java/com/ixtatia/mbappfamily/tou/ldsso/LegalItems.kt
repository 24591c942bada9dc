/*
 * Items of the legal list, each binding its own views by id: app documents, the imprint, and
 * entries that open other screens. Document and screen entries pass taps to their Events listener.
 * The imprint item holds its text and a loading flag, and calls notifyChange after every change to
 * them.
 */
package com.ixtatia.mbappfamily.tou.ldsso

import android.text.Spanned
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A document of the app in the legal list. */
class LdssoItem(
    val name: String,
    val agreement: LdssoUserAgreement,
    private val events: Events,
    val id: Int
) : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    interface Events {
        fun onItemSelected(agreement: LdssoUserAgreement)
    }

    /**
     * Passes the whole document, not its name or id, to the listener.
     */
    fun onItemClicked() = events.onItemSelected(agreement)

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_legal_name).text = name
        root.setOnClickListener { onItemClicked() }
    }

    override fun getLayoutRes(): Int = R.layout.item_ldsso

    override fun getModelId(): Int = BR.model
}

/** The imprint, shown in full at the top of the legal list once it is loaded. */
class LdssoImprintItem : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    /**
     * Null until updateImprint runs, so the text view stays empty while loading.
     */
    var imprint: CharSequence? = null
        private set
    var loading = false
        private set

    fun showProgress() {
        // Each setter calls notifyChange so that bindViews can pick up the new state.
        loading = true
        notifyChange()
    }

    fun hideProgress() {
        loading = false
        notifyChange()
    }

    fun updateImprint(imprint: Spanned) {
        this.imprint = imprint
        notifyChange()
    }

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_imprint).text = imprint
        // The progress bar shows only while loading; the text stays whatever was last set.
        root.findViewById<ProgressBar>(R.id.progress_imprint).visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun getLayoutRes(): Int = R.layout.item_ldsso_imprint

    override fun getModelId(): Int = BR.model
}

/** An entry of the legal list that opens another screen: service terms, consents, support. */
class CustomLegalItem(
    val name: String,
    val id: Int,
    val type: Type,
    private val events: Events
) : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    /**
     * Tells which screen the entry opens; the listener receives only this type, not the item.
     */
    enum class Type {
        SOE,
        NATCON,
        SUPPORT,
        LICENSES
    }

    interface Events {
        fun onItemClicked(type: Type)
    }

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_legal_name).text = name
        root.setOnClickListener { events.onItemClicked(type) }
    }

    /**
     * Uses the same layout as LdssoItem, so both kinds of entry look alike in the list.
     */
    override fun getLayoutRes(): Int = R.layout.item_ldsso

    override fun getModelId(): Int = BR.model
}
