/*
 * Hosts the violation details screen, inflating fragment_violation_details through the base
 * fragment and taking its ViolationDetailsViewModel from Koin.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violationdetails

import android.os.Bundle
import android.view.View
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentViolationDetailsBinding
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import org.koin.android.viewmodel.ext.android.getViewModel

class ViolationDetailsFragment : BaseGeofencingFragment<FragmentViolationDetailsBinding, ViolationDetailsViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_violation_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the base fragment's helpers to the inflated view.
        setTags(view)
        moveActionButtonsToHigherLayer(view)
    }

    override fun createViewModel(): ViolationDetailsViewModel {
        return getViewModel()
    }
}
