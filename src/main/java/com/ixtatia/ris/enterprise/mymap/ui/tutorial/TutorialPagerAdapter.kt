/*
 * Supplies ViewPager2 with one page per TutorialPage. Each holder inflates the item binding once,
 * and binding fills the title and image from the entry at that position. getItemCount equals the
 * list size, so every position given to onBindViewHolder is a valid index into pages.
 */
package com.ixtatia.ris.enterprise.mymap.ui.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemTutorialViewPagerBinding

class TutorialPagerAdapter(
    private val pages: List<TutorialPage>
) : RecyclerView.Adapter<TutorialPagerAdapter.TutorialItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialItemViewHolder {
        return TutorialItemViewHolder(
            ItemTutorialViewPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: TutorialItemViewHolder, position: Int) {
        val tutorialStep = pages[position]
        // The string is resolved through the item view's context, so it follows that context's
        // configuration.
        holder.binding.txtTitle.text = holder.itemView.context.getString(tutorialStep.titleRes)
        holder.binding.ivImage.setImageResource(tutorialStep.imageRes)
    }

    class TutorialItemViewHolder(val binding: ItemTutorialViewPagerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
