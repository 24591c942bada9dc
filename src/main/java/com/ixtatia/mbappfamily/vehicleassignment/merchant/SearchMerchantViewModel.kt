/*
 * Runs a debounced merchant search and decides what the screen shows: progress, a result list, or
 * an empty state with fitting texts. Each text change clears the queued search and, for non-empty
 * text, posts a fetch after a delay. The fetch calls the interactor, and a generation counter lets
 * only the latest request's callbacks change state. Results are mapped into chooser items that
 * share one events object, and taps on them become dealer-action events carrying this screen's
 * finOrVin and dealerRole. The close, legal and error signals are one-shot events for the view.
 */
package com.ixtatia.mbappfamily.vehicleassignment.merchant

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ActionQueue
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.utils.SquashedLiveData
import com.ixtatia.mbappfamily.utils.extensions.createFromSource
import com.ixtatia.mbappfamily.utils.extensions.formatLatestPeriodForToday
import com.ixtatia.mbappfamily.vehicleassignment.merchant.interactor.MerchantSearchInteractor
import com.ixtatia.mbappfamily.vehicleassignment.merchant.item.MerchantChooserItem
import com.ixtatia.mbcarkit.business.model.merchants.Merchant
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

class SearchMerchantViewModel(
    val isRegistration: Boolean,
    private val finOrVin: String?,
    private val dealerRole: DealerRole?,
    private val merchantSearchInteractor: MerchantSearchInteractor,
    private val actionQueue: ActionQueue,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

  val showProgress = MutableLiveData<Boolean>(false)

  /**
   * Set together with noResultsHintVisible by showResults and showNoResultsHint, so at most one of
   * them is true after a response.
   */
  val resultsVisible = MutableLiveData<Boolean>(false)
  private val noResultsHintVisible = MutableLiveData<Boolean>(false)

  /**
   * Combines showProgress and resultsVisible; the sources are removed again in onCleared.
   */
  private val _emptyScreenVisible = SquashedLiveData().apply {
    squashSource(showProgress, false)
    squashSource(resultsVisible, false)
  }
  val emptyScreenVisible: LiveData<Boolean>
    get() = _emptyScreenVisible
  /**
   * Uses the no-results text once a search came back empty and the initial empty text otherwise;
   * since the flag starts false, the initial text is shown first.
   */
  val emptyTitle: LiveData<String> = MediatorLiveData<String>().apply {
    addSource(noResultsHintVisible) {
      value = getTextConditioned(it, R.string.merchant_search_no_results_title, R.string.merchant_search_empty_title)
    }
  }
  val emptyMessage: LiveData<String> = MediatorLiveData<String>().apply {
    addSource(noResultsHintVisible) {
      value = getTextConditioned(it, R.string.merchant_search_no_results_message, R.string.merchant_search_empty_message)
    }
  }

  val items = MutableLiveArrayList<MerchantChooserItem>()

  val legalClickedEvent = MutableLiveUnitEvent()
  val closeClickedEvent = MutableLiveUnitEvent()
  val dealerActionDialogShowEvent = MutableLiveEvent<DealerActionEvent>()
  val errorEvent = MutableLiveEvent<String>()

  /**
   * Compared against the value each request captured, so callbacks of superseded requests return
   * early.
   */
  private var searchGeneration = 0

  override fun onCleared() {
    super.onCleared()
    // Stops a queued delayed search from running after the view model is gone.
    actionQueue.dispose()
    _emptyScreenVisible.removeAllSquashes()
  }

  fun onCloseClicked() {
    closeClickedEvent.sendEvent()
  }

  fun onLegalClicked() {
    legalClickedEvent.sendEvent()
  }

  fun onMerchantTextChanged(text: String) {
    // Drops the search queued for the previous text, so a search is made only after the text stays
    // unchanged for SEARCH_DELAY_MILLIS; typing "a" then "ab" quickly fetches only "ab". Empty
    // text schedules nothing and leaves the current list as it is.
    actionQueue.dispose()
    if (text.length >= MIN_INPUT_LENGTH) {
      actionQueue.post({
        fetchDealers(text)
      }, SEARCH_DELAY_MILLIS)
    }
  }

  private fun fetchDealers(input: String) {
    // Pre-increment: the first search gets 1, and a second search started before the first returns
    // gets 2, after which callbacks carrying 1 are ignored.
    val generation = ++searchGeneration
    showProgress.value = true
    merchantSearchInteractor.searchMerchants(input, dealerRole, object : MerchantSearchInteractor.Callback {
      override fun onError(error: ResponseError<out RequestError>?) {
        if (generation != searchGeneration) return
        showProgress.value = false
        // An error is reported only when no earlier results are on screen; otherwise the old list
        // stays and the error is silent.
        if (items.value.isEmpty()) {
          errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
        }
      }

      override fun onNoMerchants() {
        if (generation != searchGeneration) return
        showProgress.value = false
        showNoResultsHint()
      }

      override fun onMerchantsFound(merchants: List<Merchant>) {
        if (generation != searchGeneration) return
        showProgress.value = false
        showResults(merchants)
      }
    })
  }

  /**
   * The parameter shadows the property, which is why the list is reached through this.items.
   */
  private fun showResults(items: List<Merchant>) {
    noResultsHintVisible.value = false
    resultsVisible.value = true
    this.items.createFromSource(items) { item ->
      toChooserItem(item)
    }
  }

  private fun showNoResultsHint() {
    items.clearAndDispatch()
    resultsVisible.value = false
    noResultsHintVisible.value = true
  }

  private companion object {
    const val MIN_INPUT_LENGTH = 1
    const val SEARCH_DELAY_MILLIS = 750L
  }

  internal fun getTextConditioned(condition: Boolean, @StringRes textRes: Int, @StringRes alternativeTextRes: Int): String {
    return stringProvider.getString(if (condition) textRes else alternativeTextRes)
  }

  /**
   * Every item gets the same events object, so a tap on any row goes through
   * dealerActionDialogShowEvent.
   */
  private fun toChooserItem(merchant: Merchant): MerchantChooserItem {
    return MerchantChooserItem(merchant, merchant.formatLatestPeriodForToday(stringProvider), events)
  }

  private val events = object : MerchantChooserItem.Events {
    override fun onShowDealerActionDialog(merchant: Merchant) {
      dealerActionDialogShowEvent.sendEvent(DealerActionEvent(merchant, finOrVin, dealerRole))
    }
  }

  data class DealerActionEvent(val merchant: Merchant, val finOrVin: String?, val dealerRole: DealerRole?)

}
