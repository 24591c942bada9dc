/*
 * Shows a list of pages in a ViewPager2 above the dialog's message and reuses the positive and
 * negative buttons as next and back controls. The Builder hands the pages and start index straight
 * to the fragment's fields rather than to the argument bundle. It attaches buttons whose ids match
 * the views that showButtonTexts later looks up. On inflation the pager is bound to the view model
 * and given an adapter and a page-change callback that relabels the buttons, and a runnable is
 * posted to the pager's queue.
 */
package com.ixtatia.mycar.shared.popup.viewpager

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewPartViewpagerDialogBinding

/**
 * A dialog of pages shown one at a time (a tutorial): the positive button goes to the next page and
 * closes the dialog on the last one, the negative button goes back and closes it on the first one.
 * The buttons take the texts of the page shown; neutral buttons close the dialog.
 */
class MBViewpagerDialogFragment : MBGenericDialogFragment<MBViewpagerDialogViewModel>() {

    /**
     * Held in fields rather than arguments, so they carry values only when the fragment is made
     * through the Builder.
     */
    internal var pages: List<MBViewpagerDialogPageModel> = emptyList()
    internal var pagesStartIndex = 0
    /**
     * Assigned in onInflateAboveMessage; onButtonClicked reads it, so the pager part must be
     * inflated before any button click is handled.
     */
    internal lateinit var viewPagerBinding: ViewPartViewpagerDialogBinding

    override fun createViewModel(): MBViewpagerDialogViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                MBViewpagerDialogViewModel(title, msg) as T
        }
        return ViewModelProvider(this, factory).get(MBViewpagerDialogViewModel::class.java)
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        viewPagerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_part_viewpager_dialog, root, true)
        viewPagerBinding.setModel(viewModel)
        val adapter = MBViewpagerDialogAdapter()
        viewPagerBinding.viewPager.adapter = adapter
        viewPagerBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showButtonTexts(position)
        })
        viewPagerBinding.viewPager.post(MBViewpagerDialogFragmentInlinedRunnable(adapter, viewPagerBinding.viewPager, this))
    }

    private fun showButtonTexts(position: Int) {
        // A position outside the list, for instance while pages is empty, leaves the button texts
        // as they are.
        val page = pages.getOrNull(position) ?: return
        view?.findViewById<Button>(R.id.btn_viewpager_dialog_positive)?.text = page.positiveButtonText
        view?.findViewById<Button>(R.id.btn_viewpager_dialog_negative)?.apply {
            // A page with no negative text hides the back button instead of showing an empty one.
            visibility = if (page.negativeButtonText == null) View.GONE else View.VISIBLE
            text = page.negativeButtonText
        }
    }

    /**
     * With three pages, positive on page 0 or 1 moves one page on and on page 2 dismisses;
     * negative on page 0 dismisses. Changing currentItem fires onPageSelected, which relabels the
     * buttons for the new page.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        val current = viewPagerBinding.viewPager.currentItem
        when (button.purpose) {
            ClickablePurpose.POSITIVE ->
                if (current < pages.size - 1) viewPagerBinding.viewPager.currentItem = current + 1 else dismiss()
            ClickablePurpose.NEGATIVE ->
                if (current > 0) viewPagerBinding.viewPager.currentItem = current - 1 else dismiss()
            else -> Unit
        }
    }

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        private var pages: List<MBViewpagerDialogPageModel> = emptyList()
        private var startIndex = 0

        fun withPages(pages: List<MBViewpagerDialogPageModel>, startIndex: Int = 0): Builder {
            this.pages = pages
            this.startIndex = startIndex
            return this
        }

        fun withPositiveButton(text: String): Builder {
            setPositiveButton(
                TypedDialogButton(text, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, false, null, false, R.id.btn_viewpager_dialog_positive)
            )
            return this
        }

        fun withNegativeButton(text: String): Builder {
            setNegativeButton(
                TypedDialogButton(text, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, false, null, false, R.id.btn_viewpager_dialog_negative)
            )
            return this
        }

        fun addNeutralButton(text: String, style: DialogButtonStyle): Builder {
            // Neutral buttons are added straight to the base builder's list, with no view id and
            // no action.
            neutralButtons.add(TypedDialogButton(text, ClickablePurpose.NEUTRAL, style))
            return this
        }

        fun build(): MBViewpagerDialogFragment {
            val fragment = MBViewpagerDialogFragment()
            fragment.pages = pages
            fragment.pagesStartIndex = startIndex
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
            return fragment
        }
    }
}
