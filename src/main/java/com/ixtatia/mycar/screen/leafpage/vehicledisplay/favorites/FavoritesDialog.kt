/*
 * Hosts the favorites list in a fragment. onViewCreated hands one ActiveFavoritesAdapter both to
 * the RecyclerView and to an ItemTouchHelper. The adapter gets this dialog as its
 * OnStartDragListener, so a row can pass its view holder to that same helper through onStartDrag.
 * Each emitted view state rebuilds the whole list, the edit button's label and listener, and the
 * add button's visibility, so the screen keeps no list state of its own.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.ActiveFavoritesAdapter
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoriteItemTouchHelperCallback
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.FavoriteListItem
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist.OnStartDragListener
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting

/**
 * Leaf page of the vehicle's favorites: the active favorites in their order, which can be dragged,
 * removed in edit mode, and added from the favorites options sub page. Shares its view model with
 * that sub page through the favorites scope.
 */
class FavoritesDialog : BaseScopedDialogFragment<FavoritesSetting, FavoritesViewModel>(), OnStartDragListener {

    override val titleRes: Int = R.string.mystar_leafpage_favorites_title
    override val layoutRes: Int = R.layout.dialog_favorites
    override val hasTopShadowDivider: Boolean = true

    /**
     * The id and the name identify the favorites scope that createScopedViewModel uses to resolve
     * the view model; isSubScopedLeafPage is false for this page, unlike a sub page of that scope.
     */
    override val scopeId: String = "id_favorites_scope"
    override val scopeName: String = "FavoritesScope"
    override val isSubScopedLeafPage: Boolean = false

    /**
     * Set in onViewCreated; an onStartDrag call before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun createViewModel(): FavoritesViewModel = createScopedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ActiveFavoritesAdapter(viewModel, this)
        // The same adapter instance goes into the touch callback and the RecyclerView, so drag
        // events act on the rows that are shown.
        itemTouchHelper = ItemTouchHelper(FavoriteItemTouchHelperCallback(adapter))
        requireView().findViewById<RecyclerView>(R.id.rv_active_favorites).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            itemTouchHelper.attachToRecyclerView(this)
        }
        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_add_favorite).setOnClickListener {
            viewModel.navigateToFavoritesOptionsScreen()
        }
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            val activeFavorites = state.activeFavorites.orEmpty()
            // Each item carries the edit flag and whether it is the only active favorite. For
            // example, a list of 3 gives every item false and a list of 1 gives its single item
            // true. Since contents are compared with ==, a change of either flag makes
            // FavoriteDiffUtilCallback redraw the rows.
            adapter.submitList(activeFavorites.map { FavoriteListItem(it, state.isEditing, activeFavorites.size == 1) })
            requireView().findViewById<MBPrimaryTextButton>(R.id.btn_edit_favorites).apply {
                setText(if (state.isEditing) R.string.mystar_leafpage_favorites_edit_done_button else R.string.mystar_leafpage_favorites_edit_button)
                // The listener is set again on each state so that it captures the current
                // isEditing; a tap sends the flipped value.
                setOnClickListener { viewModel.toggleEditingMode(!state.isEditing) }
            }
            // Favorites can only be added while inactive ones are left.
            requireView().findViewById<MBPrimaryTextButton>(R.id.btn_add_favorite).visibility =
                if (state.inactiveFavorites.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Rows reach this through the adapter, which received this dialog as its OnStartDragListener;
     * the helper attached in onViewCreated then drags the row.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
