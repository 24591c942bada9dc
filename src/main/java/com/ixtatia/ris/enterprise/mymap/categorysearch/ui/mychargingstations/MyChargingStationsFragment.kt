/*
 * Shows the user's charging stations in a bottom sheet. Creating the view binds the view model,
 * sets the sheet to collapsed and installs a sticky "add" button. Once the view exists, the
 * fragment starts loading data and watches the item list. Whenever the list size crosses the view
 * model's `maxItemCount`, it swaps the sticky bottom content between the add button and a "too
 * many stations" view. It also turns off marker clicks and long clicks through the shared
 * `MapFeatureSetup` flags.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationsBinding
import com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetActionButton
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel
import java.util.ArrayList

class MyChargingStationsFragment : Fragment(), OnRemoveFragmentEvent {

    private val myStationsViewModel by lazy {
        getViewModel<MyChargingStationsViewModel>()
    }

    /**
     * This is the list size from the previous emission. It lets `onChanged` react only when the
     * limit is crossed, not on every update.
     */
    private var itemCount = 0

    private val navigator by lazy { getKoin().rootScope.get<MapNavigator>() }

    /**
     * The view is inflated on first use and then kept. Later crossings of the limit reuse the same
     * instance instead of inflating it again.
     */
    private val toManyView by lazy {
        LayoutInflater.from(
            requireContext()
        ).inflate(R.layout.item_my_charging_station_to_many_stations, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyChargingStationsBinding.inflate(inflater, container, false).apply {
            viewModel = myStationsViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        binding.root.apply {
            // The add button is set up front. The observer only changes the sticky content when
            // the limit is crossed, so the first emission below the limit leaves this button in
            // place.
            setStickyAddButton(this)
            setBottomSheetExpandState(state = BottomSheetState.COLLAPSED)
            setBottomSheetScrollableContent(viewRes = R.id.itemList)
            setBottomSheetCollapseAnchor(R.dimen.my_charging_stations_bottom_sheet_anchor)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.itemList)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    // On every scroll event, the list toggles the shadow view according to its own
                    // scroll position.
                    requireView().findViewById<RecyclerView>(R.id.itemList)?.apply {
                        val shadow = requireView().findViewById<View>(R.id.scroll_shadow)
                        toggleViewByScroll(shadow)
                    }
                }
            })
        }

        // Posting to the view defers loading until the current message has been handled, so the
        // observer below is registered before the first result arrives.
        view.post { myStationsViewModel.loadData() }

        subscribeToItemList(view)
        setupMapFeatures()
    }

    private fun subscribeToItemList(view: View) {
        // Resetting to 0 means that the first emission is compared as if the list had been empty.
        itemCount = 0
        myStationsViewModel.items.observe(viewLifecycleOwner, object : Observer<ArrayList<MultipleRecyclerItem>> {
            override fun onChanged(list: ArrayList<MultipleRecyclerItem>) {
                // The checks only fire on a transition. With a limit of 5, going from 5 items to 4
                // puts the add button back, and going from 3 to 5 shows the too-many view. Going
                // from 6 to 7 does nothing.
                if (list.size < myStationsViewModel.maxItemCount && itemCount >= myStationsViewModel.maxItemCount) {
                    setStickyAddButton(view)
                } else if (list.size >= myStationsViewModel.maxItemCount && itemCount < myStationsViewModel.maxItemCount) {
                    navigator.setStickyBottomContent(toManyView)
                }
                itemCount = list.size
            }

        })
    }

    private fun setupMapFeatures() {
        MapFeatureSetup.let {
            it.isDeviceMarkerClickable = false
            it.isVehicleMarkerClickable = false
            it.isLongClickEnabled = false
        }
    }

    /**
     * Removal is forwarded to the view model, which decides what to clean up.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        myStationsViewModel.onRemove()
    }

    private fun setStickyAddButton(view: View) {
        val button = SimpleActionButtonConfig(
            textPrime = R.string.mystar_emsp_my_charging_stations_add,
            onClickPrim = { navigator.showMyChargingStationFormFragment() }
        )
        // The button is handed to the navigator with the view lifecycle owner, so it is tied to
        // this view's lifetime.
        view.setBottomSheetActionButton(button, navigator, viewLifecycleOwner)
    }

}
