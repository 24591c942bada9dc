/*
 * Keeps up to ten recently chosen places as one Gson-serialized JSON array under a single
 * SharedPreferences key. Each change reads the whole list, edits it in memory and writes it all
 * back. The synchronized methods stop two of these read-modify-write cycles on one instance from
 * interleaving. The stored list runs from oldest to newest, and loadHistory reverses it so callers
 * get the newest first.
 */
package com.ixtatia.ris.enterprise.mymap.persistence

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.persistence.model.PoiDetailDb
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchHistoryRepositoryImpl(context: Context) : SearchHistoryRepository {

    val settings: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Removes every key in this preferences file, which here means only the history entry.
     */
    override fun clear() {
        settings.edit().clear().apply()
    }

    @Synchronized
    override fun saveData(poiDetail: PoiDetail) {
        var history: List<PoiDetailDb> = getHistoryFromDb()
        //Remove previous entry with the same id.
        history = history.filter {
            it.id != poiDetail.id
        }
        //Remove previous entry with the same address, keeping what3words entries.
        history = history.filter {
            (it.id != null && it.id!!.startsWith(POI_ID_W3W)) || it.address != poiDetail.address
        }
        // In the address filter above, an entry whose id starts with "w3w:" survives even when its
        // address matches. Any other entry with an equal address is dropped, including one with a
        // null id.
        val editableHistory = history.toMutableList()
        editableHistory.add(mapAppModelToDbModel(poiDetail))
        // Dropping a single element is enough because each save leaves at most ten entries. With
        // ten old entries and a new id and address, the list grows to 11 and the oldest, at index
        // 0, is removed.
        if (editableHistory.size > MAX_SAVE_HISTORY_SIZE) {
            editableHistory.remove(editableHistory.first())
        }
        savePreferences(editableHistory)
    }


    @Synchronized
    override fun deleteData(poiDetail: PoiDetail) {
        // Removes every entry with the given id. If none match, the unchanged list is written
        // back.
        var history: List<PoiDetailDb> = getHistoryFromDb()
        //Remove previous entry with the same id.
        history = history.filter {
            it.id != poiDetail.id
        }
        savePreferences(history.toMutableList())
    }

    @Synchronized
    override fun loadHistory(): List<PoiDetail> {
        // asReversed gives a reversed view without copying, and map then builds the newest-first
        // list of domain objects.
        return getHistoryFromDb().asReversed().map { mapDbModelToAppModel(it) }
    }

    private fun savePreferences(history: MutableList<PoiDetailDb>) {
        val editor = settings.edit()
        editor.putString(PREFS_SEARCH_HISTORY, Gson().toJson(history)).apply()

    }

    private fun getHistoryFromDb(): MutableList<PoiDetailDb> {
        val type = object : TypeToken<MutableList<PoiDetailDb>>() {}.type
        // When nothing is stored, Gson returns null for the default empty string, so the elvis
        // operator supplies an empty list.
        return Gson().fromJson(settings.getString(PREFS_SEARCH_HISTORY, ""), type)
                ?: emptyList<PoiDetailDb>().toMutableList()


    }

    private fun mapDbModelToAppModel(dbPoiDetail: PoiDetailDb) =
            PoiDetail(dbPoiDetail.id, dbPoiDetail.name,
                    GeoCoordinate(dbPoiDetail.latitude, dbPoiDetail.longitude),
                    dbPoiDetail.category,
                    dbPoiDetail.address
            )

    /**
     * This and the mapper above convert between the GeoCoordinate held by PoiDetail and the
     * separate latitude and longitude fields stored in PoiDetailDb.
     */
    private fun mapAppModelToDbModel(poiDetail: PoiDetail) =
            PoiDetailDb(
                    poiDetail.id,
                    poiDetail.name,
                    poiDetail.coordinate.latitude,
                    poiDetail.coordinate.longitude,
                    poiDetail.category,
                    poiDetail.address
            )

    companion object {
        const val PREFS_NAME = "com.ixtatia.ris.enterprise.mymap.persistence.SearchSharedPreferneces"
        const val PREFS_SEARCH_HISTORY = "SearchHistory"
        const val MAX_SAVE_HISTORY_SIZE = 10
        private const val POI_ID_W3W = "w3w:"


    }


}
