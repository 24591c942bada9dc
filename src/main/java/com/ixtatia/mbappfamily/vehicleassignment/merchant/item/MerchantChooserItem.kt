/*
 * Turns a dealer into a list row showing its name, address and opening hours. A tap on the row
 * goes to Events with the dealer, so the host can show the dealer's actions.
 */
package com.ixtatia.mbappfamily.vehicleassignment.merchant.item

import android.view.View
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbcarkit.business.model.merchants.Merchant
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** A dealer found by the search, with its address and today's opening hours. */
class MerchantChooserItem(
    val merchant: Merchant,
    val openingHours: String,
    private val events: Events
) : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    interface Events {
        fun onShowDealerActionDialog(merchant: Merchant)
    }

    val name: String = merchant.legalName.orEmpty()
    /**
     * Skips missing parts: zip code and city are joined with a space and dropped if blank, then
     * street and that part are joined with a comma. For example, street "Main St 1", zip "12345"
     * and no city give "Main St 1, 12345"; if all three are null, the address is an empty string.
     */
    val address: String = listOfNotNull(merchant.street, listOfNotNull(merchant.zipCode, merchant.city).joinToString(" ").takeIf { it.isNotBlank() })
        .joinToString(", ")

    fun onItemClicked() = events.onShowDealerActionDialog(merchant)

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_merchant_name).text = name
        root.findViewById<TextView>(R.id.tv_merchant_address).text = address
        root.findViewById<TextView>(R.id.tv_merchant_opening_hours).text = openingHours
        // The whole row is the click target.
        root.setOnClickListener { onItemClicked() }
    }

    override fun getLayoutRes(): Int = R.layout.item_choose_merchant

    override fun getModelId(): Int = BR.item
}
