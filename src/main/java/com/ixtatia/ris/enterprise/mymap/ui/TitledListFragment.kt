/*
 * Inflates the titled list layout through data binding and hands it the subclass's view model. The
 * view lifecycle owner lets the layout's LiveData bindings update while the view lives.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.settings.databinding.FragmentTitledListBinding

/**
 * Shows a [TitledListViewModel]: its title and its rows.
 */
abstract class TitledListFragment : Fragment() {

    abstract val titledListViewModel: TitledListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTitledListBinding.inflate(inflater, container, false).apply {
            viewModel = titledListViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
}
