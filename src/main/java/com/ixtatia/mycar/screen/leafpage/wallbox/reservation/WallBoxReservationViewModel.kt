/*
 * Drives a wallbox reservation dialog through one LiveData state that initReservationInfo must
 * seed first, because every later update copies the current value and stays null when none exists.
 * Book and update share one path: WallBoxHelper.fetchParams supplies request parameters, a
 * Retrofit call is enqueued, and every outcome funnels into handleBookOrUpdateReservationResponse.
 * Results surface only as an InfoDialogConfig placed in the state. Confirming a success dialog
 * sets isCallbackFromPresetRequest, while confirming an error dialog clears the config.
 * getStartTime and getEndTime turn the stored millisecond times back into server strings.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.reservation

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.ReservationInfo
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxData
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxViewMapper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * View model of wallBox reservation dialog.
 */
class WallBoxReservationViewModel(
    val viewMapper: WallBoxViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Null until initReservationInfo runs, and while it is null the success and error dialogs are
     * never shown.
     */
    val reservationViewState = MutableLiveData<WallBoxReservationViewState?>()

    /**
     * Init reservation info.
     */
    fun initReservationInfo(reservationInfo: ReservationInfo) {
        // Replaces the whole state, so any dialog config or preset flag from an earlier request is
        // dropped.
        reservationViewState.value = getReservationViewState(reservationInfo)
    }

    /**
     * Call API to book reservation.
     */
    fun bookWallBoxReservation(reservationDto: ReservationBody) {
        // The booking request is sent only after the parameters arrive; they are passed as the
        // first argument of bookReservation.
        WallBoxHelper.fetchParams(
            success = {
                RetrofitClients.wallBoxService().bookReservation(it, reservationDto).enqueue(object : Callback<WallBoxData> {
                    override fun onResponse(
                        call: Call<WallBoxData>,
                        response: Response<WallBoxData>?
                    ) {
                        // A null response is ignored, so the user sees no dialog in that case.
                        response?.let { handleBookOrUpdateReservationResponse(it, reservationDto) }
                    }

                    override fun onFailure(call: Call<WallBoxData>, t: Throwable?) {
                        MBLoggerKit.e("WallBox Book Reservation onFailure: ${t?.message}")
                        // A null or empty throwable message falls back to the common error text
                        // inside openErrorDialog.
                        openErrorDialog(t?.message)
                    }
                })
            },
            error = {
                MBLoggerKit.e("WallBox Book Reservation fetch params onError: ${it?.message}")
                openErrorDialog(viewMapper.getErrorInfoDialogContentValue())
            }
        )
    }

    /**
     * Call API to update wallBox reservation.
     */
    fun updateWallBoxReservation(reservationId: String, reservationDto: ReservationBody) {
        // Follows the same flow as booking, but also sends reservationId so the existing
        // reservation is targeted.
        WallBoxHelper.fetchParams(
            success = {
                RetrofitClients.wallBoxService().updateReservation(it, reservationId, reservationDto).enqueue(object : Callback<WallBoxData> {
                    override fun onResponse(
                        call: Call<WallBoxData>,
                        response: Response<WallBoxData>?
                    ) {
                        // The body is the one the user submitted, not anything returned by the
                        // server, so the success text reflects the requested times.
                        response?.let { handleBookOrUpdateReservationResponse(it, reservationDto) }
                    }

                    override fun onFailure(call: Call<WallBoxData>, t: Throwable?) {
                        MBLoggerKit.e("WallBox Update Reservation onFailure: ${t?.message}")
                        openErrorDialog(t?.message)
                    }
                })
            },
            error = {
                MBLoggerKit.e("WallBox Update Reservation fetch params onError: ${it?.message}")
                openErrorDialog(viewMapper.getErrorInfoDialogContentValue())
            }
        )
    }

    /**
     * Handle book and update reservation response.
     */
    private fun handleBookOrUpdateReservationResponse(res: Response<WallBoxData>, reservationDto: ReservationBody) {
        // A non-2xx status shows the common error. A 2xx body with code "0" counts as success, and
        // any other code shows the server's own message.
        if (res.isSuccessful) {
            val bookReservationDto = res.body()
            if (bookReservationDto != null) {
                when (bookReservationDto.code) {
                    "0" -> handleBookOrUpdateReservationSuccessful(reservationDto)
                    else -> openErrorDialog(bookReservationDto.message)
                }
            } else {
                MBLoggerKit.e("WallBox Book Or Update Reservation response is null")
                openErrorDialog(viewMapper.getCommonErrorMessage())
            }
        } else {
            openErrorDialog(viewMapper.getCommonErrorMessage())
        }
    }

    /**
     * Handle book and update reservation success.
     */
    private fun handleBookOrUpdateReservationSuccessful(reservationDto: ReservationBody) {
        // An empty or null endTime picks the fully-charge message built from startTime alone,
        // while a present endTime picks the start-end message.
        val successMsg = when {
            reservationDto.endTime.isNullOrEmpty() ->
                viewMapper.getPresetSuccessfulMessageFullyCharge(reservationDto.startTime)
            else -> viewMapper.getPresetSuccessfulMessage(reservationDto.startTime, reservationDto.endTime)
        }
        openSuccessDialog(successMsg)
    }

    /**
     * Missing server times become 0, which getSelectTime later turns into an empty string.
     */
    private fun getReservationViewState(reservationInfo: ReservationInfo): WallBoxReservationViewState {
        return WallBoxReservationViewState(
            selectStartTime = getParsedTime(reservationInfo.startTime),
            selectEndTime = getParsedTime(reservationInfo.endTime),
            reservationId = reservationInfo.reservationId
        )
    }

    /**
     * Mark the preset request as answered once the success dialog is confirmed.
     */
    private fun refreshResponseState() {
        // Sets the flag and keeps the current dialog config. postValue applies the change
        // asynchronously rather than at once.
        reservationViewState.postValue(reservationViewState.value?.copy(isCallbackFromPresetRequest = true))
    }

    /**
     * Get parsed time value, 0 if the time is null or empty.
     */
    private fun getParsedTime(time: String?): Long {
        return when {
            time.isNullOrEmpty() -> 0
            else -> {
                // Only reached with a non-empty string, so the mapper never receives null here.
                viewMapper.parseServerTimeToLong(time)
            }
        }
    }

    /**
     * Get format start time for posting to back-end server.
     */
    fun getStartTime(): String = getSelectTime(reservationViewState.value?.selectStartTime ?: -1)

    /**
     * Get format end time for posting to back-end server.
     */
    fun getEndTime(): String = getSelectTime(reservationViewState.value?.selectEndTime ?: -1)

    /**
     * Get format time (yyyy-MM-dd HH:mm:ss) for posting to back-end server.
     */
    private fun getSelectTime(time: Long): String {
        // A negative value, the -1 used when no state exists, or a stored 0 from an empty server
        // time gives an empty string. Seconds are appended as ":00" because
        // the formatted value stops at minutes.
        return if (time > 0) {
            viewMapper.formatDateForYearMonthDayHourMinute(Date(time)) + ":00" // the format of back-end time is yyyy-MM-dd HH:mm:ss.
        } else {
            ""
        }
    }

    /**
     * Reuses the errorInfoDialogConfig field for success. Dismissing it calls refreshResponseState
     * rather than clearing the config.
     */
    private fun openSuccessDialog(msg: String) {
        reservationViewState.value = reservationViewState.value?.copy(
            errorInfoDialogConfig = InfoDialogConfig(
                title = viewMapper.getRemindDialogTitle(),
                content = msg,
                onPositiveDismiss = { refreshResponseState() }
            )
        )
    }

    /**
     * An empty or null msg is replaced by the common error text. Dismissing the dialog clears the
     * config so it is not shown again.
     */
    private fun openErrorDialog(msg: String?) {
        reservationViewState.value = reservationViewState.value?.copy(
            errorInfoDialogConfig = InfoDialogConfig(
                title = viewMapper.getRemindDialogTitle(),
                content = if (TextUtils.isEmpty(msg)) viewMapper.getCommonErrorMessage() else msg,
                onPositiveDismiss = { resetErrorDialogConfig() }
            )
        )
    }

    /**
     * Writes with setValue, which LiveData expects on the main thread, unlike the postValue used
     * in refreshResponseState.
     */
    private fun resetErrorDialogConfig() {
        reservationViewState.value = reservationViewState.value?.copy(errorInfoDialogConfig = null)
    }

    /**
     * The reservation dialog has nothing to do with the vehicle status, so [onVehicleStatusUpdate] does nothing
     * and [checkBlockingState] returns 'null' directly.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }

    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
