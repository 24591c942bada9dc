/*
 * Loads all user results in one suspending call and copies the identity check, contact channel and
 * PIN states onto their summary items. On error it only logs, and the items keep their previous
 * states.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbloggerkit.MBLoggerKit

internal suspend fun SummaryScreenViewModel.updateUserStates() {
        val result = userStateInteractor.loadAllResults()

        if (result is AsyncResult.Success) {
            identityCheckItem.updateItemState(result.value.identityCheckState)
            // Besides the state, the contact channel item gets an action that emits the loaded
            // user as contactChannelItemEvent, which the fragment forwards to the host.
            contactChannelItem.updateItemStateAndAction(result.value.contactChannelState) {
                contactChannelItemEvent.sendEvent(result.value.user)
            }
            mercedesMePinItem.updateItemState(result.value.mercedesMePinState)
        } else if (result is AsyncResult.Error) {
            MBLoggerKit.re("Failed to update user.", result.error)
        }
    }
