/*
 * Lists every region with all its stages beneath it, marking the row that the StageSelector
 * reports as current. Picking a row writes its region and stage to the selector and then rebuilds
 * the whole list from the selector, so the mark follows what the selector holds rather than which
 * row was tapped. The authentication type is likewise written to the selector and mirrored in
 * LiveData.
 */
package com.ixtatia.mbappfamily.stageselector

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbappfamily.business.StageSelector
import com.ixtatia.mbappfamily.databinding.ActivityStageSelectorBinding
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

/** A row of the stage selector: a region heading or one stage of a region. */
abstract class BaseStageItem : MBBaseRecyclerItem(), PlainViewDataBinding.ViewBinder {
    /**
     * Every row binds to the same BR.item variable; the subclasses differ only in layout and
     * bindViews.
     */
    override fun getModelId(): Int = BR.item
}

class StageHeaderItem(val region: Region) : BaseStageItem() {
    override fun bindViews(root: View) {
        root.findViewById<TextView>(R.id.tv_stage_header).text = region.name
    }

    override fun getLayoutRes(): Int = R.layout.item_stage_header
}

/**
 * selected is fixed at construction; a new selection shows because the row is replaced, not
 * updated.
 */
class StageItem(val region: Region, val stage: Stage, val selected: Boolean, private val onSelected: (StageItem) -> Unit) :
    BaseStageItem() {

    override fun bindViews(root: View) {
        val text = root.findViewById<TextView>(R.id.tv_stage)
        // One prefix character marks the current stage and the other marks the rest; the stage
        // name follows it.
        text.text = (if (selected) "\u25CF " else "\u25CB ") + stage.name
        // The row passes itself, so the handler gets both its region and its stage.
        root.setOnClickListener { onSelected(this) }
    }

    override fun getLayoutRes(): Int = R.layout.item_stage_selector
}

/** Picks the back-end region and stage and the authentication the app signs in with. */
class StageSelectorViewModel(private val stageSelector: StageSelector) : ViewModel() {

    val items = MutableLiveArrayList<BaseStageItem>()
    val selectedAuthenticationType = MutableLiveData(stageSelector.getCurrentAuthenticationType())

    /**
     * The list is filled at construction, so the first observer already gets the rows.
     */
    init {
        refresh()
    }

    private fun refresh() {
        val currentRegion = stageSelector.getCurrentRegion()
        val currentStage = stageSelector.getCurrentStage()
        // One header per region followed by one row per stage: with R regions and S stages there
        // are R × (S + 1) rows, so 2 regions and 3 stages give 8.
        val list = ArrayList<BaseStageItem>()
        Region.values().forEach { region ->
            list += StageHeaderItem(region)
            // A row is marked only when both region and stage match the selector; the same stage
            // under another region stays unmarked.
            Stage.values().forEach { stage ->
                list += StageItem(region, stage, region == currentRegion && stage == currentStage) { onStageSelected(it) }
            }
        }
        // The whole list is replaced rather than edited in place.
        items.value = list
    }

    /**
     * Writes first and rebuilds afterwards, so the mark reflects the stored values.
     */
    fun onStageSelected(item: StageItem) {
        stageSelector.selectStage(item.region, item.stage)
        refresh()
    }

    fun onAuthenticationTypeSelected(type: AuthenticationType) {
        stageSelector.selectAuthenticationType(type)
        // Updated after the selector, so observers see the value the selector now holds.
        selectedAuthenticationType.value = type
    }
}

/**
 * Takes the stage selector from the app family at creation and returns a StageSelectorViewModel
 * whatever class is asked for.
 */
class StageSelectorViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = StageSelectorViewModel(MBAppFamily.stageSelector()) as T
}

/**
 * Only wires the view model, the layout and the BR.model binding; it adds no behaviour of its own.
 */
class StageSelectorActivity : MBBaseViewModelActivity<ActivityStageSelectorBinding, StageSelectorViewModel>() {

    override fun createViewModel(): StageSelectorViewModel =
        ViewModelProvider(this, StageSelectorViewModelFactory()).get(StageSelectorViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.activity_stage_selector

    override fun getModelId(): Int = BR.model
}
