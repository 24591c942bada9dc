/*
 * Backs the stolen-vehicle support contact screen by pulling case data, phone numbers and case
 * cancellation from the stolen vehicle help repository inside this view model's coroutine scope.
 * Each of the four non-empty public methods first takes the vehicle number from the polling base
 * class and does nothing when it is null. Secret case data and cancellation both wait for a PIN
 * from the popup provider; an invalid PIN reopens the invalid-PIN dialog, and other errors go to
 * the command queue as an error popup. Results reach the screen through the posted view state or
 * through the caller's callback.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BirthdayFormatting
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportContactOverviewViewModel(
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    val viewMapper: SupportContactOverviewViewMapper,
    val myCarProvider: MyCarProvider
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider), ViewModelScope {

    /**
     * Set only by the success path of loadSecretSvhData, through postValue so that it can be
     * filled from a coroutine off the main thread.
     */
    val viewState = MutableLiveData<SupportContactOverviewViewState>()

    private var carModel: String? = null

    init {
        // Read once at construction from the selected car, so it stays null when no car is
        // selected and does not follow a later change of car.
        carModel = myCarProvider.getSelectedCar()?.model
    }

    /**
     * Does nothing; this screen loads its data only through the explicit load methods below.
     */
    override fun loadSvhData() {
    }

    /**
     * Load secret SVH data from API with [logged in user] and [vehicle number].
     */
    fun loadSecretSvhData(onCompleted: () -> Unit) {

        // With no vehicle number, neither the user fetch nor the PIN popup starts and onCompleted
        // is not called.
        getVehicleNumber()?.let { vehicleNumber ->
            UserTask().fetchUser()
                .onComplete { user ->
                    StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                        override fun confirmPin(pin: String) {
                            launch {
                                // On success the view state combines the theft case fields with
                                // the fetched user's birthday, formatted by BirthdayFormatting,
                                // and the car model captured in init. Success is signalled only
                                // through viewState, because onCompleted runs on the failure path.
                                stolenVehicleHelpRepository.loadTheftCaseWithPassword(vehicleNumber, pin,
                                        onSuccess = { theftCase ->
                                            viewState.postValue(SupportContactOverviewViewState(
                                                    theftCase.oneTimePassword,
                                                    theftCase.vehicle?.licensePlateNumber,
                                                    BirthdayFormatting.format(user.user.birthday),
                                                    theftCase.vehicle?.finOrVin,
                                                    theftCase.caseResolutionNumber,
                                                    carModel,
                                                    theftCase.vehicle?.paint?.description
                                            ))
                                        },
                                        onFailure = { error ->
                                            if (error?.isPinInvalidError == true) {
                                                // A wrong PIN gets the dedicated dialog instead of
                                                // the generic error popup, and onCompleted still
                                                // runs after either branch.
                                                StolenVehiclePopupPinProvider.showInvalidPinDialog()
                                            } else {
                                                commandQueue.send(Command.PopUp.Error(
                                                        viewMapper.mapToErrorMessage(error),
                                                        R.string.mystar_leafpage_svh_error_generic_title))
                                            }
                                            onCompleted()
                                        })
                            }
                        }

                        // Dismissing the PIN entry is logged as an error and still calls
                        // onCompleted, so the caller hears back even without a request.
                        override fun cancel(cause: String?) {
                            MBLoggerKit.e("Pin enter canceled by user")
                            onCompleted()
                        }
                    })
                }
        }
    }

    /**
     * This screen ignores vehicle status updates from the polling base class.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }

    /**
     * Load SOC phone number
     */
    fun loadSocPhoneNumber(onSocPhoneNumberLoaded: (socPhoneNumber: String?) -> Unit) {

        val vehicleNumber: String? = getVehicleNumber()
        launch {
            // The null check is inside the coroutine, so a missing vehicle number ends it without
            // ever invoking the callback.
            if (vehicleNumber == null) {
                return@launch
            }
            // The SOC number is looked up by the user's locale country code together with the
            // vehicle number.
            val countryCode: String = MBAppFamily.userLocaleSettings().countryCode
            val socPhoneNumber = stolenVehicleHelpRepository.loadSocPhoneNumber(countryCode, vehicleNumber)

            // The callback is moved to the main dispatcher, whatever context the repository call
            // ran in.
            launch(Dispatchers.Main) {
                onSocPhoneNumberLoaded(socPhoneNumber)
            }
        }
    }

    /**
     * Load police phone number.
     */
    fun loadPolicePhoneNumber(onPoliceNumberLoaded: (policeNumber: String?) -> Unit) {
        getVehicleNumber()?.let { vehicleNumber ->
            launch {
                // A null police number is passed to the callback unchanged.
                val policeNumber = stolenVehicleHelpRepository.loadPolicePhoneNumber(vehicleNumber)
                launch(Dispatchers.Main) {
                    onPoliceNumberLoaded(policeNumber)
                }
            }
        }
    }

    /**
     * Cancel current theft case.
     */
    fun cancelTheftCase(
            onCancelTheftCaseCompleted: (success: Boolean) -> Unit
    ) {
        getVehicleNumber()?.let { vehicleNumber ->
            StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                override fun confirmPin(pin: String) {
                    launch {
                        // On success, every vehicle status observer is triggered before the caller
                        // gets true. On failure, the caller gets false after the invalid-PIN
                        // dialog or the error popup is shown.
                        stolenVehicleHelpRepository.cancelTheftCase(
                                vehicleNumber,
                                pin,
                                onSuccess = { theftCase ->
                                    triggerVehicleStatusUpdateForAllObservers()
                                    onCancelTheftCaseCompleted(true)
                                },
                                onFailure = { error ->
                                    if (error?.isPinInvalidError == true) {
                                        StolenVehiclePopupPinProvider.showInvalidPinDialog()
                                    } else {
                                        commandQueue.send(Command.PopUp.Error(
                                                viewMapper.mapToErrorMessage(error),
                                                R.string.mystar_leafpage_svh_error_generic_title))
                                    }
                                    onCancelTheftCaseCompleted(false)
                                })
                    }
                }

                // Cancelling the PIN entry reports false before logging, so callers cannot tell a
                // dismissal from a failed request.
                override fun cancel(cause: String?) {
                    onCancelTheftCaseCompleted(false)
                    MBLoggerKit.e("Pin enter canceled by user")
                }
            })
        }
    }
}
