/*
 * Lays out a two-column picture grid whose taps go to the view model's click listener. Each view
 * state fills the grid and its optional error block. The latest WorkInfo of the download work
 * becomes a progress, success or failure call on the view model. fetchOrDisplayImages runs last,
 * after both observers are registered, and gets the decode-failure callback passed to this dialog.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.damagepictures.backgroundwork.DamagePicturesDownloadWorker
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.FileMetadata
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.recyclerview.setBaseAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.setItems
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The damage pictures of one collision: downloaded, unpacked and decoded in the background, then
 * shown as a grid that opens the gallery. A failure shows its text and the button to retry, or to
 * scan the QR code again.
 */
class DamagePicturesDialog(
    private val fileMetadata: FileMetadata,
    private val onDecodeFailure: () -> Unit
) : BaseDialogFragment<DamagePicturesViewModel>() {

    override val titleRes = R.string.mystar_leafpage_damage_picture_transmission_title
    override val layoutRes = R.layout.dialog_damage_pictures

    override fun createViewModel() = getViewModel<DamagePicturesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pictureList = view.findViewById<RecyclerView>(R.id.rv_damage_pictures)
        // Two columns per row; item clicks go to viewModel.clickItemListener.
        pictureList.setBaseAdapter(GridLayoutManager(view.context, 2), viewModel.clickItemListener)

        viewModel.viewState.observeFilterNotNull(this) { state ->
            pictureList.setItems(state.pictures)
            val error = state.error
            // The error block is hidden whenever the state has no error; its texts and button are
            // rewritten only when there is one.
            requireView().findViewById<View>(R.id.layout_error).isVisible = error != null
            error?.let {
                requireView().findViewById<TextView>(R.id.txt_error_title).text = it.title
                requireView().findViewById<TextView>(R.id.txt_error_description).text = it.description
                requireView().findViewById<MBPrimaryButton>(R.id.btn_error).apply {
                    text = it.buttonLabel
                    // The listener is replaced on each state, so the button runs the callback of
                    // the latest error.
                    setOnClickListener { _ -> it.buttonCallback() }
                }
            }
        }
        // Only the last WorkInfo in the list is handled; an empty list does nothing.
        viewModel.workLiveData.observe(viewLifecycleOwner, Observer { infos -> infos.lastOrNull()?.let { onWorkInfo(it) } })

        viewModel.fetchOrDisplayImages(fileMetadata, onDecodeFailure)
    }

    /**
     * The worker reports its stage as the key of its progress and of its failure data.
     */
    private fun onWorkInfo(info: WorkInfo) {
        // States other than running, succeeded and failed, such as enqueued or cancelled, are
        // ignored.
        when (info.state) {
            // Stages are checked in download, extract, decode order. The first key found in the
            // progress data wins, and its value is passed on as text.
            WorkInfo.State.RUNNING -> PROGRESS_STAGES.firstOrNull { info.progress.keyValueMap.containsKey(it) }?.let { stage ->
                viewModel.onDownloadProgress(stage, info.progress.keyValueMap[stage].toString())
            }
            WorkInfo.State.SUCCEEDED -> viewModel.onDownloadSucceeded()
            WorkInfo.State.FAILED -> viewModel.onDownloadFailed(
                if (info.outputData.getBoolean(DamagePicturesDownloadWorker.FAILURE_DECODE, false)) {
                    DamagePicturesDownloadWorker.FAILURE_DECODE
                } else {
                    DamagePicturesDownloadWorker.FAILURE_DOWNLOAD
                }
            )
            else -> Unit
        }
    }

    companion object {
        private val PROGRESS_STAGES = listOf(
            DamagePicturesDownloadWorker.PROGRESS_DOWNLOAD,
            DamagePicturesDownloadWorker.PROGRESS_EXTRACT,
            DamagePicturesDownloadWorker.PROGRESS_DECODE
        )
    }
}
