/*
 * Declares storage for chosen places, with entries saved or deleted one at a time, loaded as a
 * list, or cleared all at once.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail

interface SearchHistoryRepository {

    fun saveData(poiDetail: PoiDetail)

    fun loadHistory(): List<PoiDetail>

    fun clear()

    fun deleteData(poiDetail: PoiDetail)
}
