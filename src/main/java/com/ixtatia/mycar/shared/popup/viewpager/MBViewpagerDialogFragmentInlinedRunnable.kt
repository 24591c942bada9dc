/*
 * Fills the pager with the fragment's pages, hides the tab indicator when there is at most one
 * page, links the indicator to the pager and jumps to pagesStartIndex.
 */
package com.ixtatia.mycar.shared.popup.viewpager

import android.view.View

import androidx.viewpager2.widget.ViewPager2

/* class that implements the runnable (inlined within onInflateAboveMessage)*/
internal class MBViewpagerDialogFragmentInlinedRunnable(
    private val adapter: MBViewpagerDialogAdapter,
    private val pager: ViewPager2,
    private val fragment: MBViewpagerDialogFragment
) : Runnable {

    override fun run() {

        adapter.submitList(fragment.pages)


        fragment.viewPagerBinding.apply {
            tabLayout.visibility = if (fragment.pages.size <= 1) View.GONE else View.VISIBLE
            tabLayout.setViewPager(viewPager)
            // false moves to the start page without a scroll animation.
            viewPager.setCurrentItem(fragment.pagesStartIndex, false)
        }

    }
}
