/*
 * Binds a StatusItem to a home-screen card. It observes the item's mileage text, last-update text
 * and status-line list, shows the two texts joined on one line, and feeds the list into a
 * StatusLineAdapter in a nested vertical RecyclerView. Line clicks and each committed list send
 * commands on the shared commandQueue. bind must run before any list emission, because
 * warningsListObserver uses the lateinit adapter. onViewRecycled detaches the three observers from
 * the last bound item and clears the list.
 */
package com.ixtatia.mycar.screen.home.items.status

import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineAdapter
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

class StatusItemViewHolder(itemView: View, private val commandQueue: SingleLiveEvent<Command>) : BaseHomeItemViewHolder(itemView) {

    /**
     * Created on the first bind only and reused on rebinds, so the nested RecyclerView keeps the
     * same adapter.
     */
    private lateinit var statusLineAdapter: StatusLineAdapter

    /**
     * Holds the latest value from each text observer, because each observer carries only its own
     * value and must read the other one from here to redraw the combined line.
     */
    private var currentStatusText: String? = null
    private var currentLatestUpdateText: String? = null

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)
        (homeItem as? StatusItem)?.run {
            // Cleared before observing, so text left over from a previously bound item is not
            // combined with the new item's text.
            currentStatusText = null
            currentLatestUpdateText = null
            mileageText.observe(this@StatusItemViewHolder, vehicleStatusTextObserver)
            lastUpdateText.observe(this@StatusItemViewHolder, lastUpdateTextObserver)
            if (!::statusLineAdapter.isInitialized) {
                statusLineAdapter = StatusLineAdapter(warningLineClickedCallback())
            }

            itemView.findViewById<RecyclerView>(R.id.status_line_items_recycler).apply {
                layoutManager = LinearLayoutManager(
                    itemView.context, RecyclerView.VERTICAL, false)
                adapter = statusLineAdapter
            }
            addLineDecorator()

            // Observed only after the adapter exists and is attached, because this observer
            // submits to statusLineAdapter.
            statusList.observe(this@StatusItemViewHolder, warningsListObserver)
        }
    }

    private fun setStatusLine(mileage: String?, lastUpdate: String?) {
        // The text is hidden only when both parts are null or empty. With mileage "12 km" and
        // lastUpdate null, it reads "12 km" with no separator. With both set, it reads mileage,
        // then pipe_separator, then lastUpdate.
        itemView.findViewById<TextView>(R.id.vehicle_status_text).visibility =
            if (!mileage.isNullOrEmpty() || !lastUpdate.isNullOrEmpty()) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.vehicle_status_text).apply {
            text = buildString {
                if (!mileage.isNullOrEmpty())
                    append(mileage)

                if (!mileage.isNullOrEmpty() && !lastUpdate.isNullOrEmpty())
                    append(itemView.context.getString(R.string.pipe_separator))

                if (!lastUpdate.isNullOrEmpty())
                    append(lastUpdate)
            }
        }
    }

    private val vehicleStatusTextObserver = Observer<String> {
        currentStatusText = it
        setStatusLine(it, currentLatestUpdateText)
    }

    private val lastUpdateTextObserver = Observer<String> {
        currentLatestUpdateText = it
        setStatusLine(currentStatusText, it)
    }

    private val warningsListObserver = Observer<List<StatusLineItem>> { warnings ->
        statusLineAdapter.submitList(warnings) {
            // Runs after the adapter commits the new list, so the check sees the updated lines.
            commandQueue.send(Command.Warning.CheckForIndicator())
        }
        // When the list is empty, the recycler and the divider are hidden together.
        itemView.findViewById<RecyclerView>(R.id.status_line_items_recycler).visibility =
            if (warnings.isNotEmpty()) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.divider).visibility =
            if (warnings.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A clicked line's StatusLines value supplies its own navigation command, which is sent on the
     * shared queue.
     */
    private fun warningLineClickedCallback(): ((type: StatusLines) -> Unit) = {
        val command = it.getLeafPageNavigationCommand()
        commandQueue.send(command)
    }

    private fun addLineDecorator() {
        // Adds the decoration only when none is present, so rebinding the same holder does not
        // stack dividers.
        if (itemView.findViewById<RecyclerView>(R.id.status_line_items_recycler).itemDecorationCount == 0) {
            itemView.findViewById<RecyclerView>(R.id.status_line_items_recycler)
                .apply {
                    addItemDecoration(
                        object : DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL) {
                            // No divider below the last line
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                val position = parent.getChildAdapterPosition(view)
                                // With 3 items, position 2 gets an empty rect, so no space is
                                // reserved below the last line. With a null adapter the comparison
                                // is against null, so the default offset applies.
                                if (position == parent.adapter?.itemCount?.minus(1)) {
                                    outRect.setEmpty()
                                } else {
                                    super.getItemOffsets(outRect, view, parent, state)
                                }
                            }
                        }.apply {
                            // A color resource is loaded as a drawable. If it comes back null, the
                            // decoration keeps its default divider drawable.
                            val divider = ContextCompat.getDrawable(context, R.color.divider)
                            if (divider != null) {
                                val inset: Int =
                                    resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
                                val height = resources.getDimensionPixelSize(R.dimen.mb_divider_height)
                                // Insets the divider by mb_unit_x4 on the left and right only. A color
                                // has no height of its own, so the line and its offset take
                                // mb_divider_height.
                                setDrawable(object : InsetDrawable(divider, inset, 0, inset, 0) {
                                    override fun getIntrinsicHeight() = height
                                })
                            }
                        }

                    )
                }
        }
    }

    override fun getContentContainer(): View {
        return itemView.findViewById<CardView>(R.id.content_container)
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Hidden up front, and the next non-empty list emission shows it again.
        itemView.findViewById<View>(R.id.divider).visibility = View.GONE

        (lastItem as? StatusItem)?.run {
            mileageText.removeObserver(vehicleStatusTextObserver)
            lastUpdateText.removeObserver(lastUpdateTextObserver)
            statusList.removeObserver(warningsListObserver)
            // Clearing the list also sends CheckForIndicator once the empty list is committed,
            // matching what an empty emission does.
            statusLineAdapter.submitList(emptyList()) {
                commandQueue.send(Command.Warning.CheckForIndicator())
            }
        }
    }

    companion object {
        /**
         * Inflated without attaching to the parent, because RecyclerView attaches holder views
         * itself.
         */
        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>): StatusItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_home_vehicle_status, parent, false
            )

            return StatusItemViewHolder(view, commandQueue)
        }
    }

}
