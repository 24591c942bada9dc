/*
 * Shows the search screen for one route way point inside a bottom sheet. The way point index goes
 * from newInstance into the arguments, then into onCreate, and then to the view model when the
 * view is built. Building the view expands the sheet and sets the suggestion list as the sheet's
 * scrolling content. After that, the fragment copies each sheet state into the view model and
 * shows or hides the keyboard from it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.routesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ixtatia.mbappfamily.utils.extensions.showKeyboard
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchFragment
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentSearchBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import org.koin.android.viewmodel.ext.android.getViewModel

class RouteSearchFragment : BaseSearchFragment<RouteSearchViewModel>() {

  /**
   * Stays -1 when no index was passed.
   */
  private var clickedIndex: Int = -1

  // Shows the keyboard when the sheet is expanded with a focused search field, hides it otherwise
  private val observer by lazy{ Observer<BottomSheetState> {
    // State changes are ignored while the fragment is not resumed, so a fragment in the background
    // never shows or hides the keyboard.
    if(!isResumed){
      return@Observer
    }
    when (it) {
      BottomSheetState.EXPANDED -> if (searchView?.hasFocus() == true) {
        searchView?.showKeyboard()
      }
      else -> hideKeyboard()
    }
  } }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Missing arguments and a missing key both give -1.
    clickedIndex = arguments?.getInt(ARG_WAY_POINT_INDEX, -1) ?: -1
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentSearchBinding.inflate(inflater, container, false).apply {
      searchViewModel.wayPointIndex = clickedIndex

      viewModel = searchViewModel
      lifecycleOwner = viewLifecycleOwner
      resultList = searchSuggestions
      resultList?.itemAnimator = DefaultItemAnimator()
    }

    with(binding.root) {
      // EXPANDED is recorded first so that the expand state applied below matches the sheet being
      // expanded.
      searchViewModel.currentScreenState = BottomSheetState.EXPANDED
      navigator.expandBottomSheet()
      searchViewModel.isBackVisible.postValue(true)
      setBottomSheetExpandState(searchViewModel.currentScreenState)
      setBottomSheetScrollableContent(R.id.searchSuggestions)
    }
    return binding.root
  }

  private fun subscribeToBottomSheetState() {
    // Each non-null sheet state is copied to the view model, and the back control is kept visible.
    navigator.bottomSheetState?.observe(viewLifecycleOwner, Observer {
      it?.let {
        searchViewModel.currentScreenState = it
        searchViewModel.isBackVisible.postValue(true)
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    subscribeToBottomSheetState()
    view.setBottomSheetCollapseAnchor(
      resources.getDimensionPixelSize(R.dimen.search_bottom_sheet_anchor).toFloat()
    )
  }

  override fun injectSearchViewModel() = getViewModel<RouteSearchViewModel>()

  override val bottomSheetStateObserver get() = observer

  companion object {

    private const val ARG_WAY_POINT_INDEX = "arg.wayPointIndex"

    /**
     * The index is stored in the arguments bundle, which Android restores when it re-creates the
     * fragment.
     */
    fun newInstance(wayPointInfoIndex: Int) = RouteSearchFragment().apply {
      arguments = Bundle().apply {
        putInt(ARG_WAY_POINT_INDEX, wayPointInfoIndex)
      }
    }
  }
}
