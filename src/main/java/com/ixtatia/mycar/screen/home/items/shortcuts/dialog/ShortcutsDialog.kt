/*
 * Shows the shortcuts list in a base dialog fragment by binding a vertical RecyclerView to the
 * view model's shortcut items. On view creation it starts the view model's shortcut observation
 * and builds the adapter once. It also watches the repository's loaded flag to show or hide the
 * loading indicator. The adapter receives the injected provider, cast to the save-order callback,
 * and the view model's item listener. Destroying the view removes the view model's shortcut
 * observer, pairing with the start in onViewCreated.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsItemRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.adapter.ShortcutsDialogAdapter
import com.ixtatia.mycar.screen.home.shared.ShortcutsProvider
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import kotlinx.android.synthetic.main.dialog_base_simple.*
import kotlinx.android.synthetic.main.dialog_shortcuts.*

import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class ShortcutsDialog: BaseDialogFragment<ShortcutsViewModel>(), KoinComponent {
  private val shortcutsProvider by inject<ShortcutsProvider>()
  private val shortcutsItemRepository by inject<ShortcutsItemRepository>()
  private lateinit var shortcutsDialogAdapter: ShortcutsDialogAdapter
  override var titleRes: Int = R.string.mycar_home_shortcuts_title
  override var swipeToCloseEnabled = false
  override val baseLayoutRes = R.layout.dialog_base_simple
  override val layoutRes = R.layout.dialog_shortcuts

  override fun createViewModel() = getViewModel<ShortcutsViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.observeShortcuts()

    // The adapter field outlives view recreation, so only the first view creation builds it.
    if (!this::shortcutsDialogAdapter.isInitialized) {
      // The injected provider must implement SaveShortcutsOrderCallback, otherwise this cast
      // throws ClassCastException.
      shortcutsDialogAdapter = ShortcutsDialogAdapter(shortcutsProvider as SaveShortcutsOrderCallback, viewModel.shortcutItemListener)
    }

    recycler_shortcuts_parent.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    recycler_shortcuts_parent.adapter = shortcutsDialogAdapter
    recycler_shortcuts_parent.itemAnimator = null

    shortcutsItemRepository.contentsLoaded.observeFilterNotNull(viewLifecycleOwner) { loaded ->
      loading_indicator.visibility = if (loaded) View.GONE else View.VISIBLE
    }

    viewModel.shortcutItems.observeFilterNotNull(viewLifecycleOwner) { items ->
      shortcutsDialogAdapter.submitList(items.toMutableList())
    }

    // Swipe-to-close is disabled, so its handle is hidden too.
    ic_swipe_to_close_handle.visibility = View.GONE
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.removeShortcutsObserver()
  }
}
