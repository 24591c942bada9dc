/*
 * Adapts a list of tutorial pages to ViewPager2. It inflates one item layout per holder and fills
 * in its title, image and info from the page's resource ids at bind time.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.databinding.ItemProductLiabilityViewPagerBinding

class ProductLiabilityPagerAdapter(
    private val pages: List<ProductLiabilityPage>,
) : RecyclerView.Adapter<ProductLiabilityPagerAdapter.ProductLiabilityItemViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductLiabilityItemViewHolder {
        val binding = ItemProductLiabilityViewPagerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductLiabilityItemViewHolder(binding)
    }

    /**
     * The count is the size of the list given at construction. The dialog passes the view model's
     * page list as it stands when the pager is set up.
     */
    override fun getItemCount(): Int = pages.size

    override fun onBindViewHolder(holder: ProductLiabilityItemViewHolder, position: Int) {
        val pageItem = pages[position]
        // Strings are resolved through the item view's context, so they follow that view's
        // configuration, such as its locale.
        holder.binding.txtTitle.text = holder.itemView.context.getString(pageItem.titleRes)
        holder.binding.ivImage.setImageResource(pageItem.imageRes)
        holder.binding.txtInfo.text = holder.itemView.context.getString(pageItem.infoRes)
    }

    inner class ProductLiabilityItemViewHolder(val binding: ItemProductLiabilityViewPagerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
