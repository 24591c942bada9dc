/*
 * Loads the latest wall box charging record and publishes it as display strings through viewState.
 * fetchLastChargingSummaryData first gets request headers from WallBoxHelper.fetchParams, then
 * enqueues a lastCharging call. An HTTP success goes to handleLastChargingSummarySuccess, which
 * checks the body's code and its record. The error paths shown end in
 * handleLastChargingSummaryError, which fills every value with the mapper's unknown text. Vehicle
 * status updates are ignored here.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.charging

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.common.RetrofitClients
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.unit.MyCarPowerUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallBoxChargingSummaryViewModel(
    private val viewMapper: WallBoxChargingSummaryViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    val viewState: MutableLiveData<WallBoxChargingSummaryViewState> = MutableLiveData()

    fun fetchLastChargingSummaryData(wallBoxId: String) {
        // An empty id skips the network call entirely and posts the default error state at once.
        if (TextUtils.isEmpty(wallBoxId)) {
            handleLastChargingSummaryError()
            return
        }

        WallBoxHelper.fetchParams({ header: Map<String, String> ->
            RetrofitClients.wallBoxService()
                .lastCharging(header, wallBoxId)
                .enqueue(object : Callback<ChargingSummaryData> {
                    override fun onResponse(
                        call: Call<ChargingSummaryData>,
                        response: Response<ChargingSummaryData>
                    ) {
                        // In that case nothing is posted, so the screen keeps its previous state.
                        if (response == null) {
                            return
                        }
                        if (response.isSuccessful) {
                            handleLastChargingSummarySuccess(response)
                        } else {
                            // For a non-success HTTP reply, WallBoxHelper derives the shown
                            // message from the raw error body, with the mapper's default dialog
                            // text passed in as well.
                            handleLastChargingSummaryError(
                                WallBoxHelper.getWallBoxResponseError(
                                    response.errorBody()?.string(),
                                    viewMapper.getErrorInfoDialogContentValue()
                                )
                            )
                        }
                    }

                    // Transport failures show the default error text, and the throwable is only
                    // logged.
                    override fun onFailure(call: Call<ChargingSummaryData>, t: Throwable) {
                        handleLastChargingSummaryError()
                        MBLoggerKit.e("WallBox lastChargingSummary onFailure: ${t?.message}")
                    }
                })
        }, { throwable: Throwable? ->
            handleLastChargingSummaryError()
            MBLoggerKit.e("WallBox lastChargingSummary onError: ${throwable?.message}")
        })
    }

    @VisibleForTesting
    internal fun handleLastChargingSummarySuccess(response: Response<ChargingSummaryData>) {
        // A null body posts nothing. A body code of "0" means the record is shown, and any other
        // code shows the body's own message as an error.
        response.body()?.let {
            if (it.code != "0") {
                handleLastChargingSummaryError(it.message)
            } else {
                getChargingRecordData(it.recordData)
            }
        }
    }

    @VisibleForTesting
    internal fun handleLastChargingSummaryError(
        errorMessage: String? = viewMapper.getErrorInfoDialogContentValue()
    ) {
        // The error text is paired with four unknown placeholders, so the screen never shows stale
        // values next to an error.
        viewState.value = WallBoxChargingSummaryViewState(
            errorMessage,
            viewMapper.mapTextUnknown(),
            viewMapper.mapTextUnknown(),
            viewMapper.mapTextUnknown(),
            viewMapper.mapTextUnknown()
        )
    }

    private fun getChargingRecordData(chargingRecordData: ChargingRecordData?) {
        if (chargingRecordData != null) {
            var errorMessage: String? = null
            // A record whose errorCode is not "0" is still displayed, with its errorMsg carried as
            // the error message beside the values.
            if (chargingRecordData.errorCode != "0") {
                errorMessage = chargingRecordData.errorMsg
            }
            // Missing energy becomes the unknown text before the kWh unit is attached by the
            // mapper.
            val energy = chargingRecordData.energy?.toString() ?: viewMapper.mapTextUnknown()
            val energyWithUnit = viewMapper.mapValueWithUnit(energy, MyCarPowerUnit.KWH)
            val startTime = chargingRecordData.startTime
            val chargingDuration =
                viewMapper.mapToDurationDisplayValue(chargingRecordData.duration)
            val orderId = chargingRecordData.orderNo
            viewState.value = WallBoxChargingSummaryViewState(
                errorMessage, energyWithUnit, startTime, chargingDuration, orderId
            )
        } else {
            // A success body without a record is treated like any other failure.
            handleLastChargingSummaryError()
        }
    }

    fun refreshHomePage() {
        // Asks the owner of commandQueue to navigate back to the wall box leaf page.
        commandQueue.send(Command.Navigation.LeafPage.WallBox(true))
    }

    /**
     * This screen neither reacts to vehicle status nor reports a blocking state.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) = Unit

    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
