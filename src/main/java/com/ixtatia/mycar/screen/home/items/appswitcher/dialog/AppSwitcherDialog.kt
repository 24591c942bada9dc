/*
 * Shows the app family in a dialog as a vertical list of info cards. On view creation it connects
 * the RecyclerView to an InfoCardAdapter and starts the view model's observer on the repository.
 * It then resubmits the card list to the adapter whenever that list changes. onDestroyView removes
 * the observer, so each view creation is paired with exactly one removal. Swipe-to-close is turned
 * off and its handle is hidden.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.shared.infocard.InfoCardAdapter
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import org.koin.android.viewmodel.ext.android.getViewModel

class AppSwitcherDialog : BaseDialogFragment<AppSwitcherViewModel>() {

    private lateinit var infoCardAdapter: InfoCardAdapter

    override val layoutRes: Int = R.layout.dialog_app_switcher

    override var titleRes: Int = R.string.mycar_app_family_overview_page_title

    override val baseLayoutRes: Int = R.layout.dialog_base_simple

    override var swipeToCloseEnabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter belongs to the fragment instance and outlives a recreated view, so it is
        // built only once.
        if (!::infoCardAdapter.isInitialized) {
            infoCardAdapter = InfoCardAdapter()
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_app_switcher).run {
            layoutManager = LinearLayoutManager(this@AppSwitcherDialog.context, LinearLayoutManager.VERTICAL, false)
            adapter = infoCardAdapter
            // With no item animator, full-list resubmissions appear without change animations.
            itemAnimator = null
        }
        viewModel.observeApps()
        viewModel.cardItems.observeFilterNotNull(viewLifecycleOwner) {
            // A fresh copy is submitted each time rather than the view model's live list itself.
            infoCardAdapter.submitList(it.toMutableList())
        }
        requireView().findViewById<ImageView>(R.id.ic_swipe_to_close_handle).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeAppsObserver()
    }

    override fun createViewModel(): AppSwitcherViewModel = getViewModel()
}
