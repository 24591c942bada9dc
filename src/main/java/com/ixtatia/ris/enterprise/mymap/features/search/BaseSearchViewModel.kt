/*
 * Holds the search-screen state shared by the search view models: LiveData flags and a places list
 * that the UI observes. Default rows (device location, vehicle location, history and predictive
 * suggestions) go through addItemInitial, which also records them in initialList so startSearching
 * can strip them once a query begins. Each text change cancels the previous request, puts a
 * loading row at the top of the list and starts a debounced coroutine. That coroutine reports an
 * offline error, runs a what3words lookup or runs a general auto-suggestion request. Results pass
 * through handleResponse, which replaces the list with items built by the subclass. searchJob is
 * shared by these steps so that results from an outdated request are dropped.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.features.search.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionQuery
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.features.search.model.SearchApi
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem
import com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination
import com.ixtatia.ris.enterprise.mymap.ui.items.toPoiDetail
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback

import java.util.ArrayList
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * [BaseSearchViewModel] contains the common search behavior of the search view models
 *
 * @param context Context
 * @param addressRepository AddressRepository
 * @param searchHistoryRepository SearchHistoryRepository
 * @param predictiveNavigationClusterProvider PredictiveNavigationClusterProvider
 * @param apiRepository SearchApi
 * @param locationProvider LocationProvider
 * @param vehicleDataProvider VehicleDataProvider
 */
@Suppress("LongParameterList")
abstract class BaseSearchViewModel(
    private val context: Context,
    internal val addressRepository: AddressRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    internal val predictiveNavigationClusterProvider: PredictiveNavigationClusterProvider,
    internal val apiRepository: SearchApi,
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider
) : ViewModel(), ViewModelScope, KoinComponent {

    /**
     * Injected lazily by Koin. onSearchTextChanged checks isInitialized() before it reads
     * myMap.currentCenter.
     */
    protected val mapManager: MapManager by inject()
    protected val navigator: MapNavigator by inject()
    /**
     * Mirrors every default row added through addItemInitial, so that startSearching can remove
     * exactly those rows from placesList when typing starts.
     */
    protected val initialList = ArrayList<MultipleRecyclerItem>()
    val isClearVisible = NonNullableLiveData(false)
    val isRouteVisible = NonNullableLiveData(false)
    val isBackVisible = MutableLiveData(false)
    open var currentScreenState = BottomSheetState.COLLAPSED
    val searchText = NonNullableLiveData("")
    val placesList = MutableLiveArrayList<MultipleRecyclerItem>()
    var eventShowApiError = MutableLiveData(false)
    var searchScrollToTopEvent = MutableLiveEvent<Unit>()
    val poiCategoryButtons = MutableLiveArrayList<MultipleRecyclerItem>()
    val isCategoryListVisible = MutableLiveData(false)
    val isCategoryVisible = MutableLiveData(false)
    val appendTextEvent = MutableLiveEvent<String>()
    /**
     * The most recent debounced request. Each new keystroke cancels it and replaces it.
     * handleResponse and the auto-suggestion callback compare against it to discard results that
     * are cancelled or out of date.
     */
    private var searchJob: Job? = null
    private val titleLastDestination = TitleLastDestination()
    /**
     * Tracks the history rows currently shown, so refreshHistoryLocations can remove exactly those
     * rows before it reloads them.
     */
    private val historyLocations = mutableListOf<MultipleRecyclerItem>()

    /**
     * The base version only scrolls to the top and empties the list. Subclasses override it to
     * rebuild the default rows.
     */
    open fun addPlacesList() {
        searchScrollToTopEvent.sendEvent(Unit)
        placesList.clearAndDispatch()
    }

    /**
     * Besides clearing the query, this expands the bottom sheet so the default rows are visible
     * again.
     */
    fun onClearClicked() {
        reset()
        navigator.expandBottomSheet()
    }

    /**
     * postValue applies the empty text asynchronously. The pending request is cancelled right
     * away, so a result that arrives later fails the cancellation check in handleResponse.
     */
    fun reset() {
        searchJob?.cancel()
        searchText.postValue("")
    }

    open fun onBackClicked() {
        searchJob?.cancel()
        searchText.postValue("")
        isBackVisible.postValue(false)
        navigator.closeKeyboard()
        navigator.expandOnGoingParkingToast()
    }

    /**
     * Each call clears the error flag and cancels the previous request before anything else, so
     * only the latest input can produce results.
     */
    open fun onSearchTextChanged(searchInput: CharSequence?) {
        eventShowApiError.value = false
        searchJob?.cancel()

        // The loading row is inserted only when index 0 is not already a LoadingItem. For example,
        // typing "a" then "ab" adds one spinner on the first call and skips it on the second.
        if (placesList.value.isEmpty() || placesList.value[0] !is LoadingItem) {
            placesList.addAndDispatch(0, LoadingItem())
            searchScrollToTopEvent.sendEvent(Unit)
        }

        // An empty or null input, or a map that is not ready, skips the request. In that case the
        // Clear button shows only when Back is hidden, and the list is reset through
        // addPlacesList.
        if (mapManager.isInitialized() && searchInput != null && searchInput.isNotEmpty()) {
            val currentCenter = mapManager.myMap.currentCenter
            isClearVisible.postValue(true)
            startSearching()
            searchJob = createRequestJob(
                AutoSuggestionQuery(
                    currentCenter.latitude, currentCenter.longitude, searchInput.toString()
                )
            )
            searchJob?.start()
        } else {
            isClearVisible.postValue(isBackVisible.value != true)
            addPlacesList()
        }
    }

    open fun startSearching() {
        // The backing list is mutated directly, so dispatchChange is needed afterwards to notify
        // observers.
        placesList.value.removeAll(initialList)
        placesList.dispatchChange()
    }

    /**
     * Adds nothing when the location provider has no current value yet.
     */
    protected fun addDeviceLocation() {
        val location = locationProvider.currentLocation.value
        location?.run {
            val coordinate = GeoCoordinate(this.latitude, this.longitude)
            val item = PlacesViewItem(
                R.drawable.ic_my_location,
                addressRepository,
                context.getString(R.string.my_location),
                null,
                coordinate,
                false,
                true
            )
            // The click handler is assigned after construction because the lambda has to refer to
            // the item itself.
            item.clicked = {
                onDeviceItemClicked(item.toPoiDetail())
            }

            addItemInitial(item)
        }
    }

    protected fun addVehicleLocation() {
        val vehicleLocation = vehicleDataProvider.vehicleData.value
        vehicleLocation?.run {
            // The license plate is shown only when a vehicle is selected and loadVehicleByVin
            // returns a vehicle. Otherwise additionalInfo is null.
            val selectedVin: String? = MBCarKit.selectedFinOrVin()
            val item = PlacesViewItem(
                R.drawable.ic_car_icon,
                addressRepository,
                context.getString(R.string.vehicle_location),
                null,
                this.coordinate,
                false,
                true,
                additionalInfo = selectedVin?.let { MBCarKit.loadVehicleByVin(it)?.licensePlate }
            )
            item.clicked = {
                onVehicleItemClicked(item.toPoiDetail(), this.updatedAt)
            }

            addItemInitial(item)
        }
    }

    /**
     * An empty history adds nothing, not even the "last destination" title.
     */
    protected fun addHistoryLocations(loadHistory: List<PoiDetail>) {
        if (loadHistory.isNotEmpty()) {
            addItemInitial(titleLastDestination)
            loadHistory.forEach { detail ->
                PlacesViewItem(
                    imageRes = R.drawable.ic_time_history,
                    addressRepository = addressRepository,
                    placeName = detail.name,
                    placeAddress = detail.address,
                    geoCoordinate = detail.coordinate,
                    swipeDelete = {
                        deleteLocationHistory(detail)
                    },
                    clicked = {
                        onLocationItemClicked(detail)
                    }
                ).also {
                    // Each history row is added to both initialList and historyLocations, so it is
                    // stripped on search and replaced on refresh.
                    addItemInitial(it)
                    historyLocations.add(it)
                }
            }
        }
    }

    fun refreshHistoryLocations() {
        // Returns early when neither the title nor any history row was ever added, so a screen
        // that never showed history does not start showing it.
        if (initialList.indexOf(titleLastDestination) < 0 && historyLocations.size == 0) {
            return
        }
        // The old rows are removed before reloading so the refresh does not duplicate them. If the
        // reloaded history is empty, only the removal takes effect.
        removeTitleLastDestination()
        historyLocations.forEach { item ->
            removeItemInitial(item)
        }
        historyLocations.clear()
        val loadHistory = searchHistoryRepository.loadHistory()
        addHistoryLocations(loadHistory)
    }

    private fun removeTitleLastDestination() {
        placesList.removeAndDispatch(titleLastDestination)
    }

    /**
     * Only PlacesViewItem rows that carry a swipeDelete callback can be swiped. These are the
     * history and predictive rows.
     */
    fun getSwipeDeleteTouchHelper(): ItemTouchHelper {
        return ItemTouchHelper(object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The cast depends on getMovementFlags having allowed swiping only for
                // PlacesViewItem rows.
                val item = placesList.value[viewHolder.adapterPosition] as PlacesViewItem
                // First runs the row's own delete callback against its data source, then removes
                // the row from the visible list.
                item.swipeDelete?.invoke()
                placesList.removeAndDispatch(item)
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                return if (placesList.value[viewHolder.adapterPosition] is PlacesViewItem) {
                    if ((placesList.value[viewHolder.adapterPosition] as PlacesViewItem).swipeDelete != null) {
                        super.getMovementFlags(recyclerView, viewHolder)
                    } else {
                        // ACTION_STATE_IDLE is 0. As movement flags, it means the row can be
                        // neither dragged nor swiped.
                        ItemTouchHelper.ACTION_STATE_IDLE
                    }
                } else {
                    ItemTouchHelper.ACTION_STATE_IDLE
                }
            }
        })
    }

    /**
     * Reloads the history after the delete. The title row is removed only when the last entry is
     * gone.
     */
    internal fun deleteLocationHistory(poiDetail: PoiDetail) {
        searchHistoryRepository.deleteData(poiDetail)
        val isEmpty = searchHistoryRepository.loadHistory().isEmpty()

        if (isEmpty)
            removeTitleLastDestination()
    }

    /**
     * Rows are added only when the task completes. Swiping deletes a row from the predictive
     * provider, and clicking passes saveHistory = false so the suggestion is not stored as
     * history.
     */
    protected fun addPredictiveNavigationLocations(locationTask: FutureTask<List<PoiDetail>, Any?>) {
        locationTask.onComplete { locationsList ->
            locationsList.forEach { detail ->
                PlacesViewItem(
                    imageRes = R.drawable.ic_navigation_suggestion,
                    addressRepository = addressRepository,
                    placeName = detail.name,
                    placeAddress = detail.address,
                    geoCoordinate = detail.coordinate,
                    swipeDelete = {
                        predictiveNavigationClusterProvider.deleteData(detail)
                    },
                    clicked = {
                        onLocationItemClicked(detail, false)
                    }
                ).also {
                    addItemInitial(it)
                }
            }
        }
    }

    protected fun autoFillSearchText(text: String) {
        appendTextEvent.sendEvent(text)
    }

    /**
     * Adds the row to both placesList and initialList so the two stay in step. Remove rows through
     * removeItemInitial for the same reason.
     */
    protected fun addItemInitial(item: MultipleRecyclerItem) {
        placesList.addAndDispatch(item)
        initialList.add(item)
    }

    protected fun removeItemInitial(item: MultipleRecyclerItem) {
        placesList.removeAndDispatch(item)
        initialList.remove(item)
    }

    /**
     * Creates the list item shown for an auto suggestion result
     *
     * */
    abstract fun createResultItem(result: AutoSuggestionResult): MultipleRecyclerItem

    /**
     * Waits DEBOUNCE_REQUEST ms before doing anything. A keystroke during that wait cancels this
     * job, so no request is sent for intermediate input.
     */
    private fun createRequestJob(autoSuggestion: AutoSuggestionQuery): Job {
        return launch {
            delay(DEBOUNCE_REQUEST)
            when {
                !isConnectedToNetwork() -> {
                    // When offline, the error flag is raised and no request is made.
                    eventShowApiError.value = true
                }
                // The what3words lookup runs only when the map supports it and the text matches
                // REGEX_PATTERN. Cancellation yields no UI change.
                mapManager.isW3wSupported && isW3wRequest(autoSuggestion.text) -> {
                    resultOf { apiRepository.getWhat3WordsAutoSearchSuggestion(autoSuggestion) }.apply {
                        when (this) {
                            is OnSuccess -> handleResponse(this.get())
                            is OnError -> handleError(this.exception)
                            // A cancelled suggestion request shows nothing.
                            is OnCancelException -> Unit
                        }
                    }
                }
                else -> {
                    // Captures this job so the callback, which may arrive after newer keystrokes
                    // have replaced searchJob, delivers results only if this job is still the
                    // current one.
                    val requestJob = coroutineContext[Job]
                    // The general auto-suggestion request runs on Dispatchers.IO as a child of the
                    // request job.
                    launch(Dispatchers.IO) {
                        apiRepository.getAutoSearchSuggestion(autoSuggestion) { result ->
                            if (requestJob === searchJob) handleHereMapAutoSearchResponse()(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Verify if a device is connected to network
     *
     * @return `true` if is connected to network , `false` otherwise
     */
    internal fun isConnectedToNetwork(): Boolean {
        return context.isConnectedToInternet()
    }

    /**
     * Verify the source of the autosuggestion query
     *
     * @return `true` Source is what3words , `false` otherwise
     */
    internal fun isW3wRequest(text: String): Boolean {
        // The pattern is anchored at both ends, so the whole text must match. For example,
        // "index.home.raft" matches. "index.home" fails because it has only two segments, and
        // "1ndex.home.raft" fails because digits are excluded.
        return Pattern.compile(REGEX_PATTERN).matcher(text).find()
    }

    /**
     * HERE Maps auto suggestion success lambda
     * Passes the Here Maps auto search suggestion response list to [handleResponse].
     *
     * @return the response callback
     */
    internal fun handleHereMapAutoSearchResponse(): ((List<AutoSuggestionResult>) -> Unit) = { handleResponse(it) }

    /**
     * Handler for auto search suggestion response list.
     * Is called in case of success autosuggestion.
     *
     * @return Unit
     */
    internal fun handleResponse(response: List<AutoSuggestionResult>) {
        // Drops results that belong to a cancelled request.
        if (searchJob?.isCancelled == true) return

        // An empty response is treated as an error. The list is left unchanged.
        if (response.isEmpty()) {
            eventShowApiError.postValue(true)
            return
        }

        placesList.clearAndDispatch()
        // Drops results whose type is "category" or "chain", ignoring case, and builds the rest
        // through the subclass. For example, types "place", "Category" and "chain" leave one item.
        // If every result is filtered out, the list ends up empty while the error flag is cleared.
        val itemList = response.filterNot { it.resultType.equals("category", false) }
            .filterNot { it.resultType.equals("chain", false) }
            .map { createResultItem(it) }
        placesList.addAllAndDispatch(itemList)
        searchScrollToTopEvent.sendEvent(Unit)
        eventShowApiError.postValue(false)
    }

    /**
     * Failure handler for auto search suggestion response list.
     * Is called in case of any error resulting that does not contain a list of predictions/a success response from server.
     *
     * @return Unit
     */
    internal fun handleError(exception: Throwable) {
        // Falls back to a fixed message when the exception has none.
        MBLoggerKit.e(exception.message ?: "auto suggestion query failed", throwable = exception)
        // Uses the value setter rather than postValue, so this must run on the main thread.
        eventShowApiError.value = true
    }

    abstract fun onDeviceItemClicked(poiDetail: PoiDetail)

    /**
     * saveHistory defaults to true. The predictive suggestion rows pass false.
     */
    abstract fun onLocationItemClicked(
        poiDetail: PoiDetail,
        saveHistory: Boolean = true
    )

    /**
     * updatedAt comes from the vehicle data that produced the vehicle row.
     */
    abstract fun onVehicleItemClicked(poiDetail: PoiDetail, updatedAt: Long?)

    companion object {
        // The debounce delay, in milliseconds, between the last keystroke and the request being
        // sent.
        const val DEBOUNCE_REQUEST: Long = 500
        // Matches three runs of characters that exclude digits, whitespace and the listed
        // punctuation. The runs are separated by one of three dot characters and may be preceded
        // by slashes.
        private const val REGEX_PATTERN = "^/*[^0-9`~!@#$%^&*()+\\-_=\\[{\\}\\\\|'<,.>?/\";:£§º©®\\s]{1,}[・.。][^0-9`~!@#\$%^&*()+\\-_=\\[{\\}\\\\|'<,.>?/\";:£§º©®\\s]{1,}[・.。][^0-9`~!@#\$%^&*()+\\-_=\\[{\\}\\\\|'<,.>?/\";:£§º©®\\s]{1,}$"
    }
}
