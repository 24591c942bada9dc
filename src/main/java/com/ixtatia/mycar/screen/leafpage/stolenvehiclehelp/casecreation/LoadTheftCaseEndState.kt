package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A container class capturing a lambda that loads a theft case and reports its end state
 * (or null when the case has none) to the given callback on the main thread.
 */
internal class LoadTheftCaseEndState(
    private val finOrVin: String,
    private val model: StolenVehicleHelpCaseBuilderViewModel,
    private val shouldDisplayCloseCaseButton: (theftCaseEndState: StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState?) -> Unit
) {

    /**
     * The case is loaded on the caller's dispatcher. Only the callback is switched to the main
     * thread.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Only the terminal statuses map to an end state; any other status or a missing case yields null.
        val status = model.stolenVehicleHelpRepository.loadTheftCase(finOrVin)
            ?.status
        val endState = when (status) {
            Status.CAR_FOUND -> StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.FOUND
            Status.CAR_NOT_FOUND -> StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.NOT_FOUND
            Status.THEFT_CANCELLED_BY_SOC -> StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.CLOSED
            else -> null
        }
        // The callback is launched in the passed scope, so invoke can return before it runs, and
        // it is skipped if that scope is cancelled first.
        coroutineScope.launch(Dispatchers.Main) {
            shouldDisplayCloseCaseButton(endState)
        }
    }
}
