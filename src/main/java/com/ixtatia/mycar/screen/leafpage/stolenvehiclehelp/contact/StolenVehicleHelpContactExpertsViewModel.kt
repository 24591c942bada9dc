/*
 * Loads a theft case behind a PIN prompt into viewState, downloads a police-data PDF and fetches a
 * phone number for the selected car's vehicle number. Work runs in coroutines launched through
 * ViewModelScope. Repository failures become error pop-ups on the inherited commandQueue. Results
 * reach callers through callbacks. If getVehicleNumber() returns null, none of the three methods
 * starts any work or invokes its callback.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.toSystemLocale
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.utils.extensions.format
import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BirthdayFormatting
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.PdfDownloadHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StolenVehicleHelpContactExpertsViewModel(
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    val viewMapper: StolenVehicleHelpContactExpertsViewMapper,
    val myCarProvider: MyCarProvider,
    private val downloadHelper: PdfDownloadHelper
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Read once when the view model is built, so a car selected later is not reflected in
     * viewState.
     */
    private var carModel: String? = myCarProvider.getSelectedCar()?.model
    val viewState: MutableLiveData<StolenVehicleHelpContactExpertsViewState> = MutableLiveData()

    /**
     * Runs three steps in order: fetch the user, ask for a PIN, then load the theft case with the
     * vehicle number and that PIN. The success path posts a new viewState. onCompleted is invoked
     * on the error and cancel paths.
     */
    fun loadSecretSvhData(onCompleted: () -> Unit) {
        getVehicleNumber()?.let { finOrVin ->
            UserTask().fetchUser().onComplete {
                // The PinRequest object receives the user's answer: confirmPin starts the load and
                // cancel ends the flow.
                StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                    override fun confirmPin(pin: String) {
                        launch {
                            // The success lambda builds the state from both results: the birthday
                            // comes from the fetched user (the outer it), all other fields from
                            // the theft case except carModel.
                            stolenVehicleHelpRepository.loadTheftCaseWithPassword(
                                    finOrVin,
                                    pin,
                                    { theftCase ->
                                        viewState.postValue(
                                                StolenVehicleHelpContactExpertsViewState(
                                                        theftCase.oneTimePassword,
                                                        theftCase.vehicle?.licensePlateNumber,
                                                        BirthdayFormatting.format(it.user.birthday),
                                                        theftCase.vehicle?.finOrVin,
                                                        theftCase.caseResolutionNumber,
                                                        carModel,
                                                        theftCase.vehicle?.paint?.description
                                                )
                                        )
                                    },
                                    {
                                        // A wrong PIN reopens the PIN dialog flow instead of an
                                        // error pop-up. Any other error, including a null one, is
                                        // mapped to a message by viewMapper.
                                        if (it != null && it.isPinInvalidError) {
                                            StolenVehiclePopupPinProvider.showInvalidPinDialog()
                                        } else {
                                            commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorMessage(it), R.string.mystar_leafpage_svh_error_generic_title))
                                        }
                                        onCompleted()
                                    }
                            )
                        }
                    }

                    // Only logs and reports completion, so the caller can leave its waiting state
                    // without any data being loaded.
                    override fun cancel(cause: String?) {
                        MBLoggerKit.e("Pin enter canceled by user")
                        onCompleted()
                    }
                })
            }
        }
    }

    fun loadPoliceDataPdf(onPdfFileLoaded: (File?) -> Unit) {
        val finOrVin = getVehicleNumber()

        launch {
            finOrVin?.let {
                // The user locale is formatted into a language tag so the PDF is requested in the
                // user's language.
                val languageTag = MBAppFamily.userLocale().toSystemLocale().format()
                val pdfFile = stolenVehicleHelpRepository.getPolicePdf(downloadHelper, languageTag, it) { error ->
                    commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorMessage(error), R.string.mystar_leafpage_svh_error_generic_title))
                    onPdfFileLoaded(null)
                }

                // A null file (no download) clears the caller's progress too.
                pdfFile.let {
                    // Delivers the repository result, which may be null, on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        onPdfFileLoaded(it)
                    }
                }
            }
        }
    }

    fun loadSocPhoneNumber(onSocPhoneNumberLoaded: (String?) -> Unit) {
        val finOrVin = getVehicleNumber()
        // Both values are read on the calling thread before the coroutine starts.
        val countryCode = MBAppFamily.userLocaleSettings().countryCode

        launch {
            finOrVin?.let {
                val socPhoneNumber = stolenVehicleHelpRepository.loadSocPhoneNumber(countryCode, finOrVin)
                // The number, possibly null, is posted to the main looper rather than invoked on
                // the coroutine's thread.
                Handler(Looper.getMainLooper()).post {
                    onSocPhoneNumberLoaded.invoke(socPhoneNumber)
                }
            }
        }
    }

}
