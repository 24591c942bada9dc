/*
 * Obtains the MapViewModel bound to the given lifecycle owner through Koin's getViewModel,
 * forwarding the optional qualifier and parameter supplier; the result is typed only as the base
 * ViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MapViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(MapViewModel::class, qualifier, function)
    }
}
