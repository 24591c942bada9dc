/*
 * Shows the active favorites as RecyclerView rows and turns row actions into FavoritesListCallback
 * calls. Each bound row shows either the edit group or the icon, depending on isEditing. It takes
 * its name from the alias or from the icon type. Its delete button is disabled for the last item,
 * and its drag handle asks OnStartDragListener to start a drag. During a drag, onItemMove reorders
 * a copy of the latest list and submits it, keeping it in pendingList until ListAdapter commits
 * the diff. onItemDropped then reports the final order.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getDisplayName
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.getIcon
import com.ixtatia.mycar.screen.shared.recyclerview.SimpleItemTouchHelperCallback
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

class ActiveFavoritesAdapter(
    private val activeListCallback: FavoritesListCallback,
    private val dragListener: OnStartDragListener
) : ListAdapter<FavoriteListItem, ActiveFavoritesAdapter.FavoriteItemViewHolder>(FavoriteDiffUtilCallback()),
    SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FavoriteItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_list, parent, false)
    )

    override fun onBindViewHolder(holder: FavoriteItemViewHolder, position: Int) {
        val item = getItem(holder.adapterPosition)

        holder.itemView.findViewById<Group>(R.id.view_edit).visibility =
            if (item.isEditing) View.VISIBLE else View.GONE

        // Without an alias, the name comes from the string resource that getDisplayName gives for
        // the icon type.
        holder.itemView.findViewById<MBSubtitle1TextView>(R.id.tv_favorite_name).text =
            item.favorite.alias ?: mapNameToFavorite(holder.itemView.context, item.favorite.icon)

        holder.itemView.findViewById<ImageView>(R.id.iv_favorite_icon).apply {
            setImageResource(mapIconToFavorite(item.favorite.icon))
            // The icon and the edit group switch on the same flag, so a row shows one or the
            // other.
            visibility = if (item.isEditing) View.GONE else View.VISIBLE
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_delete)
            .apply {
                // With only one favorite left, the delete button is disabled and greyed, so a
                // click on it does not reach onItemRemoved.
                isEnabled = !item.isLastItem
                setTintColor(if (!item.isLastItem) R.color.black else R.color.bg_grey_disabled)
                setOnClickListener {
                    activeListCallback.onItemRemoved(item.favorite)
                }
            }

        holder.itemView.findViewById<ImageView>(R.id.iv_drag).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder)
            }
            // Returning false leaves the touch unconsumed; the drag starts on press because
            // FavoriteItemTouchHelperCallback turns long-press drag off.
            false
        }
    }

    private fun mapIconToFavorite(favoriteIconType: FavoritesIconType) =
        favoriteIconType.getIcon()

    private fun mapNameToFavorite(context: Context, favoriteIconType: FavoritesIconType): String =
        context.getString(favoriteIconType.getDisplayName())

    // Latest list submitted by a move whose diff has not been committed yet.
    private var pendingList: List<FavoriteListItem>? = null

    // A list submitted from outside replaces any pending move, whose commit callback then never runs.
    override fun submitList(list: List<FavoriteListItem>?) {
        pendingList = null
        super.submitList(list)
    }

    /**
     * Moves on this adapter run one at a time, each copying the latest submitted list and submitting a new list.
     */
    @Synchronized
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Starting from pendingList lets quick moves build on each other before the diff commits.
        // From [A,B,C], moving 0 to 1 gives [B,A,C], and then moving 1 to 2 gives [B,C,A].
        // Starting again from the stale currentList would give [A,C,B].
        val list = (pendingList ?: currentList).toMutableList()
        try {
            list.add(toPosition, list.removeAt(fromPosition))
            pendingList = list
            // The identity check keeps a newer move's pending list when an older diff commits.
            submitList(list) { if (pendingList === list) pendingList = null }
        } catch (e: IndexOutOfBoundsException) {
            // Positions outside the list are logged, and the list is left unchanged.
            MBLoggerKit.e("onItemMove failed: ", throwable = e)
        }
    }

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        // Reads pendingList first, so the reported order includes moves whose diff has not
        // committed yet.
        activeListCallback.onListOrderChanged((pendingList ?: currentList).map { it.favorite })
    }

    class FavoriteItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        SimpleItemTouchHelperCallback.ItemTouchHelperViewHolder {

        override fun onItemSelected() {
            setColor(true)
        }

        override fun onItemClear() {
            setColor(false)
        }

        // Highlights the card while it is being dragged
        private fun setColor(selected: Boolean) {
            // Only a CardView root changes color; other roots get no highlight.
            if (itemView is CardView) {
                (itemView as CardView).setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, if (selected) R.color.ris_grey4 else R.color.white)
                )
            }
        }
    }
}
