/*
 * Contract for loading predicted navigation destinations as points of interest and deleting one of
 * them.
 */
package com.ixtatia.ris.enterprise.mymap.features.predictive

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail

interface PredictiveNavigationClusterProvider {

    fun getNavigationDestinations(): FutureTask<List<PoiDetail>, Any>

    fun deleteData(poiDetail: PoiDetail)

}
