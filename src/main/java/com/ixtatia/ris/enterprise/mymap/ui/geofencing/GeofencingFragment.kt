/*
 * Geofence list screen: supplies its layout and a Koin-provided GeofencingViewModel to
 * BaseGeofencingFragment. Once the view is built, it calls the base setup helpers and re-renders
 * through updateUi whenever the helper's fencesList changes.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencing

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentGeofencingBinding
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment

import org.koin.android.viewmodel.ext.android.getViewModel

class GeofencingFragment : BaseGeofencingFragment<FragmentGeofencingBinding, GeofencingViewModel>() {

    override fun getLayoutRes() = R.layout.fragment_geofencing

    override fun createViewModel(): GeofencingViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setTags(view)
        // requireView() returns the same root that is passed in as view, since onCreateView has
        // already run.
        setBottomSheetObserver(view, requireView().findViewById<RecyclerView>(R.id.rv_areas))
        moveActionButtonsToHigherLayer(view)
        viewModel.geofencingHelper.fencesList.observe(viewLifecycleOwner, Observer { fences ->
            viewModel.updateUi(fences)
        })
    }
}
