/*
 * Holds the header state that the bound layout reads, plus one event stream per header button;
 * each click method sends one Unit event, and LeafPage observes onBack, onCancel and onSave.
 */
package com.ixtatia.ris.enterprise.mymap.ui.leafpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

class LeafPageViewModel : ViewModel() {
    val imageLeftRes = MutableLiveData<Int>()
    val imageRightRes = MutableLiveData<Int>()
    val onSave = MutableLiveEvent<Unit>()
    val onBack = MutableLiveEvent<Unit>()
    val onCancel = MutableLiveEvent<Unit>()
    val onAction = MutableLiveEvent<Unit>()
    /**
     * Unlike the other flags it starts with no value until refreshUiConfig posts one.
     */
    val isBackVisible = MutableLiveData<Boolean>()
    val isCancelVisible = MutableLiveData(false)
    val isActionVisible = MutableLiveData(false)
    val isSaveTextVisible = MutableLiveData(false)
    val isCancelTextVisible = MutableLiveData(false)

    fun onClickBack() {
        onBack.sendEvent(Unit)
    }
    fun onClickSave() {
        onSave.sendEvent(Unit)
    }
    fun onClickCancel() {
        onCancel.sendEvent(Unit)
    }
    fun onClickAction() {
        onAction.sendEvent(Unit)
    }
}
