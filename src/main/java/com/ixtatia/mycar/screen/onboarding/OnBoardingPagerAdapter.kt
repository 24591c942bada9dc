/*
 * Feeds the onboarding pages into a RecyclerView-based pager. Each view holder keeps the binding
 * of one inflated item layout. On binding, it fills the title, subtitle and image from the page at
 * that position. The item count is the array length, so an empty array shows no pages.
 */
package com.ixtatia.mycar.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.databinding.ItemOnboardingViewpagerBinding

class OnBoardingPagerAdapter(private val pages: Array<OnBoardingPage>) : RecyclerView.Adapter<OnBoardingPagerAdapter.OnboardingItemViewHolder>() {

    class OnboardingItemViewHolder(val binding: ItemOnboardingViewpagerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        val binding = ItemOnboardingViewpagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
        val page = pages[position]
        holder.binding.txtTitle.text = holder.itemView.context.getString(page.titleRes)
        holder.binding.txtSubtitle.text = holder.itemView.context.getString(page.subTitleRes)
        holder.binding.ivImage.setImageResource(page.imageRes)
    }
}
