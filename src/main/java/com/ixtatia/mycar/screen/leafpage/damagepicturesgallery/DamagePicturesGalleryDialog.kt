/*
 * Shows damage pictures in a dialog with a swipeable pager, a page indicator, a title and
 * subtitle, and a share button. The secondary constructor writes the picture list and the starting
 * index into the fragment arguments, and getters read them back on each access. onViewCreated
 * hides the scroll bar and divider and starts observing page titles before calling setup on the
 * view model. It then wires the share icon and finally builds the pager. Page changes reach the
 * view model through its onPageChangeListener, and sharing asks the view model for the current
 * picture's path.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import org.koin.android.viewmodel.ext.android.getViewModel

class DamagePicturesGalleryDialog() : BaseDialogFragment<DamagePicturesGalleryViewModel>() {

    // The pictures and the index are kept in the arguments, so a recreated dialog still has them.
    constructor(pictures: List<DamagePictureItem>, indexOfSelectedPicture: Int) : this() {
        arguments = Bundle().apply {
            putParcelableArrayList(ARG_PICTURES, ArrayList(pictures))
            putInt(ARG_INDEX_OF_SELECTED_PICTURE, indexOfSelectedPicture)
        }
    }

    /**
     * The arguments set by the list constructor are required here: requireArguments throws if no
     * arguments exist, and the !! throws if the pictures key is missing.
     */
    private val pictures get() = requireArguments().getParcelableArrayList<DamagePictureItem>(ARG_PICTURES)!!
    /**
     * getInt returns 0 for a missing key, so the first picture is selected by default.
     */
    private val indexOfSelectedPicture get() = requireArguments().getInt(ARG_INDEX_OF_SELECTED_PICTURE)

    override var hasGreyVisualArea = false
    override val layoutRes = R.layout.dialog_damage_pictures_gallery
    override val titleRes = R.string.mystar_leafpage_damage_picture_transmission_title

    override fun createViewModel() = getViewModel<DamagePicturesGalleryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ScrollView>(R.id.scroll_view).apply {
            setScrollBarSize(0)
        }
        requireView().findViewById<View>(R.id.img_divider).apply {
            visibility = View.GONE
        }
        // Each emission is split into a title and a subtitle, and the observer is registered
        // before setup runs.
        viewModel.pageTitles.observeFilterNotNull(this) { (title, subtitle) ->
            requireView().findViewById<MBSubtitle1TextView>(R.id.txt_title).apply {
                text = title
            }

            requireView().findViewById<MBSubtitle1TextView>(R.id.txt_subtitle).apply {
                text = subtitle
            }

            // A null subtitle makes the row INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            requireView().findViewById<MBSubtitle1TextView>(R.id.txt_subtitle).apply {
                visibility = if (subtitle == null) View.INVISIBLE else View.VISIBLE
            }
        }
        viewModel.setup(pictures, indexOfSelectedPicture)

        // The save icon slot is reused as a share button: it gets the share drawable and is made
        // visible.
        requireView().findViewById<ImageView>(R.id.btn_save_icon).apply {
            setSrcImageDrawable(R.drawable.ic_share_android)
            setOnClickListener {
                shareImage(it.context)
            }
            visibility = View.VISIBLE
        }

        setViewPager()
    }

    private fun setViewPager() {
        requireView().findViewById<ViewPager2>(R.id.vp_pictures_gallery).apply {
            adapter = DamagePicturesGalleryAdapter(pictures)
            // Registering this callback lets the view model track which page is selected as the
            // user swipes.
            registerOnPageChangeCallback(viewModel.onPageChangeListener)
            requireView().findViewById<PageIndicatorView>(R.id.vp_indicator).setViewPager(this)
            // The jump to the chosen index happens after the callback is registered, so moving to
            // index 2, for example, is reported to the view model.
            setCurrentItem(indexOfSelectedPicture)
        }

    }

    /**
     * Does nothing when the view model returns no selected picture path. Otherwise it hands that
     * path to ShareIntentHandler together with the clicked view's context.
     */
    internal fun shareImage(context: Context) {
        val selectedPicturePath = viewModel.getSelectedPicturePath()
        if (selectedPicturePath != null) {
            ShareIntentHandler.shareAsImage(
                context,
                selectedPicturePath
            )
        }
    }

    companion object {
        private const val ARG_PICTURES = "ARG_PICTURES"
        private const val ARG_INDEX_OF_SELECTED_PICTURE = "ARG_INDEX_OF_SELECTED_PICTURE"
    }
}
