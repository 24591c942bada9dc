/*
 * Shows the teenage or valet driving mode leaf page, chosen by the DrivingModeType that
 * newInstance puts in the fragment arguments. That type selects the title, the view model and the
 * large icon; any value other than TEENAGE, including a missing argument, falls back to valet. The
 * view model's view state drives the waves animation, the footnote, the image and a horizontal
 * carousel of info cards. Tapping a card opens a paged popup built from the view model's page
 * configs, starting at that card.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.appointments.adapter.CarouselLayoutManager
import com.ixtatia.mycar.screen.leafpage.drivingmode.info.DrivingModeInfoAdapter
import com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode.TeenageDrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode.ValetDrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogFragment
import kotlinx.android.synthetic.main.dialog_teenage_driving_mode.*
import org.koin.android.viewmodel.ext.android.getViewModel

class DrivingModeDialog :
    BaseButtonActionDialogFragment<DrivingModeViewModel>() {

    private var overlayLegalInfoTitle : Int? = null
    private var overlayLegalInfoText : Int? = null

    override val titleRes: Int get() = getLeafPageTitle()

    override fun getOverlayLegalInfoTitle(): Int? = overlayLegalInfoTitle

    override fun getOverlayLegalInfoText(): Int? = overlayLegalInfoText

    fun setOverlayLegalInfoText(overlayLegalInfoText: Int?) {
        this.overlayLegalInfoText = overlayLegalInfoText
    }

    override val layoutRes: Int get() = R.layout.dialog_teenage_driving_mode

    override fun createViewModel(): DrivingModeViewModel = getSpecificViewModel()

    private fun getLeafPageTitle(): Int {
        return if (DrivingModeType.TEENAGE == getDrivingModeType()) R.string.mystar_leafpage_teenage_driving_mode_title
        else R.string.mystar_leafpage_valet_driving_mode_title
    }

    /**
     * Both branches resolve through Koin's getViewModel, so the concrete view model type depends
     * only on the argument read at creation.
     */
    private fun getSpecificViewModel(): DrivingModeViewModel {
        return this.let {
            if (DrivingModeType.TEENAGE == getDrivingModeType()) it.getViewModel<TeenageDrivingModeViewModel>()
            else it.getViewModel<ValetDrivingModeViewModel>()
        }
    }

    private fun getDrivingModeType(): DrivingModeType? {
        // The safe cast returns null for a missing bundle, a missing key or a value of another
        // type.
        return arguments?.getSerializable(ARG_DRIVING_MODE) as? DrivingModeType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observeFilterNotNull(this) { data ->

            if (data.isActivated) diskWavesAnimation.start() else diskWavesAnimation.stop()

            // The footnote container is hidden for null or empty text.
            driving_mode_container_footnote.isVisible = !data.footnoteText.isNullOrEmpty()
            txt_footnote.text = data.footnoteText
            driving_mode_image.setImageResource(getDrivingModeIcon())
            adapter.submitList(data.drivingModeInfoList)
        }

        viewModel.showOnboardingPopup.observeFilterNotNull(this) { event ->
            event.getContentIfNotHandled()?.let {
                MBViewpagerDialogFragment.Builder().apply {
                    withPages(listOf(it))
                    withPositiveButton(it.positiveButtonText)
                }
                    .build()
                    .show(parentFragmentManager, null)
            }
        }

        // Cards are laid out by a carousel manager sized from the small margin and the screen
        // width in pixels.
        driving_mode_info_recycler.apply {
            layoutManager = CarouselLayoutManager(
                this@DrivingModeDialog.context,
                RecyclerView.HORIZONTAL,
                false,
                this@DrivingModeDialog.resources.getDimensionPixelSize(R.dimen.mb_margin_small),
                this@DrivingModeDialog.resources.displayMetrics.widthPixels,
                2
            )
            adapter = this@DrivingModeDialog.adapter
        }
    }

    /**
     * Created with the fragment, so the recycler and the view-state observer share one adapter
     * instance.
     */
    private val adapter = DrivingModeInfoAdapter {
            info -> openPopupDialog(info)
    }

    private fun openPopupDialog(drivingModeInfo: DrivingModeInfo) {
        // The pair holds the pages and the index to open at; a null index opens the first page,
        // and the first page's positive text labels a primary neutral button.
        val viewPagerConfig = viewModel.getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo)
        MBViewpagerDialogFragment.Builder().apply {
            withPages(viewPagerConfig.first, viewPagerConfig.second ?: 0)
            addNeutralButton(viewPagerConfig.first.first().positiveButtonText, DialogButtonStyle.PRIMARY)
        }
            .build()
            .show(parentFragmentManager, null)
    }

    private fun getDrivingModeIcon(): Int {
        return if (DrivingModeType.TEENAGE == getDrivingModeType()) R.drawable.ic_driving_mode_teenage_large
        else R.drawable.ic_driving_mode_valet_large
    }

    companion object {

        private const val ARG_DRIVING_MODE = "ARG_DRIVING_MODE"

        /**
         * The type is stored as a Serializable under ARG_DRIVING_MODE, the only key
         * getDrivingModeType reads.
         */
        fun newInstance(drivingModeType: DrivingModeType): DrivingModeDialog {
            return DrivingModeDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        ARG_DRIVING_MODE,
                        drivingModeType
                    )
                }
            }
        }
    }
}
