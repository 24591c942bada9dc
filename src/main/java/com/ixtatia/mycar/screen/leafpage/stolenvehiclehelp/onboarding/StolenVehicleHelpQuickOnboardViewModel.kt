/*
 * Opens a stolen-vehicle theft case from the quick onboarding dialog. It asks for a PIN through
 * StolenVehiclePopupPinProvider, checks it with the repository, deactivates a set of vehicle
 * services, then starts the theft case and sends navigation to the case builder dialog. Each step
 * starts only from the previous step's success callback, and failures end in an error popup.
 * Cancelling, succeeding and the generic error paths all call onCompleted; an invalid PIN shows
 * the invalid-PIN dialog instead.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding

import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class StolenVehicleHelpQuickOnboardViewModel(
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val viewMapper: StolenVehicleHelpQuickOnboardViewMapper,
    private val myCarProvider: MyCarProvider,
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    override val ignoreBlockingStateStatusLine: Boolean = true

    /**
     * Entry point of the flow. If getVehicleNumber() returns null, no PIN prompt appears and
     * onCompleted is never invoked.
     */
    fun initTheftCase(onCompleted: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            StolenVehiclePopupPinProvider.doNewRequestPin(object : PinRequest {
                override fun confirmPin(pin: String) {
                    // Runs the PIN validation in this view model's own coroutine scope, which
                    // ViewModelScope provides.
                    launch {
                        stolenVehicleHelpRepository.validatePin(
                            finOrVin = vin,
                            pin = pin,
                            onPinValidated = {
                                initTheftCase(vin, onCompleted, pin)
                            },
                            onFailure = { error ->
                                if (error?.isPinInvalidError == true) {
                                    // On this branch onCompleted is not called, so the caller
                                    // stays waiting while the invalid-PIN dialog is shown.
                                    StolenVehiclePopupPinProvider.showInvalidPinDialog()
                                } else {
                                    showErrorDialog(onCompleted, error)
                                }
                            },
                        )
                    }
                }

                // The user dismissed the PIN prompt, so the flow ends here without reaching the
                // repository.
                override fun cancel(cause: String?) {
                    onCompleted.invoke()
                    MBLoggerKit.e("Pin enter canceled by user")
                }
            })
        }
    }

    /**
     * Second step, which runs after the PIN is validated. The services must be deactivated first,
     * and the theft case is requested with the same PIN only when deactivation reports success.
     */
    internal fun initTheftCase(finOrVin: String, onCompleted: () -> Unit, pin: String) {
        myCarProvider.deactivateVehicleServices(
            finOrVin = finOrVin,
            serviceIds = getServiceIdsForDeactivation(),
        ) { deactivationSucceeded ->
            if (deactivationSucceeded) {
                launch {
                    stolenVehicleHelpRepository.initTheftCase(
                        finOrVin = finOrVin,
                        pin = pin,
                        onSuccess = { theftCase ->
                            commandQueue.send(
                                Command.Navigation.LeafPage.StolenVehicleCaseBuilderDialog(
                                    hasParentDialog = true,
                                ),
                            )
                            onCompleted.invoke()
                        },
                        onFailure = { error ->
                            showErrorDialog(onCompleted, error)
                        },
                    )
                }
            } else {
                // A failed deactivation carries no StolenVehicleError, so the viewMapper receives
                // null and picks the message.
                showErrorDialog(onCompleted)
            }
        }
    }

    /**
     * Shared failure exit for the flow. It queues a generic-titled error popup and then signals
     * completion, so callers see the same end for every failure routed here.
     */
    internal fun showErrorDialog(onCompleted: () -> Unit, error: StolenVehicleError? = null) {
        commandQueue.send(
            Command.PopUp.Error(
                text = viewMapper.mapToErrorMessage(error),
                titleRes = R.string.mystar_leafpage_svh_error_generic_title,
            ),
        )
        onCompleted.invoke()
    }

    /**
     * Expression body, so the ids are computed again on each deactivation call. It passes nine
     * shortcut types plus four raw service ids to ServiceIdChecker.
     */
    private fun getServiceIdsForDeactivation() =
        with(ServiceIdChecker) {
            // Shortcut-related services plus these additional raw service ids
            getRelatedActivatedServiceIds(
                listOf(
                    ShortcutType.AUXHEAT,
                    ShortcutType.ZEV_PRECOND,
                    ShortcutType.ENGINE,
                    ShortcutType.ZEV_VEHICLE_BATTERY,
                    ShortcutType.VEHICLE_FINDER,
                    ShortcutType.GEOFENCING,
                    ShortcutType.GEOFENCING_ONBOARD,
                    ShortcutType.SPEED_ALERT,
                    ShortcutType.VALET_PROTECT,
                ),
                10,
                508,
                34,
                507,
            )
        }
}
