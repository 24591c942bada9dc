/*
 * Supplies the details layout and a Koin view model to BaseGeofencingFragment, which does the
 * common setup. After that setup, onViewCreated also calls setTags on the view.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails

import android.os.Bundle
import android.view.View
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentGeofencingDetailsBinding
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Shows the selected area: its behaviour and switch, with edit and delete.
 */
class GeofencingDetailFragment : BaseGeofencingFragment<FragmentGeofencingDetailsBinding, GeofencingDetailViewModel>() {

    override fun getLayoutRes() = R.layout.fragment_geofencing_details

    /**
     * Koin's getViewModel uses this fragment as the owner, so the view model survives
     * configuration changes.
     */
    override fun createViewModel(): GeofencingDetailViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTags(view)
    }
}
