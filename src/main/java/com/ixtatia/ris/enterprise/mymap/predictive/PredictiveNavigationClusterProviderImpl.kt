/*
 * Turns recently stored vehicle destinations into predictive navigation suggestions, and deletes
 * them on request. getNavigationDestinations returns a task at once; a background coroutine then
 * reads recent destinations from Realm, groups them with PoiClusterCalculator and reverse-geocodes
 * each cluster center in parallel. Each geocoder callback writes its PoiDetail into the slot at
 * its cluster's index, and the task completes only after every lookup has resumed. deleteData
 * recomputes the same clusters and removes the stored destinations behind the one whose center
 * matches the given POI.
 */
package com.ixtatia.ris.enterprise.mymap.predictive

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.predictive.cluster.Cluster
import com.ixtatia.ris.enterprise.mymap.predictive.cluster.PoiClusterCalculator
import com.ixtatia.ris.enterprise.mymap.predictive.db.RealmUtil
import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination
import com.ixtatia.ris.enterprise.shared.extension.minusDays
import io.realm.Realm
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class PredictiveNavigationClusterProviderImpl(
    private val context: Context,
    private val geocoder: Geocoder
) : PredictiveNavigationClusterProvider {

    override fun getNavigationDestinations(): FutureTask<List<PoiDetail>, Any> {
        val task = TaskObject<List<PoiDetail>, Any>()
        // The caller gets the task before any database or geocoding work runs; the task completes
        // later, from inside buildPoiList.
        GlobalScope.launch {
            val dbPredictiveNavigationDestinations: Set<VehicleDestination> = retrieveFromDb()
            MBLoggerKit.d("Found ${dbPredictiveNavigationDestinations.size} stored destinations for predictive")

            val clusters = PoiClusterCalculator.clusterPois(dbPredictiveNavigationDestinations)
            MBLoggerKit.d("Aggregated ${clusters.size} relevant clusters for predictive")
            buildPoiList(task, clusters)
        }
        return task
    }

    override fun deleteData(poiDetail: PoiDetail) {
        val realm: Realm = RealmUtil(context).defaultInstance
        realm.executeTransaction {
            val dbPredictiveNavigationDestination = retrieveFromDb()
            // Clusters are rebuilt from current data and matched by exact equality of center
            // latitude and longitude, so the POI must carry the coordinate produced by clustering.
            val clusterToMerge: Cluster? =
                PoiClusterCalculator.clusterPois(dbPredictiveNavigationDestination)
                    .find { it.clusterCenterLocation?.latitude == poiDetail.coordinate.latitude && it.clusterCenterLocation?.longitude == poiDetail.coordinate.longitude }
            // findFirst removes at most one stored record per cluster position; a missing match is
            // skipped.
            clusterToMerge?.let { iCluster ->
                iCluster.positions?.forEach { position ->
                    val destination = realm.where(VehicleDestination::class.java)
                        .equalTo(PredictiveNavigationConfig.REALM_LATITUDE_FIELD_NAME, position.latitude)
                        .equalTo(PredictiveNavigationConfig.REALM_LONGITUDE_FIELD_NAME, position.longitude)
                        .findFirst()
                    destination?.deleteFromRealm()
                }
            }
        }
        realm.close()
    }

    internal suspend fun buildPoiList(
        task: TaskObject<List<PoiDetail>, Any>,
        clusterForView: List<Cluster>
    ) {
        // Completing with an empty list here keeps callers from waiting on a task that would
        // otherwise never finish.
        if (clusterForView.isEmpty()) {
            task.complete(listOf())
            return
        }

        // Results land by index, so the cluster order is kept whatever order the lookups finish
        // in. With three clusters and a failed second lookup, the list is [p0, null, p2] and [p0,
        // p2] is returned.
        val poiDetailsList = MutableList<PoiDetail?>(clusterForView.size) { null }
        val deferredQueue = ConcurrentLinkedQueue<Deferred<Unit>>()

        clusterForView.forEachIndexed { i, cluster ->
            val deferred: Deferred<Unit> = GlobalScope.async {
                getLocationInformation(cluster, poiDetailsList, i)
            }
            deferredQueue.add(deferred)
        }
        // Suspends until every lookup has resumed its continuation.
        deferredQueue.awaitAll()
        MBLoggerKit.d("Return ${poiDetailsList.filterNotNull()} POIs containing a valid address")
        task.complete(poiDetailsList.filterNotNull())
    }

    internal fun retrieveFromDb(): Set<VehicleDestination> {
        val realm: Realm = RealmUtil(context).defaultInstance
        // Keeps only destinations whose date is on or after the cutoff, now minus
        // TIME_RANGE_FOR_DESTINATIONS_DAYS days, in epoch milliseconds.
        val detectedDestinations = realm.where(VehicleDestination::class.java)
            .greaterThanOrEqualTo(
                PredictiveNavigationConfig.REALM_DATE_FIELD_NAME,
                Date().minusDays(PredictiveNavigationConfig.TIME_RANGE_FOR_DESTINATIONS_DAYS).time
            )
            .findAll()

        // copyFromRealm detaches the results, so they stay readable after the instance is closed
        // on the next line.
        val vehicleDestinations = realm.copyFromRealm(detectedDestinations).toSet()
        realm.close()
        return vehicleDestinations
    }

    /**
     * Bridges the callback-based geocoder into a suspend call; each branch resumes the
     * continuation once.
     */
    internal suspend fun getLocationInformation(
        cluster: Cluster,
        poiDetailsList: MutableList<PoiDetail?>,
        orderedPosition: Int
    ) = suspendCoroutine<Unit> { continuation ->
        val clusterCenters: GeoCoordinate? = cluster.clusterCenterLocation
        if (clusterCenters != null) {
            geocoder.reverseGeocode(
                GeoCoordinate(
                    clusterCenters.latitude,
                    clusterCenters.longitude
                ),
                handleReverseGeocodeResult(
                    cluster,
                    poiDetailsList,
                    orderedPosition,
                    continuation
                )
            )
        } else {
            // With no center, the slot stays null and the cluster is dropped from the result.
            continuation.resume(Unit)
        }
    }

    /**
     * Builds the geocoder callback; any result that is not an Address leaves the slot null but
     * still resumes, so awaitAll does not hang.
     */
    private fun handleReverseGeocodeResult(
        cluster: Cluster,
        poiDetailsList: MutableList<PoiDetail?>,
        orderedPosition: Int,
        continuation: Continuation<Unit>
    ): (Any?) -> Unit =
        { result ->
            if (result is Address) {
                val poiDetail = cluster.convertToPoiDetail(getPoiName(), result.getFormatted())
                if (poiDetail != null) {
                    poiDetailsList[orderedPosition] = poiDetail
                }
            }
            continuation.resume(Unit)
        }


    /**
     * Every suggestion shares the same localized name; only the formatted address differs.
     */
    private fun getPoiName(): String =
        context.getString(R.string.mystar_predictive_navigation_suggestion_text)
}
