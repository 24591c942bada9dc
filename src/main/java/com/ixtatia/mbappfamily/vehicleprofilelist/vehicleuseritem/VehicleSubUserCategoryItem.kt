/*
 * A header row for the user list. bindViews writes the title into its layout's text view, and the
 * row binds to the layout under the item variable.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem

import android.view.View
import android.widget.TextView
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/** The title over a group of users of the vehicle (users, invited, temporary). */
class VehicleSubUserCategoryItem(val title: String) : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {

    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_category_title).text = title
    }

    override fun getLayoutRes(): Int = R.layout.item_sub_user_category

    override fun getModelId(): Int = BR.item
}
