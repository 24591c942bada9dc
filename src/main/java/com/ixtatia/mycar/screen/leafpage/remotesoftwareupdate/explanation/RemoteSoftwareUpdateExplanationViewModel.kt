/*
 * Publishes the explanation dialog's state: on every resume it rebuilds the state from the
 * selected car's model, which is null when no car is selected.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.explanation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

class RemoteSoftwareUpdateExplanationViewModel(
    private val myCarProvider: MyCarProvider
) :
    BaseNbsDialogViewModel(myCarProvider) {

    val viewState: MutableLiveData<RemoteSoftwareUpdateExplanationViewState> = MutableLiveData()

    override fun onResumed() {
        super.onResumed()
        viewState.value = RemoteSoftwareUpdateExplanationViewState(myCarProvider.selectedCar?.model)
    }
}
