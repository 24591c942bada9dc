/*
 * Holds the editMode flag that the save dialog fragment observes, exposing it as read-only
 * LiveData. Edit mode ends when a car command starts, when the last command succeeds, on a command
 * error, or on cancel. Subclasses decide what saving does.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

@Suppress("TooManyFunctions")
abstract class BaseSaveActionDialogViewModel(mbCarKit: MyCarProvider) :
    BaseActionDialogViewModel(mbCarKit) {

    private val mutableEditMode = MutableLiveData(false)
    val editMode: LiveData<Boolean>
        get() = mutableEditMode

    /**
     * This is false only while editMode is exactly true, and a null value counts as not editing.
     */
    val shouldUpdateUi: Boolean
        get() = editMode.value != true

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        mutableEditMode.value = false
    }

    override fun onCommandSuccess(
        commandIdentifier: CommandRequestIdentifier,
        isLastCommand: Boolean
    ) {
        // Only the last command of a batch ends edit mode. The flag is cleared before the base
        // handler runs.
        if (isLastCommand) {
            mutableEditMode.value = false
        }
        super.onCommandSuccess(commandIdentifier, isLastCommand)
    }

    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCommandError(carCommandRequests)
        mutableEditMode.value = false
    }

    @VisibleForTesting
    fun setSaveButtonEnabled(value: Boolean) {
        mutableEditMode.value = value
    }

    open fun onCancelButtonClicked() {
        mutableEditMode.value = false
    }

    abstract fun onSaveButtonClicked()
}
