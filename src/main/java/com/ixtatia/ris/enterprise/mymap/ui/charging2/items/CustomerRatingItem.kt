/*
 * Backs a recycler row that shows and edits the user's rating of a charging point pool. update
 * loads the stored rating from ChargingStationFeedbackRepository and posts it into rating. Later
 * changes to rating pass through dayPopupDebounce to sendRating, which creates, updates or deletes
 * the rating and reports the result as a string resource through ratingSendEvent. poolId and
 * ratingId are shared state, so update must run first: changes that arrive while poolId is null
 * are dropped.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CustomerRatingItem(
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository,
    private val ratingSendEvent: MutableLiveEvent<Int>
) : MultipleRecyclerItem() {


    var currentRating: Rating? = null
    private var poolId: String? = null
    /**
     * Identifies the stored rating. When it is null, createOrUpdateRating creates a new rating,
     * and a delete cannot be sent.
     */
    private var ratingId: RatingId? = null
    /**
     * update sets this just before it posts the fetched value, and the rating callback clears it
     * when that value arrives.
     */
    private var ratingInit = true
    private val dayPopupDebounce = Debounce(SEND_RATING_DELAY)

    // The first change after (re)loading only reflects the fetched value and is not sent back
    val rating = NonNullableLiveData(0) { newRatingValue ->
        if (!ratingInit) {
            poolId?.let {
                dayPopupDebounce.attempt(Runnable { sendRating(newRatingValue, it) })
            }
        } else {
            ratingInit = false
        }
    }

    override fun getLayoutRes() = R.layout.item_charging_point_rating

    override fun getModelId() = BR.item

    private fun sendRating(ratingValue: Int, poolId: String) {
        GlobalScope.launch {
            // A nonzero value is created or updated, and the returned ratingId is kept for later
            // calls. A value of zero takes the delete branch.
            if (ratingValue != 0) {
                val result =
                    chargingStationFeedbackRepository.createOrUpdateRating(
                        poolId, ratingId, ratingValue
                    )
                if (result is OnSuccess) {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_created_text)
                    ratingId = result.get().ratingId
                } else {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_updated_failure_text)
                }
            } else {
                // A rating of 0 removes the existing rating
                val result = ratingId?.let {
                    chargingStationFeedbackRepository.deleteRating(poolId, it)
                }
                // If ratingId was null, no delete is sent, so result stays null and the failure
                // message is reported.
                if (result is OnSuccess) {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_deleted_text)
                    ratingId = null
                } else {
                    ratingSendEvent.sendEvent(R.string.mystar_charging_point_rating_updated_failure_text)
                }
            }
        }
    }

    suspend fun update(poolId: String?) {
        poolId?.let {
            this.poolId = it
            val result = chargingStationFeedbackRepository.fetchRatings(it)
            // This is set after the fetch finishes, so the postValue below counts as the loaded
            // value and not as a user change.
            ratingInit = true
            (result as? OnSuccess)?.get()?.firstOrNull()?.let {
                ratingId = it.ratingId
                rating.postValue(it.rating)
                currentRating = it
            } ?: run {
                ratingId = null
                rating.postValue(0)
            }
        }
    }

    companion object {
        private const val SEND_RATING_DELAY = 1000L
    }
}
