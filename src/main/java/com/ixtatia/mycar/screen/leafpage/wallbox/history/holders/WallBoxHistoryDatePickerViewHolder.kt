/*
 * Binds the header row of the charging history list, which has two date picker controls and the
 * energy and duration totals. initFields must run before onBind, because it fills the lateinit
 * wrappers and sets the dates shown first. updatePickDate and resetDatePicker then change the date
 * strings and the back flag of each side, and the icons change on the next onBind. Each flag picks
 * the icon and decides what a click on that icon reports: the back-to-default callback or the date
 * picker callback, given true for the start side and false for the end side.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxHistoryEnergySumWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxHistoryPickDateWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.keep
import com.ixtatia.mycar.screen.leafpage.wallbox.history.setResText

internal class WallBoxHistoryDatePickerViewHolder(itemView: View) : WallBoxCustomViewHolder<ChargingDetailItemWrapper>(itemView) {

    /**
     * The start and end pickers reuse one layout with the same child ids, so child views are
     * looked up inside each container and not on itemView.
     */
    private val startDateView: View = itemView.findViewById(R.id.date_picker_start)
    private val endDateView: View = itemView.findViewById(R.id.date_picker_end)
    private val startCalendarView: ImageView = startDateView.findViewById(R.id.image_wallbox_calendar)
    private val endCalendarView: ImageView = endDateView.findViewById(R.id.image_wallbox_calendar)
    private val startDateTextView: TextView = startDateView.findViewById(R.id.text_wallbox_calendar)
    private val endDateTextView: TextView = endDateView.findViewById(R.id.text_wallbox_calendar)
    /**
     * The energy and duration blocks also share key and value ids, so their text views are found
     * within each block.
     */
    private val energySumView = itemView.findViewById<View>(R.id.layout_wallbox_history_energy)
    private val durationSumView = itemView.findViewById<View>(R.id.layout_wallbox_history_duration)
    private val energySumKeyView: TextView = energySumView.findViewById(R.id.text_wallbox_histroy_key)
    private val energySumValueView: TextView = energySumView.findViewById(R.id.text_wallbox_histroy_value)
    private val durationSumKeyView: TextView = durationSumView.findViewById(R.id.text_wallbox_histroy_key)
    private val durationSumValueView: TextView = durationSumView.findViewById(R.id.text_wallbox_histroy_value)

    private var defaultStartDateStr = ""
    private var defaultEndDateStr = ""
    private var startDateStr = ""
    private var endDateStr = ""
    /**
     * When true, that side shows the back arrow, and a click on its icon calls
     * onDataBackDefaultClick instead of the date picker callback.
     */
    private var startDataCanBack = false
    private var endDataCanBack = false

    private var onDatePickerViewClick: ((isStartView: Boolean) -> Unit)? = null
    private var onDataBackDefaultClick: ((isStartView: Boolean) -> Unit)? = null

    private lateinit var wallBoxHistoryPickDateWrapper: WallBoxHistoryPickDateWrapper
    /**
     * Read in onBind, so binding before initFields throws UninitializedPropertyAccessException.
     */
    private lateinit var wallBoxHistoryEnergySumWrapper: WallBoxHistoryEnergySumWrapper

    /**
     * Only the end picker's leading label is replaced with the "to" text; the start picker keeps
     * the label from its layout.
     */
    init {
        endDateView.findViewById<TextView>(R.id.text_wallbox_calendar_from)
            .setResText(R.string.mystar_leafpage_wallbox_charging_history_dateselector_title_to)
    }

    fun initFields(onDatePickerViewClick: ((isStartView: Boolean) -> Unit)?,
                   onDataBackDefaultClick: ((isStartView: Boolean) -> Unit)?,
                   wallBoxHistoryPickDateWrapper: WallBoxHistoryPickDateWrapper,
                   wallBoxHistoryEnergySumWrapper: WallBoxHistoryEnergySumWrapper) {
        this.onDatePickerViewClick = onDatePickerViewClick
        this.onDataBackDefaultClick = onDataBackDefaultClick
        this.wallBoxHistoryPickDateWrapper = wallBoxHistoryPickDateWrapper
        this.wallBoxHistoryEnergySumWrapper = wallBoxHistoryEnergySumWrapper
        // Both shown dates start from the wrapper's values, and the back flags keep their current
        // state.
        setDefaultData(wallBoxHistoryPickDateWrapper.startDate, wallBoxHistoryPickDateWrapper.endDate)
    }

    fun updatePickDate(startDateStr: String,
                       endDateStr: String,
                       startCanBack: Boolean = false,
                       endCanBack: Boolean = false) {
        this.startDateStr = startDateStr
        this.endDateStr = endDateStr

        // Sets at most one flag. A single true argument sets only that side, two false arguments
        // clear both, and two true arguments change neither flag. A flag is never cleared here
        // while the other argument is true.
        if (startCanBack || endCanBack) {
            if (startCanBack && !endCanBack) {
                startDataCanBack = true
            } else if (endCanBack && !startCanBack) {
                endDataCanBack = true
            }
        } else {
            startDataCanBack = false
            endDataCanBack = false
        }
    }

    fun resetDatePicker(startDateStr: String,
                        endDateStr: String,
                        isStartPicker: Boolean) {
        this.startDateStr = startDateStr
        this.endDateStr = endDateStr

        // Clears only the flag of the side that was reset, and the other side keeps its back
        // state.
        when {
            isStartPicker -> startDataCanBack = false
            !isStartPicker -> endDataCanBack = false
        }
    }

    private fun setDefaultData(defaultStartDateStr: String, defaultEndDateStr: String) {
        this.defaultStartDateStr = defaultStartDateStr
        this.defaultEndDateStr = defaultEndDateStr

        this.startDateStr = defaultStartDateStr
        this.endDateStr = defaultEndDateStr
    }

    private fun getCalendarViewRes(back: Boolean): Int {
        return when {
            back -> R.drawable.ic_wallbox_arrow_black
            else -> R.drawable.ic_calendar
        }
    }

    /**
     * Listeners are set again on every bind and read the flags at click time, while the icons show
     * the flags as they were at this bind.
     */
    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {
        startDateView.setOnClickListener {
            onDatePickerViewClick?.invoke(true)
        }
        endDateView.setOnClickListener {
            onDatePickerViewClick?.invoke(false)
        }
        startCalendarView.setOnClickListener {
            when {
                startDataCanBack -> onDataBackDefaultClick?.invoke(true)
                else -> onDatePickerViewClick?.invoke(true)
            }
        }
        endCalendarView.setOnClickListener {
            when {
                endDataCanBack -> onDataBackDefaultClick?.invoke(false)
                else -> onDatePickerViewClick?.invoke(false)
            }
        }
        startCalendarView.setImageResource(getCalendarViewRes(startDataCanBack))
        endCalendarView.setImageResource(getCalendarViewRes(endDataCanBack))

        energySumKeyView.setResText(R.string.mystar_leafpage_wallbox_charging_history_header_energysum_title)
        durationSumKeyView.setResText(R.string.mystar_leafpage_wallbox_charging_history_header_durationsum_title)

        energySumValueView.setResText(R.string.mystar_leafpage_wallbox_energy_value_and_unit, wallBoxHistoryEnergySumWrapper.energySum.keep())

        // The duration sum is divided by 60 and cut to whole minutes, then split into hours and
        // the remaining minutes. For example, 5430 gives 90 minutes, shown as 1 h 30 min, and 1500
        // gives 25 minutes, so hours is 0 and the minutes-only string is used.
        val timeMinutes = (wallBoxHistoryEnergySumWrapper.durationSum / 60).toInt()
        val timeHours = timeMinutes / 60
        val timeMinutesSub = timeMinutes % 60
        when {
            timeHours == 0 -> durationSumValueView.setResText(R.string.mystar_leafpage_wallbox_duration_value_and_unit_min, timeMinutesSub)
            else -> durationSumValueView.setResText(R.string.mystar_leafpage_wallbox_duration_value_and_unit_h_min, timeHours, timeMinutesSub)
        }

        startDateTextView.text = startDateStr
        endDateTextView.text = endDateStr
    }
}
