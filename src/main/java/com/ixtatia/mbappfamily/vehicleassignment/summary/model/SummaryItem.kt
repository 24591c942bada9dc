package com.ixtatia.mbappfamily.vehicleassignment.summary.model

import androidx.lifecycle.MutableLiveData

/** How far a step of the onboarding is done. */
enum class SummaryItemState {
    DEFAULT,
    PARTIAL,
    COMPLETED
}

/** A step of the onboarding summary: its title, its state, the value beside it and what a click opens. */
data class SummaryItem(
    val title: String,
    val state: SummaryItemState = SummaryItemState.DEFAULT,
    val value: String? = null,
    val action: (() -> Unit)? = null
)

/** The live state of one summary step. */
class SummaryItemLiveData(item: SummaryItem) : MutableLiveData<SummaryItem>(item) {

    fun updateItemState(state: SummaryItemState) {
        value = value?.copy(state = state)
    }

    fun updateItemStateAndAction(state: SummaryItemState, action: () -> Unit) {
        value = value?.copy(state = state, action = action)
    }

    fun updateItemValue(value: String?) {
        this.value = this.value?.copy(value = value)
    }
}
