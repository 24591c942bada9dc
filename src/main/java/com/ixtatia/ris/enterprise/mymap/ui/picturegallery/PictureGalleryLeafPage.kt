/*
 * Shows a swipeable gallery of pictures in a leaf page whose layout is bound to a
 * PictureGalleryViewModel. newInstance stores the picture URLs and a starting index in the
 * fragment arguments. createContentView reads them back into the view model, which builds the
 * carousel items and holds the selected index. After the first layout, the page indicator is
 * attached to the carousel and moved to that index.
 */
package com.ixtatia.ris.enterprise.mymap.ui.picturegallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpagePictureGalleryBinding
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PictureItem
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView
import org.koin.android.viewmodel.ext.android.getViewModel

class PictureGalleryLeafPage : LeafPage() {

    private val pictureGalleryViewModel: PictureGalleryViewModel by lazy {
        getViewModel<PictureGalleryViewModel>()
    }
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding =
            LeafpagePictureGalleryBinding.inflate(inflater, container, false)
        dataBinding.viewModel = pictureGalleryViewModel
        dataBinding.lifecycleOwner = viewLifecycleOwner
        val root = dataBinding.root

        // If the URL list is missing, the view model's items stay unchanged. The index is still
        // read whenever arguments exist, and getInt yields 0 when its key is absent.
        arguments?.getStringArrayList(ARG_PICTURE_URLS)?.let { pictureGalleryViewModel.update(it) }
        arguments?.let {
            val selectedIndex = it.getInt(ARG_SELECTED_INDEX)
            pictureGalleryViewModel.selectedIndex.value = selectedIndex
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting delays the lookups until after the current layout pass, once the bound carousel
        // is attached. The indicator is then told the starting index directly from the view model.
        view.post {
            requireView().findViewById<PageIndicatorView>(R.id.vp_indicator)?.apply {
                setRecyclerView(requireView().findViewById<HorizontalCarouselRecyclerView>(R.id.carousel))
            }
            requireView().findViewById<PageIndicatorView>(R.id.vp_indicator)?.onPageSelected(pictureGalleryViewModel.selectedIndex.value)
        }
    }

    companion object {
        private const val ARG_PICTURE_URLS = "ars.pictureUrls"
        private const val ARG_SELECTED_INDEX = "ars.selectedIndex"

        fun newInstance(pictures: List<PictureItem>, selectedIndex: Int = 0): PictureGalleryLeafPage {
            return PictureGalleryLeafPage().apply {
                val args = Bundle().apply {
                    // Only the URL strings go into the Bundle, and the view model rebuilds its own
                    // items from them. For example, three pictures with selectedIndex 2 open on
                    // the third picture.
                    val pictureUrls = ArrayList(pictures.map { it.pictureUrl.value })
                    putStringArrayList(ARG_PICTURE_URLS, pictureUrls)
                    putInt(ARG_SELECTED_INDEX, selectedIndex)
                }
                arguments = args
            }
        }
    }
}
