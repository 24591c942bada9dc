/*
 * Supplies the violations layout and a Koin view model to BaseGeofencingFragment. After the base
 * view setup, it calls setTags and passes the root view and the violations RecyclerView to
 * setBottomSheetObserver.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violations

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentViolationsListBinding
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Lists the violations of the selected vehicle's areas.
 */
class ViolationsListFragment : BaseGeofencingFragment<FragmentViolationsListBinding, ViolationsListViewModel>() {

    override fun getLayoutRes() = R.layout.fragment_violations_list

    /**
     * Koin resolves the view model with this fragment as owner.
     */
    override fun createViewModel(): ViolationsListViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTags(view)
        setBottomSheetObserver(view, view.findViewById<RecyclerView>(R.id.recycler_gf_violations))
    }
}
