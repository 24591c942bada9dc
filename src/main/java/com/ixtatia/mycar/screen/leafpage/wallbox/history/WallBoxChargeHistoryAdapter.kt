/*
 * Keeps a RecyclerView list of charge-history rows whose first data entry is always a date-picker
 * row, which also shows the energy total. setData rebuilds the list around that row.
 * updatePickDate, resetDatePicker and refreshEnergySum change the stored date-picker holder or the
 * shared sum object, then redraw only that one position. getItemViewType turns each row's type
 * enum into a view type, and getViewHolder maps it back to a holder and layout. setDefaultData has
 * to run before the date-picker holder is first created, since that holder is handed the default
 * dates.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import android.view.ViewGroup
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.history.holders.WallBoxHistoryDatePickerViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.holders.WallBoxHistoryDividerViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.holders.WallBoxHistoryFooterViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.holders.WallBoxHistoryGroupDateViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.holders.WallBoxHistoryItemViewHolder

/**
 * The list always begins with a date-picker header, right after any header views added to the
 * base adapter, and the caller's records follow it. The notifyItemChanged calls below rely on this.
 */
class WallBoxChargeHistoryAdapter : WallBoxCustomAdapter<ChargingDetailItemWrapper>() {
    /**
     * Set only by setDefaultData; because it is lateinit, getViewHolder throws if it reads this
     * before that call.
     */
    private lateinit var pickDateWrapper: WallBoxHistoryPickDateWrapper
    /**
     * One instance for the adapter's lifetime that is handed to the date-picker holder, so refresh
     * and clear change what that holder shows without replacing the object.
     */
    private val energySumWrapper = WallBoxHistoryEnergySumWrapper()
    /**
     * Filled when RecyclerView creates the date-picker holder, and the date update methods throw
     * if called before that. A later creation replaces the reference with the newest holder.
     */
    private lateinit var datePickerViewHolder: WallBoxHistoryDatePickerViewHolder

    /**
     * The current value is passed to the date-picker holder when it is created, so assign it
     * before the list is attached; reassigning it later does not reach an existing holder.
     */
    var onDatePickerViewClick: ((isStartDate: Boolean) -> Unit)? = null
    var onDataBackDefaultClick: ((isStartDate: Boolean) -> Unit)? = null

    /**
     * Clears the sum first, then an empty setData leaves just the date-picker row.
     */
    fun clearData() {
        energySumWrapper.clear()
        setData(ArrayList())
    }

    /**
     * For 3 input records, dataList becomes 4 entries: the picker wrapper, then the records. An
     * empty input also resets the energy sum shown in the picker row.
     */
    fun setData(data: List<ChargingDetailItemWrapper>) {
        dataList.clear()
        dataList.add(ChargingDetailItemWrapper.getTypedDetailWrapper(ChargingDetailItemType.TYPE_DATE_PICKER))
        if (data.isNotEmpty()) {
            dataList.addAll(data)
        } else {
            energySumWrapper.clear()
        }
        notifyDataSetChanged()
        stateDefault()
    }

    fun updatePickDate(
        startDateStr: String,
        endDateStr: String,
        startCanBack: Boolean = false,
        endCanBack: Boolean = false
    ) {
        datePickerViewHolder.updatePickDate(startDateStr, endDateStr, startCanBack, endCanBack)
        // Position getHeaderViewCount() is the picker row, and 0 is passed as the payload for its
        // rebind.
        notifyItemChanged(getHeaderViewCount(), 0)
    }

    fun resetDatePicker(startDateStr: String, endDateStr: String, isStartPicker: Boolean) {
        datePickerViewHolder.resetDatePicker(startDateStr, endDateStr, isStartPicker)
        notifyItemChanged(getHeaderViewCount(), 0)
    }

    fun setDefaultData(defaultStartDateStr: String, defaultEndDateStr: String) {
        pickDateWrapper = WallBoxHistoryPickDateWrapper(defaultStartDateStr, defaultEndDateStr)
    }

    fun refreshEnergySum(wallBoxHistoryEnergySumWrapper: WallBoxHistoryEnergySumWrapper) {
        energySumWrapper.refresh(wallBoxHistoryEnergySumWrapper)
        // No payload is given here, so the picker row is rebound and reads the refreshed shared
        // sum.
        notifyItemChanged(getHeaderViewCount())
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = super.getItemViewType(position)
        // 100001: plain data item of the base adapter, resolved by the item's own type
        return if (TYPE_CONTENT_VIEW == viewType) {
            // Example: with one header view, position 1 maps to dataList[0], the picker wrapper,
            // which gives TYPE_DATE_PICKER.ordinal.
            dataList[position - getHeaderViewCount()].type.ordinal
        } else {
            viewType
        }
    }

    override fun getViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WallBoxCustomViewHolder<ChargingDetailItemWrapper> {
        // Any ordinal not matched below, such as a record row, gets the record layout.
        return when {
            viewType == ChargingDetailItemType.TYPE_DATE_PICKER.ordinal -> {
                // Kept in the field so later date updates can reach this holder directly.
                datePickerViewHolder = WallBoxHistoryDatePickerViewHolder(
                    createView(
                        parent,
                        R.layout.item_wallbox_history_date
                    )
                )
                datePickerViewHolder.initFields(
                    onDatePickerViewClick,
                    onDataBackDefaultClick,
                    pickDateWrapper,
                    energySumWrapper
                )
                datePickerViewHolder
            }
            viewType == ChargingDetailItemType.TYPE_DIVIDER.ordinal -> {
                WallBoxHistoryDividerViewHolder(createView(parent, R.layout.item_wallbox_history_divider))
            }
            viewType == ChargingDetailItemType.TYPE_GROUP_DATE.ordinal -> {
                WallBoxHistoryGroupDateViewHolder(
                    createView(
                        parent,
                        R.layout.item_wallbox_history_group_date
                    )
                )
            }
            // 100003: the base adapter makes the header holder itself, so this divider is not reached
            viewType == TYPE_HEADER_VIEW -> {
                WallBoxHistoryDividerViewHolder(createView(parent, R.layout.item_wallbox_history_divider))
            }
            else -> WallBoxHistoryItemViewHolder(createView(parent, R.layout.item_wallbox_history_record))
        }
    }

    override fun getFooterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WallBoxCustomViewHolder<ChargingDetailItemWrapper> {
        // Copied to a local so that the null check allows a smart cast on the mutable property;
        // with no custom footer layout, the load-end layout is inflated instead.
        val footerLayout = mFooterLayout
        return if (footerLayout != null) {
            WallBoxHistoryFooterViewHolder(footerLayout)
        } else {
            WallBoxHistoryFooterViewHolder(createView(parent, R.layout.item_wallbox_history_load_end))
        }
    }
}
