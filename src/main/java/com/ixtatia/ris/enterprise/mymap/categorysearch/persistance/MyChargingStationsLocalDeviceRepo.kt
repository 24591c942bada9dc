package com.ixtatia.ris.enterprise.mymap.categorysearch.persistance

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbcommonkit.extensions.replace
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay

/**
 * Keeps all stations as one JSON list under a single key, so every change reads and rewrites the
 * whole list.
 */
class MyChargingStationsLocalDeviceRepo(context: Context) : MyChargingStationRepo {
    private val sharedPreference = context.getSharedPreferences("MyChargingStationsLocal", Context.MODE_PRIVATE)
    override suspend fun getMyChargingStations(): List<MyChargingStation> {
        delay(SIMULATE_LOADING_DURATION)
        return getListFromDb()
    }
    override suspend fun saveOrUpdateNewChargingStation(newStation: MyChargingStation): MyChargingStation {
        delay(SIMULATE_LOADING_DURATION)
        val list = getListFromDb().toMutableList()

        // A station saved before keeps its id; a new one gets an id derived from its coordinate and name
        val stationToSave = newStation.id?.let { newStation } ?: newStation.copy(id = initHash().addHash(newStation.coordinate.latitude).addHash(newStation.coordinate.longitude).addHash(newStation.name).toString())

        // The entry with the same id is replaced, so an edited station stays one entry; a new
        // station at the same place and with the same name as a stored one replaces it.
        list.find { it.id == stationToSave.id }?.let {
            list.replace(it, stationToSave)
        } ?: list.add(stationToSave)

        setListToDb(list)
        return stationToSave
    }
    override suspend fun deleteMyChargingStation(removeStation: MyChargingStation) {
        delay(SIMULATE_LOADING_DURATION)
        val list = getListFromDb().toMutableList()
        // An unknown id leaves the list unchanged, though it is still written back.
        list.find { it.id == removeStation.id}?.let {
            list.remove(it)
        }
        setListToDb(list)
    }
    private fun getListFromDb(): List<MyChargingStation> {
        val listType = object : TypeToken<List<MyChargingStation>>() {}.type
        // A missing key returns an empty string, which Gson parses to null, so the fallback yields
        // an empty list instead of failing.
        return Gson().fromJson(sharedPreference.getString(LIST_KEY, ""), listType) ?: listOf()
    }
    private fun setListToDb(list: List<MyChargingStation>) {
        // commit() writes synchronously on the calling thread.
        sharedPreference.edit().putString(LIST_KEY, Gson().toJson(list)).commit()
    }
    companion object {
        private const val LIST_KEY = "key.myStationsList"
        private const val SIMULATE_LOADING_DURATION = 1000L
    }
}
