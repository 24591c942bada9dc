/*
 * Shows favorite options in a dialog, grouped under category headers that stay pinned while the
 * list scrolls. The view model comes from a Koin scope that is looked up or created by a fixed id
 * and name, so other code using that id reaches the same scope. Once the view exists, the dialog
 * watches the view model's command queue and closes on a dismiss command. It then fills the list
 * from the view model's grouped options.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.stickyheader.StickyHeaderItemDecoration
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.FavoritesViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class FavoritesOptionsDialog : BaseScopedDialogFragment<FavoritesSetting, FavoritesViewModel>() {
    override val titleRes: Int = R.string.mystar_leafpage_add_favorites_title

    override val scopeId: String = "id_favorites_scope"

    override val scopeName: String = "FavoritesScope"

    override val isSubScopedLeafPage: Boolean = true

    override val layoutRes: Int get() = R.layout.dialog_favorites_options

    /**
     * Reuses the scope if one already exists under scopeId; otherwise it creates one with the
     * scopeName qualifier.
     */
    override fun createViewModel(): FavoritesViewModel =
        getKoin().getOrCreateScope(scopeId, named(scopeName))
            .get<FavoritesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Commands other than a dismiss are ignored here; a dismiss closes the dialog the same way
        // as its close button.
        viewModel.commandQueue.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Command.RcpCommand.DismissSubLeafPage -> onCloseButtonClicked()
                else -> Unit
            }
        })

        this.view!!.findViewById<RecyclerView>(R.id.rv_favorite_options).let { favsRv ->
            favsRv.context.let {
                favsRv.layoutManager = LinearLayoutManager(it)
                // The view model serves as the adapter's callback, so tapping an option hands that
                // favorite to the view model.
                favsRv.adapter = FavoritesOptionsSectionedAdapter(viewModel.getGroupedOptionsList(), viewModel)
                // The adapter supplies the sticky category headers
                favsRv.addItemDecoration(
                    StickyHeaderItemDecoration(
                        favsRv.adapter as FavoritesOptionsSectionedAdapter as StickyHeaderItemDecoration.StickyHeaderInterface
                    )
                )
            }
        }
    }
}
