/*
 * Extensions that store bottom slide panel settings as tags on a view, under fixed resource ids,
 * and that build sticky action buttons for a MapNavigator. Most setters only write a tag. The two
 * dynamic setters register layout listeners that keep the last measured value in a tag of their
 * own. When that value changes, they push it to MapBottomSlidePanelManager.mapBottomSlidePanelView
 * and refresh its state. The button helpers inflate a detached binding, attach its config and
 * lifecycle owner, and hand the root view to the navigator.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionButtonBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionPrimAndSecBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager

fun View.setBottomSheetEnableHalfExpandedState(state: Boolean) {
    setTag(R.id.bottom_sheet_enable_half_expanded_state, state)
}

fun View.setBottomSheetCollapseAnchor(@DimenRes anchor: Int) {
    // getDimensionPixelSize rounds the dimension to whole pixels before it is stored as a float
    // anchor.
    setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(anchor).toFloat())
}

fun View.setBottomSheetCollapseAnchor(anchor: Float) {
    setTag(R.id.bottom_sheet_collapse_to_anchor, anchor)
}

fun View.setBottomSheetExpandState(state: BottomSheetState) {
    setTag(R.id.bottom_sheet_expand_state, state)
}

fun View.setBottomSheetScrollableContent(@IdRes viewRes: Int) {
    setTag(R.id.bottom_sheet_scrollable_content, viewRes)
}

fun View.setBottomSheetApplyGesturesToViews(vararg viewRes: Int) {
    // The vararg IntArray is boxed into an Array<Int>, so the tag holds that array type.
    setTag(R.id.bottom_sheet_translate_by_touch, viewRes.toTypedArray())
}

fun View.setBottomSheetDynamicContentHeight() {
    // Each call adds another listener; none is removed here, so it fires on every layout pass for
    // the life of the view tree.
    viewTreeObserver.addOnGlobalLayoutListener {
        // With no tag yet, the old height counts as 0: a first layout of 480 px stores and pushes
        // 480, a later layout at 480 does nothing, and a height of 0 is never pushed.
        val oldHeight = getTag(R.id.bottom_sheet_container_height) as? Int ?: 0
        if (height != oldHeight) {
            setTag(R.id.bottom_sheet_container_height, height)
            // The tag is updated even when no panel view exists, so that height is not pushed
            // later unless it changes again.
            MapBottomSlidePanelManager.mapBottomSlidePanelView?.let {
                it.setContentHeight(height)
                it.updateCurrentState()
            }
        }
    }
}

fun View.setBottomSheetDynamicAnchorToTop() {
    viewTreeObserver.addOnGlobalLayoutListener {
        // The anchor is the view's top offset in its parent, in pixels, not its height.
        val newHeight = top.toFloat()
        val oldHeight = getTag(R.id.bottom_sheet_current_anchor) as? Float ?: 0f
        if (oldHeight != newHeight) {
            setTag(R.id.bottom_sheet_current_anchor, newHeight)
            MapBottomSlidePanelManager.mapBottomSlidePanelView?.let {
                it.setAnchor(newHeight)
                it.updateCurrentState()
            }
        }
    }
}

fun View.setBottomSheetDisableDragging(state: Boolean = true) {
    setTag(R.id.bottom_sheet_disable_dragging, state)
}

fun View.setBottomSheetActionButton(
    config: SimpleActionButtonConfig,
    navigator: MapNavigator,
    owner: LifecycleOwner
) {
    // Inflated with no parent and not attached; the receiver view only supplies the context.
    val binding =
        ItemBottomSheetActionButtonBinding.inflate(LayoutInflater.from(context), null, false)
    binding.config = config
    // The lifecycle owner lets any LiveData expressions in the layout be observed and update the
    // view.
    binding.lifecycleOwner = owner
    navigator.setStickyBottomContent(binding.root)
}

fun View.setBottomSheetActionDoubleButtons(
    config: DoubleActionButtonConfig,
    navigator: MapNavigator,
    owner: LifecycleOwner
) {
    // Same flow as the single button, but with the layout for a primary and a secondary action.
    val binding =
        ItemBottomSheetActionPrimAndSecBinding.inflate(LayoutInflater.from(context), null, false)
    binding.config = config
    binding.lifecycleOwner = owner
    navigator.setStickyBottomContent(binding.root)
}
