package com.ixtatia.mbappfamily.vehicleassignment.summary.model

import androidx.lifecycle.MutableLiveData

/** How far a step of the onboarding is done. */
enum class SummaryItemState {
    DEFAULT,
    PARTIAL,
    COMPLETED
}

/** A step of the onboarding summary: its title, its state and the value shown beside it. */
data class SummaryItem(
    val title: String,
    val state: SummaryItemState = SummaryItemState.DEFAULT,
    val value: String? = null
)

/** The live state of one summary step. */
class SummaryItemLiveData(item: SummaryItem) : MutableLiveData<SummaryItem>(item) {
    fun updateState(state: SummaryItemState, value: String? = this.value?.value) {
        this.value = this.value?.copy(state = state, value = value)
    }
}
