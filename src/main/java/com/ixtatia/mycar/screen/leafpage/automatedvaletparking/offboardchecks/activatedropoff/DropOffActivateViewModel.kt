/*
 * Keeps the drop-off activation title as LiveData that starts as the contact title and switches to
 * the requirement title when a Timer fires 15 s after construction. setDefaultTitle posts the
 * contact title again but does not restart that countdown. onCleared stops the timer.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksViewMapper
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule

class DropOffActivateViewModel(private val viewMapper: AVPOffBoardChecksViewMapper) : ViewModel() {

    companion object {
        private const val TITLE_CHANGE_SECONDS = 15L
        /**
         * 15 * 1000 gives 15000 ms before the title switch.
         */
        private const val TITLE_CHANGE_TIMEOUT_IN_MILLIS = TITLE_CHANGE_SECONDS * 1000
    }

    var dropOffActivateTitle: MutableLiveData<String> =
            MutableLiveData(viewMapper.dropOffActivateContactTitle())
    private val timer = Timer()
    private var titleChangeTimer: TimerTask

    init {
        titleChangeTimer =
                timer.schedule(TITLE_CHANGE_TIMEOUT_IN_MILLIS) {
                    // This runs on the Timer's own thread, so postValue is used here instead of
                    // setValue.
                    dropOffActivateTitle.postValue(viewMapper.dropOffActivateRequirementTitle())
                }
    }

    fun setDefaultTitle() {
        dropOffActivateTitle.postValue(viewMapper.dropOffActivateContactTitle())
    }

    override fun onCleared() {
        titleChangeTimer.cancel()
        timer.cancel()
        super.onCleared()
    }
}
