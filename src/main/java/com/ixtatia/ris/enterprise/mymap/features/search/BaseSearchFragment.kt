/*
 * Runs a search screen inside a map bottom sheet. It binds a subclass-supplied view model to the
 * inflated layout and connects the search input to it. onCreate reads a one-shot reset flag, which
 * onCreateView applies by collapsing the sheet before restoring the sheet's expand state.
 * onViewCreated subscribes to view-model events and may focus the input. onStart attaches the
 * input listeners and, after a delay, the sheet-state observer; onStop removes them. Typed text
 * flows to the view model, while scroll and append-text events flow back to the list and the
 * input.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.utils.extensions.hideKeyboard
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentSearchBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicAnchorToTop
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import kotlinx.android.synthetic.main.fragment_search.*
import org.koin.android.ext.android.inject

abstract class BaseSearchFragment<T : BaseSearchViewModel> : Fragment() {

    companion object {
        /**
         * Milliseconds onStart waits before attaching the sheet observer and the focus listener;
         * both are skipped if the fragment is no longer resumed by then.
         */
        const val OBSERVE_ATTACHE_DELAY = 600L
        const val PLACES_LIST_DELAY = 500L
        const val SCROLL_DELAY = 50L
        /**
         * Argument key; when true, the next onCreateView collapses the sheet before applying the
         * stored state.
         */
        const val IS_RESET = "isReset"
    }

    /**
     * Lazy, so the subclass's injectSearchViewModel runs on first access rather than during
     * construction.
     */
    val searchViewModel: T by lazy { injectSearchViewModel() }

    /**
     * Read from the arguments in onCreate and reset to false once onCreateView has applied it.
     */
    private var isReset = false

    protected val navigator: MapNavigator by inject()

    protected var resultList: RecyclerView? = null

    var searchView: TextView? = null
    /**
     * Subclass-supplied; registered on the navigator's sheet state from the delayed block in
     * onStart and removed in onStop.
     */
    abstract val bottomSheetStateObserver: Observer<BottomSheetState>

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The shadow view is shown or hidden according to the list's scroll position on every
            // scroll callback.
            val scrollShadow = scroll_shadow
            recyclerView.toggleViewByScroll(scrollShadow)
        }
    }

    abstract fun injectSearchViewModel(): T

    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Each change forwards the whole current text, not just the edited part; the watcher
            // is only attached between onStart and onStop.
            searchViewModel.onSearchTextChanged(s)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isReset = it.getBoolean(IS_RESET, false)
            // The arguments are cleared so a recreated fragment restored with the same arguments
            // does not collapse the sheet again.
            arguments?.clear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchBinding.inflate(inflater, container, false)
        binding.viewModel = searchViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        resultList = binding.searchSuggestions
        resultList?.itemAnimator = DefaultItemAnimator()

        if (isReset) {
            searchViewModel.currentScreenState = BottomSheetState.COLLAPSED
            navigator.collapseBottomSheet()
            isReset = false
        }
        binding.root.setBottomSheetExpandState(searchViewModel.currentScreenState)
        resultList?.let {
            it.setBottomSheetDynamicAnchorToTop()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchView = search_input

        // The scroll to the top is posted SCROLL_DELAY ms later rather than run at once, while the
        // shadow is re-evaluated immediately.
        searchViewModel.searchScrollToTopEvent.observe(viewLifecycleOwner, Observer {
            resultList?.run {
                postDelayed({
                    smoothScrollToPosition(0)
                }, SCROLL_DELAY)
            }
            searchSuggestions.toggleViewByScroll(scroll_shadow)
        })

        subscribeToTextSet()

        // Focus the input only when the bottom sheet is expanded or half expanded
        if (navigator.bottomSheetState?.value != BottomSheetState.EXPANDED) {
            if (navigator.bottomSheetState?.value == BottomSheetState.HALF_EXPANDED) {
                search_input.requestFocus()
            }
        } else {
            search_input.requestFocus()
        }

        // Places load only when the list is empty, after PLACES_LIST_DELAY ms on the view's queue,
        // so a screen that already holds places does not reload them.
        if (searchViewModel.placesList.value.isEmpty()) {
            view.postDelayed({
                searchViewModel.addPlacesList()
            }, PLACES_LIST_DELAY)
        }

        searchSuggestions.addOnScrollListener(onScrollListener)

        category_search_recycler_view.also {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    private fun subscribeToTextSet() {
        // contentIfNotHandled yields each event's text at most once, so a recreated view does not
        // reapply an old event. Clearing and then appending replaces the whole input, and both
        // edits reach the text watcher if it is attached.
        searchViewModel.appendTextEvent.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let { text ->
                search_input.setText("")
                search_input.append(text)
                search_input.requestFocus()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        search_input?.apply {
            // A tap expands the sheet, collapses the parking toast, shows back and hides clear;
            // postValue applies the visibility changes asynchronously.
            setOnClickListener {
                navigator.expandBottomSheet()
                navigator.collapseOnGoingParkingToast()
                searchViewModel.isBackVisible.postValue(true)
                searchViewModel.isClearVisible.postValue(false)
            }

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    this@BaseSearchFragment.hideKeyboard()
                    true
                } else {
                    false
                }
            }
            postDelayed({
                // The observer is owned by the fragment, not by viewLifecycleOwner, so onStop must
                // remove it explicitly.
                if (isResumed) {
                    navigator.bottomSheetState?.observe(this@BaseSearchFragment, bottomSheetStateObserver)
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            // Gaining focus repeats the tap's expansion, but only when the sheet
                            // is not already expanded.
                            if (navigator.bottomSheetState?.value != BottomSheetState.EXPANDED) {
                                navigator.expandBottomSheet()
                                navigator.collapseOnGoingParkingToast()
                                searchViewModel.isBackVisible.postValue(true)
                                searchViewModel.isClearVisible.postValue(false)
                            }
                        }
                    }
                }
            }, OBSERVE_ATTACHE_DELAY)

            // The watcher is added on every onStart and removed in onStop, so it is never attached
            // twice.
            addTextChangedListener(textWatcher)
        }
    }

    override fun onStop() {
        super.onStop()
        // This undoes onStart; removing the observer is harmless if the delayed block never ran.
        navigator.bottomSheetState?.removeObserver(bottomSheetStateObserver)
        search_input.removeTextChangedListener(textWatcher)
        search_input.onFocusChangeListener = null
    }

    override fun onDestroyView() {
        searchSuggestions.removeOnScrollListener(onScrollListener)
        // The current query is stored in the view model before the view is torn down; it is null
        // if the input is already gone.
        searchViewModel.searchText.postValue(search_input?.text?.toString())
        super.onDestroyView()
    }

    fun hideKeyboard() {
        // The input's focus is dropped before the keyboard is hidden, so it does not stay focused.
        if (search_input.hasFocus()) {
            search_input.clearFocus()
        }
        hideKeyboard(search_input)
    }
}
