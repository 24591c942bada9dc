/*
 * Presents remote software update information for the current vehicle as a leaf page with a status
 * line, an item list and a vehicle image. On resume it builds a view state from what the
 * repository returns right away, asks the repository to fetch fresh information in a coroutine,
 * and then rebuilds the state on the main thread. Each build starts an image load, sets the status
 * line, and replaces viewState with a new state whose image is filled in later by a load callback.
 * showInfoDialog turns one update item into colored text and sends it as a popup command.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateItem
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateStatus
import com.ixtatia.mbcarkit.business.model.vehicle.image.Degrees
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageProvider
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.BaseSoftwareUpdateItem
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemHeader
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemWrapper
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.getFilteredUpdateList
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.hasUpdates
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.appendStringWithColor
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteSoftwareUpdateViewModel(
    private val viewMapper: RemoteSoftwareUpdateViewMapper,
    internal val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    myCarProvider: MyCarProvider,
    private val vehicleImageProvider: VehicleImageProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    val viewState = MutableLiveData<RemoteSoftwareUpdateViewState>()
    override val ignoreBlockingStateStatusLine = true

    override fun onResumed() {
        super.onResumed()
        // Runs before the fetch so the page shows what the repository already returns, then runs
        // again once the fetch finishes.
        setupViewState()

        // Without a vehicle number nothing is fetched, and setupViewState also returns early, so
        // viewState keeps its last value.
        val vehicleNumber = getVehicleNumber() ?: return
        launch {
            remoteSoftwareUpdateRepository.fetchRemoteSoftwareUpdateInformation(vehicleNumber)
            // LiveData.value may only be set on the main thread, and setupViewState assigns it
            // directly, so the rebuild is moved off the fetching coroutine.
            launch(Dispatchers.Main) {
                setupViewState()
            }
        }
    }

    internal fun setupViewState() {
        val vehicleNumber = getVehicleNumber() ?: return

        // Load vehicle image
        vehicleImageProvider.loadVehicleImages(
            vehicleNumber,
            listOf(Degrees.DEGREES_40),
            successCallback = { _, vehicleImages ->
                launch(Dispatchers.Main) { viewState.value = viewState.value?.copy(vehicleImage = vehicleImages.first()) }
            },
            errorCallback = { _, placeholderImage ->
                launch(Dispatchers.Main) { viewState.value = viewState.value?.copy(vehicleImage = placeholderImage) }
            }
        )

        // The information may be null; setLeafPageStatus accepts that and falls back to a null
        // last-sync time.
        setLeafPageStatus(remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(vehicleNumber))

        // A freshly built state has no vehicle image. The image appears only when a load callback
        // later sets it into the state current then, on the main thread.
        viewState.value = RemoteSoftwareUpdateViewState(
            remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(vehicleNumber).hasUpdates(),
            buildSoftwareUpdateItemList(vehicleNumber))
    }

    /**
     * Puts the header first, then one wrapper per filtered update, so three filtered updates give
     * four entries and an empty filter result gives only the header.
     */
    private fun buildSoftwareUpdateItemList(finOrVin: String): List<BaseSoftwareUpdateItem> {
        val softwareUpdateItemList = mutableListOf<BaseSoftwareUpdateItem>()
        val softwareUpdateHeader =
            SoftwareUpdateItemHeader()
        val softwareUpdateItems =
            remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(finOrVin).getFilteredUpdateList().map { SoftwareUpdateItemWrapper(it) }

        with(softwareUpdateItemList) {
            add(softwareUpdateHeader)
            addAll(softwareUpdateItems)
        }

        return softwareUpdateItemList
    }

    private fun buildSpannableString(vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem): CharSequence {

        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.appendStringWithColor(
            viewMapper.getDate(vehicleSoftwareUpdateItem.timestamp?.time),
            viewMapper.grayColor,
            INFO_DIALOG_NEW_LINES
        )

        // Only SUCCESSFUL counts as installed; any other status, including null, gets the red
        // not-installed text, and the constant on the left keeps a null status from failing.
        if (VehicleSoftwareUpdateStatus.SUCCESSFUL == vehicleSoftwareUpdateItem.status) {
            spannableStringBuilder.appendStringWithColor(
                viewMapper.mapToInstalledText(),
                viewMapper.greenColor,
                INFO_DIALOG_NEW_LINES
            )
        } else {
            spannableStringBuilder.appendStringWithColor(
                viewMapper.mapToNotInstalledText(),
                viewMapper.redColor,
                INFO_DIALOG_NEW_LINES
            )
        }

        // The description follows the date and install state with no color of its own.
        spannableStringBuilder.append(
            vehicleSoftwareUpdateItem.description
        )

        return spannableStringBuilder
    }

    fun setLeafPageStatus(updateInformation: VehicleSoftwareUpdateInformation?) {
        val updatesAvailable = updateInformation.hasUpdates()

        val status = if (updatesAvailable) {
            viewMapper.mapToStatusUpdatesAvailable()
        } else {
            viewMapper.mapToStatusNoUpdates()
        }

        val statusLineConfig = StatusLineConfig(
            textPrimary = status,
            textSecondary = viewMapper.getLastUpdatedTime(updateInformation?.lastSynchronization?.time),
            isWarning = updatesAvailable,
            action = StatusLineConfig.Action.Next {
                // The Next action opens the explanation page, passing true, whether or not updates
                // exist.
                commandQueue.send(Command.Navigation.LeafPage.RemoteSoftwareUpdateExplanation(true))
            }
        )

        setupStatusLine(config = statusLineConfig)
    }

    fun showInfoDialog(vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem) {
        commandQueue.send(
            Command.PopUp.Info(
                title = vehicleSoftwareUpdateItem.title,
                text = buildSpannableString(vehicleSoftwareUpdateItem)
            )
        )
    }

    companion object {
        const val INFO_DIALOG_NEW_LINES = 2
    }
}
