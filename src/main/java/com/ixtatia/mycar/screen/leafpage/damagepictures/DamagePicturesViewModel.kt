/*
 * Drives the damage pictures screen. It either shows pictures already on disk or starts a
 * background download, then updates the screen as progress, success or failure is reported.
 * fetchOrDisplayImages must be called first, because it sets metadata and the decode-failure
 * callback that the later methods read. Downloads run through WorkManager under one unique name
 * with the KEEP policy, so a request made while that work already exists is ignored. Results reach
 * the screen through viewState (picture list and error) and the status line, and navigation goes
 * through commandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.damagepictures.backgroundwork.DamagePicturesDownloadWorker
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.FileMetadata
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.shared.helper.MyCarProvider
import java.util.concurrent.TimeUnit

class DamagePicturesViewModel(
    myCarProvider: MyCarProvider,
    private val viewMapper: DamagePicturesViewMapper,
    private val damagePicturesHelper: DamagePicturesHelper,
    private val workManager: WorkManager
) : BaseDialogViewModel(myCarProvider) {

    companion object {
        const val DOWNLOAD_WORK_NAME: String = "damagePicturesDownloadWorker"
        /**
         * Number of days pictures stay available after creation; onDownloadSucceeded subtracts
         * their age from it.
         */
        const val DOWNLOAD_DAYS_AVAILABILITY: Int = 30
    }

    /**
     * Status of the unique download work, for observers to follow its progress.
     */
    val workLiveData: LiveData<List<WorkInfo>> = workManager.getWorkInfosForUniqueWorkLiveData(DOWNLOAD_WORK_NAME)
    val viewState: MutableLiveData<DamagePicturesViewState> = MutableLiveData(DamagePicturesViewState())
    val clickItemListener: IRecyclerItemClickListener = object : IRecyclerItemClickListener {
        override fun onClick(item: BaseRecyclerItem) {
            if (item !is DamagePictureItem) return
            viewState.value?.pictures?.let {
                // Opens the gallery at the clicked picture; indexOf gives -1 when the item is not
                // in the list.
                commandQueue.send(Command.Navigation.LeafPage.DamagePicturesGallery(true, it, it.indexOf(item)))
            }
        }
    }

    /**
     * Set by fetchOrDisplayImages; reading it earlier throws because it is lateinit.
     */
    lateinit var metadata: FileMetadata
    private lateinit var onDecodeFailure: () -> Unit

    /**
     * No vehicle status ever blocks this screen.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }

    fun fetchOrDisplayImages(fileMetadata: FileMetadata, onFailure: () -> Unit) {
        metadata = fileMetadata
        onDecodeFailure = onFailure
        val arePicturesReady: Boolean = damagePicturesHelper.arePicturesReady(metadata.fileName)
        // Skips the download when pictures for this file name are already on disk.
        if (arePicturesReady) onDownloadSucceeded() else downloadImages()
    }

    private fun downloadImages() {
        val isConnectedToNetwork: Boolean = damagePicturesHelper.isConnectedToNetwork()
        if (!isConnectedToNetwork) {
            // Being offline is shown as a download failure, whose button calls downloadImages
            // again.
            onDownloadFailed("failureDownload")
            return
        }
        // Without a vehicle number, nothing is enqueued and no error is shown.
        val vin: String = getVehicleNumber() ?: return
        // A fresh state clears earlier pictures and errors before the new download.
        viewState.value = DamagePicturesViewState()
        val qrCode: String? = damagePicturesHelper.getQrCode(vin)
        if (qrCode == null) {
            // A missing QR code is reported as a decode failure, whose button drops the code and
            // closes the page.
            onDownloadFailed("failureDecode")
            return
        }
        val data: Data = workDataOf(
            "qrCodeKey" to qrCode,
            "fileName" to metadata.fileName,
            "urlToDownload" to metadata.url,
            "fileSize" to metadata.sizeInMB
        )
        // Runs only while connected and retries with exponential backoff that starts at 10
        // seconds.
        val workRequest = OneTimeWorkRequestBuilder<DamagePicturesDownloadWorker>()
            .setInputData(data)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
            .build()
        workManager.enqueueUniqueWork(DOWNLOAD_WORK_NAME, ExistingWorkPolicy.KEEP, workRequest)
    }

    private fun displayImages() {
        // Builds one item per file in the pictures directory; listFiles returns null when the
        // directory is missing or unreadable, and then the state is left as it is.
        val pictures: List<DamagePictureItem>? = damagePicturesHelper.getPicturesDirectory(metadata.fileName)
            .listFiles()
            ?.map { DamagePictureItem(it.name, Uri.fromFile(it)) }

        pictures ?: return

        // Changes the current state in place and assigns it again so observers are notified.
        viewState.value = viewState.value?.apply {
            error = null
            this.pictures.clear()
            this.pictures.addAll(pictures)
        }
    }

    fun onDownloadProgress(progressStage: String, progressValue: String) {
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.getProgressStageDownloading(),
                isPending = true
            )
        )
        // From the decode stage onward, whatever pictures are already on disk are shown while
        // progress continues.
        if (progressStage == "progressDecode") displayImages()
    }

    fun onDownloadSucceeded() {
        val arePicturesReady: Boolean = damagePicturesHelper.arePicturesReady(metadata.fileName)
        // Does nothing if the pictures are not on disk.
        if (!arePicturesReady) return
        val date = viewMapper.parseDateFromServer(metadata.timestampCreated)
        val timestampCreatedMillis: Long = date.time
        val currentTimestampMillis: Long = System.currentTimeMillis()
        // Example: created 12.5 days ago, toDays truncates to 12, so daysLeft is 18. From 30 days
        // old, daysLeft is 0 or less and the less-than-a-day title is used.
        val daysOld: Int = TimeUnit.MILLISECONDS.toDays(currentTimestampMillis - timestampCreatedMillis).toInt()
        val daysLeft: Int = DOWNLOAD_DAYS_AVAILABILITY - daysOld
        setupStatusLine(
            StatusLineConfig(
                textPrimary =
                if (daysLeft > 0) viewMapper.statusTitleManyDays(daysLeft) else viewMapper.statusTitleLessThanDay(),
                textSecondary = viewMapper.mapLastUpdate(timestampCreatedMillis),
                action = StatusLineConfig.Action.Info(
                    title = viewMapper.mapDialogTitle(),
                    content = viewMapper.mapDialogSubtitle()
                )
            )
        )
        displayImages()
    }

    fun onDownloadFailed(failStage: String) {
        hideStatusLine()
        // Downloaded files are deleted before the error is shown.
        damagePicturesHelper.cleanBaseDirectory()
        viewState.value = viewState.value?.apply {
            error = getErrorTexts(failStage).let { (title, subTitle, button) ->
                ErrorConfig(
                    title = title,
                    description = subTitle,
                    buttonLabel = button,
                    buttonCallback = {
                        if ("failureDecode" == failStage) {
                            // Decode failure: drops the stored QR code, closes the page and runs
                            // the caller's callback. Any other failure retries the download.
                            val vin: String = getVehicleNumber() ?: return@ErrorConfig
                            damagePicturesHelper.delQrCode(vin)
                            commandQueue.send(Command.Navigation.CloseLeafPage())
                            onDecodeFailure()
                        } else downloadImages()
                    }
                )
            }
        }
    }

    /**
     * Only "failureDecode" gets the decoding texts; every other stage, including
     * "failureDownload", gets the downloading texts.
     */
    private fun getErrorTexts(failStage: String): Triple<String, String, String>  = when (failStage) {
        "failureDecode" ->
            Triple(
                viewMapper.getFailDecodingTitle(),
                viewMapper.getFailDecodingMessage(),
                viewMapper.getFailDecodingButton()
            )
        else ->
            Triple(
                viewMapper.getFailDownloadingTitle(),
                viewMapper.getFailDownloadingMessage(),
                viewMapper.getFailDownloadingButton()
            )
    }
}
