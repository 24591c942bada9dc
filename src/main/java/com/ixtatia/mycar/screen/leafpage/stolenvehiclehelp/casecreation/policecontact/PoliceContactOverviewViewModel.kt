/*
 * Backs the police contact overview of a stolen vehicle case. It reads the selected car's vehicle
 * number from the base polling view model and runs repository calls in coroutines launched from
 * this ViewModelScope. The theft case data becomes a view state on LiveData, while the phone
 * number, the PDF and the cancel result go back through callbacks that the caller passes in.
 * Failures are shown as error pop-ups on the command queue, with text from the view mapper, and
 * cancelling a case first asks the user for a PIN.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.toSystemLocale
import com.ixtatia.mbappfamily.utils.extensions.format
import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.PdfDownloadHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PoliceContactOverviewViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    val downloadHelper: PdfDownloadHelper,
    val viewMapper: PoliceContactOverviewViewMapper,
    val myCarProvider: MyCarProvider
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider), ViewModelScope {

    /**
     * Read once at construction, so a later change of the selected car does not show up in the
     * view state.
     */
    private val carModel = myCarProvider.selectedCar?.model
    val viewState = MutableLiveData<PoliceContactOverViewViewState>()

    /**
     * Vehicle status updates from the polling base are ignored on this screen.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) = Unit

    override fun loadSvhData() {
        // Without a vehicle number nothing is loaded, and when loadTheftCase returns null no view
        // state is emitted.
        getVehicleNumber()?.let {
            launch {
                stolenVehicleHelpRepository.loadTheftCase(it)?.run {
                    viewState.value = PoliceContactOverViewViewState(
                        vehicleModel = carModel,
                        licensePlate = vehicle?.licensePlateNumber,
                        vinOrFin = it,
                        color = vehicle?.paint?.description
                    )
                }
            }
        }
    }

    fun loadPolicePhoneNumber(onPoliceNumberLoaded: (String?) -> Unit) {
        // When there is no vehicle number, the callback is never invoked.
        getVehicleNumber()?.let {
            launch {
                val policeNumber = stolenVehicleHelpRepository.loadPolicePhoneNumber(it)
                // Posting to the main looper lets the caller touch UI whatever dispatcher the
                // coroutine runs on.
                val mainHandler = Handler(Looper.getMainLooper())

                mainHandler.post {
                    onPoliceNumberLoaded.invoke(policeNumber)
                }
            }
        }
    }

    fun loadPoliceDataPdf(onPdfFileLoaded: (File?) -> Unit) {
        // The number is read before launching, and on null the coroutine returns without calling
        // the callback.
        val vin = getVehicleNumber()
        launch {
            vin ?: return@launch
            stolenVehicleHelpRepository.getPolicePdf(
                downloadHelper = downloadHelper,
                countryLanguageCode = MBAppFamily.userLocale().toSystemLocale().format(),
                finOrVin = vin
            ) {
                // This trailing lambda is the failure path: it queues an error pop-up with a
                // generic title and then reports null to the caller.
                commandQueue.send(
                    Command.PopUp.Error(
                        text = viewMapper.mapToErrorMessage(it),
                        titleRes = R.string.mystar_leafpage_svh_error_generic_title
                    )
                )
                onPdfFileLoaded.invoke(null)
            }.let {
                // The file, or null when none was downloaded, is handed to the caller on the main dispatcher.
                withContext(Dispatchers.Main) {
                    onPdfFileLoaded.invoke(it)
                }
            }
        }
    }

    fun cancelTheftCase(onCancelTheftCaseCompleted: (Boolean) -> Unit) {
        getVehicleNumber()?.let {
            // The repository call waits for a PIN from the pop-up provider, and cancelling that
            // prompt reports false.
            StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                override fun cancel(cause: String?) {
                    onCancelTheftCaseCompleted.invoke(false)
                    MBLoggerKit.e("Pin enter canceled by user")
                }

                override fun confirmPin(pin: String) {
                    launch {
                        stolenVehicleHelpRepository.cancelTheftCase(
                            it,
                            pin,
                            {
                                // Vehicle status observers refresh before the caller learns of
                                // success.
                                triggerVehicleStatusUpdateForAllObservers()
                                onCancelTheftCaseCompleted.invoke(true)
                            },
                            { error ->
                                if (error?.isPinInvalidError == true) {
                                    StolenVehiclePopupPinProvider.showInvalidPinDialog()
                                } else {
                                    commandQueue.send(
                                        Command.PopUp.Error(
                                            text = viewMapper.mapToErrorMessage(error),
                                            titleRes = R.string.mystar_leafpage_svh_error_generic_title
                                        )
                                    )
                                }
                                onCancelTheftCaseCompleted.invoke(false)
                            }
                        )
                    }
                }
            })
        }
    }
}
