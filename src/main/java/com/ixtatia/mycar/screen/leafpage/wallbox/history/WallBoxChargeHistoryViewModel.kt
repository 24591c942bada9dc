/*
 * Loads the wallbox charging history for a date range one page at a time and publishes it as one
 * flat list of month headers, charging items and dividers. Dates are held as dot-separated
 * strings, and the default range from the mapper also bounds every picked date. A request goes
 * through WallBoxHelper.fetchParams and then a Retrofit call; handleSuccess appends the page to
 * chargingDetailList and republishes the whole regrouped list, while handleError sets ERROR and
 * steps back the page index. A page-1 request clears the accumulated list, so each new range
 * starts with refreshHistoryData before any loadMoreHistoryData.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.ChargingDetail
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemType.TYPE_DIVIDER
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemType.TYPE_GROUP_DATE
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemType.TYPE_HISTORY_ITEM
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class WallBoxChargeHistoryViewModel(
    private val viewMapper: WallBoxChargeHistoryViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {
    /**
     * Kept only so onCleared can cancel the latest request; each new request overwrites it.
     */
    private var chargingHistoryCall: Call<WallBoxHistoryData>? = null

    /**
     * Holds the whole regrouped list after every page, or null after a first-page failure.
     */
    val viewState = MutableLiveData<ArrayList<ChargingDetailItemWrapper>>()
    val energySumViewState = MutableLiveData<WallBoxHistoryEnergySumWrapper>()
    val loadMoreViewState = MutableLiveData<LoadMoreState>()

    private val calendar = Calendar.getInstance()

    val defaultStartDateStr: String = viewMapper.getDefaultStartDateStr()
    val defaultEndDateStr: String = viewMapper.getDefaultEndDateStr()

    /**
     * Epoch milliseconds of the default range, used by getLegalStartDate and getLegalEndDate to
     * clamp picked dates.
     */
    var defaultStartDateLong = viewMapper.parseDatePickerSelected(defaultStartDateStr).time
    var defaultEndDateLong = viewMapper.parseDatePickerSelected(defaultEndDateStr).time

    /**
     * The current selection, changed only by checkDateValid and resetDate; loadMoreHistoryData
     * requests with these values.
     */
    var startDateStr = defaultStartDateStr
    var endDateStr = defaultEndDateStr

    /**
     * Data list for single-column data display.
     */
    private val chargingDetailList = ArrayList<ChargingDetail>()
    /**
     * Last page requested, raised before a load-more request and lowered again if that request
     * fails.
     */
    private var pageIndex = DEFAULT_PAGE_INDEX
    /**
     * Size of the last request, compared in handleSuccess with the number of returned details.
     */
    private var pageSize = DEFAULT_PAGE_SIZE

    /**
     *  Split date to year, month and day, and emit them to UI callback for initializing date picker.
     */
    fun splitDate(isClickStartDate: Boolean, onGetDate: (year: Int, month: Int, day: Int) -> Unit) {
        (if (isClickStartDate) startDateStr else endDateStr).split(".").let {
            // Assumes three numeric parts; the month is turned back to zero-based, so a string
            // like yyyy.05.07 yields month 4 and day 7.
            onGetDate.invoke(it[0].toInt(), it[1].toInt() - 1, it[2].toInt())
        }
    }

    /**
     *  Clamps the selected date to the default range and checks that the start date is not after the end date;
     *  stores the dates and returns true if valid.
     */
    fun checkDateValid(year: Int, month: Int, day: Int, isClickStartDate: Boolean): Boolean {
        // Only the side being edited is clamped; the other keeps its stored value. If the result
        // is invalid, neither stored date changes.
        var legalStartDate = if (isClickStartDate) getLegalStartDate(year, month, day) else startDateStr
        var legalEndDate = if (!isClickStartDate) getLegalEndDate(year, month, day) else endDateStr
        val checkValid = checkDateValid(legalStartDate, legalEndDate)
        if (checkValid) {
            startDateStr = legalStartDate
            endDateStr = legalEndDate
        }
        return checkValid
    }

    /**
     * Equal start and end dates count as valid.
     */
    private fun checkDateValid(startDateStr: String, endDateStr: String) =
        viewMapper.parseDatePickerSelectedTime(startDateStr) <= viewMapper.parseDatePickerSelectedTime(endDateStr)

    private fun getLegalStartDate(year: Int, month: Int, day: Int): String {
        val selectedDate = viewMapper.formatDateFromDatePicker(year, month, day)
        // A start before the default start is raised to it; there is no upper bound here, so
        // ordering is left to checkDateValid.
        return if (viewMapper.parseDatePickerSelectedTime(selectedDate) < defaultStartDateLong)
            defaultStartDateStr else selectedDate
    }

    private fun getLegalEndDate(year: Int, month: Int, day: Int): String {
        val selectedDate = viewMapper.formatDateFromDatePicker(year, month, day)
        return if (viewMapper.parseDatePickerSelectedTime(selectedDate) > defaultEndDateLong)
            defaultEndDateStr else selectedDate
    }

    fun getDefaultHistory() {
        // Uses the current pageIndex as the page, so it clears and starts over only while
        // pageIndex is 1.
        getHistoryData(defaultStartDateStr, defaultEndDateStr)
    }

    fun resetDate() {
        startDateStr = defaultStartDateStr
        endDateStr = defaultEndDateStr
    }

    /**
     * Without arguments this loads the default range, not the stored selection, always from page
     * 1.
     */
    fun refreshHistoryData(startDate: String = defaultStartDateStr, endDate: String = defaultEndDateStr) {
        loadMoreViewState.value = LoadMoreState.MORE
        getHistoryData(startDate, endDate, 1)
    }

    fun loadMoreHistoryData() {
        // Uses the stored selection; if the request fails, handleError lowers the index again so
        // the same page is retried.
        getHistoryData(page = ++pageIndex)
    }

    private fun getHistoryData(startDate: String = startDateStr, endDate: String = endDateStr, page: Int = pageIndex, size: Int = DEFAULT_PAGE_SIZE) {
        // A first-page request resets paging and drops every detail gathered so far.
        if (page == 1) {
            loadMoreViewState.value = LoadMoreState.MORE
            pageIndex = DEFAULT_PAGE_INDEX
            chargingDetailList.clear()
        }
        // These locals shadow the properties and hold the server-format strings.
        val startDateStr: String = viewMapper.getFormattedSendDateStr(startDate)
        val endDateStr: String = viewMapper.getFormattedSendDateStr(endDate)
        pageSize = size
        // The value fetchParams passes to the first lambda becomes the service's first argument;
        // the second lambda runs when fetchParams fails.
        WallBoxHelper.fetchParams({
            val call = RetrofitClients.wallBoxService()
                .getChargingHistory(it, startDateStr, endDateStr, page, size)
            chargingHistoryCall = call
            call.enqueue(object : Callback<WallBoxHistoryData> {
                    override fun onFailure(call: Call<WallBoxHistoryData>, t: Throwable) {
                        // A cancel from onCleared ends here without setting the error state.
                        if (call.isCanceled) return
                        handleError()
                    }

                    override fun onResponse(call: Call<WallBoxHistoryData>, response: Response<WallBoxHistoryData>) {
                        // Both the HTTP status and the body's own success flag must hold, else it
                        // is treated as an error.
                        if (response.isSuccessful && response.body()?.isSuccessful() == true) {
                            response.body()?.let(this@WallBoxChargeHistoryViewModel::handleSuccess)
                        } else {
                            handleError()
                        }
                    }
                })
        }, { e: Throwable? ->
            MBLoggerKit.e(e?.message
                ?: "Failed to refresh and obtain a token before connecting to the socket.")
            handleError()
        })
    }

    @VisibleForTesting
    internal fun handleSuccess(data: WallBoxHistoryData) {
        // A response without data only sets END and leaves the lists as they are.
        data.data?.let {
            it.chargingDetails?.let { details ->
                loadMoreViewState.value = if (details.size >= pageSize)
                    LoadMoreState.MORE else LoadMoreState.END
                chargingDetailList.addAll(details)
            }
            energySumViewState.postValue(WallBoxHistoryEnergySumWrapper(it.totalEnergy, it.totalDuration))
            // The whole accumulated list is regrouped on every page, not just the new details.
            viewState.postValue(reformatDataList(chargingDetailList, it.monthlySummaries))
        } ?: (loadMoreViewState.setValue(LoadMoreState.END))
    }

    @VisibleForTesting
    internal fun handleError() {
        loadMoreViewState.value = LoadMoreState.ERROR
        // Past the first page, the list already shown is kept; a first-page failure posts null
        // instead.
        if (pageIndex > DEFAULT_PAGE_INDEX) {
            // A failed further page is requested again on the next load-more.
            pageIndex--
        } else {
            viewState.postValue(null)
        }
    }

    /**
     * Flattens the details grouped by month into one list with a header and a divider per month.
     */
    private fun reformatDataList(chargingDetails: List<ChargingDetail>?, monthlySummaries: List<MonthlySummary>?): ArrayList<ChargingDetailItemWrapper> {
        val result = ArrayList<ChargingDetailItemWrapper>()
        // LinkedHashMap keeps months in the order they first appear among the details.
        val groupData = LinkedHashMap<String, ArrayList<ChargingDetail>>()
        chargingDetails?.forEach {
            detailDatePut(groupData, it.startTime, it)
        }
        groupData.forEach {
            val month = it.key
            val dateDetails = it.value
            val wrapper = ChargingDetailItemWrapper.getTypedDetailWrapper(TYPE_GROUP_DATE)
            var energySum: Double = 0.0
            var durationSum: Float = 0f
            // A month with no matching summary shows zero totals; if several match, the last one
            // wins.
            monthlySummaries?.forEach { monthlySummary ->
                if (month == monthlySummary.month) {
                    energySum = monthlySummary.power
                    durationSum = monthlySummary.duration
                }
            }
            wrapper.chargingGroupDate = ChargingGroupDate(month, energySum, durationSum)
            result.add(wrapper)
            dateDetails.forEach {
                result.add(ChargingDetailItemWrapper(TYPE_HISTORY_ITEM, it))
            }
            result.add(getChargingDivider())
        }
        return result
    }

    /**
     * Sums energy and duration of the given details.
     */
    private fun sumParams(details: List<ChargingDetail>?) {
        var energySum = .0
        var timeSum = .0f
        details?.forEach {
            // A null energy counts as zero.
            energySum += it.energy ?: 0.0
            timeSum += it.duration
        }
        energySumViewState.postValue(WallBoxHistoryEnergySumWrapper(energySum, timeSum))
    }

    private fun detailDatePut(groupData: MutableMap<String, ArrayList<ChargingDetail>>, startTime: String, chargingDetail: ChargingDetail) {
        // Reuses the shared calendar for each detail. The key is the year followed by the
        // two-digit one-based month, so a March start time gives the year plus 03.
        calendar.time = viewMapper.parseDateFromServer(startTime)
        val year = calendar.get(Calendar.YEAR)
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        val date = year.toString() + month
        if (!groupData.containsKey(date)) {
            groupData[date] = ArrayList()
        }
        groupData[date]?.add(chargingDetail)
    }

    private fun getChargingDivider() =
        ChargingDetailItemWrapper.getTypedDetailWrapper(TYPE_DIVIDER)

    override fun onCleared() {
        super.onCleared()
        // Cancelling makes onFailure return early, so no state is posted after the view model is
        // cleared.
        chargingHistoryCall?.cancel()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // Do nothing
    }

    fun getHistoryDataErrorMessage() = viewMapper.getHistoryDataErrorMessage()

    fun getHistoryDataEmptyMessage() = viewMapper.getHistoryDataEmptyMessage()

    fun getPickDateErrorMessage() = viewMapper.getPickDateErrorMessage()

    /**
     * While editing the start, the start falls back to its default and the end keeps its stored
     * value; getBackDefaultEndDate mirrors this for the end.
     */
    fun getBackDefaultStartDate(isClickStartDate: Boolean) = if (isClickStartDate) defaultStartDateStr else startDateStr

    fun getBackDefaultEndDate(isClickStartDate: Boolean) = if (isClickStartDate) endDateStr else defaultEndDateStr

    fun refreshHomePage() {
        // Sends the wallbox leaf-page navigation command with true through the base class's
        // command queue.
        commandQueue.send(Command.Navigation.LeafPage.WallBox(true))
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 1
        const val DEFAULT_PAGE_SIZE = 10
    }

    enum class LoadMoreState {
        MORE, END, ERROR
    }
}
