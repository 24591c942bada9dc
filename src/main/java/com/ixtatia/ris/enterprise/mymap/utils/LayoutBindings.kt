/*
 * Data-binding adapters that let layout XML fill a LinearLayout from a list of items, adjust
 * constraint and margin parameters, drive the star rating view in both directions, and pick a
 * charging-speed icon. The binding library calls each static adapter when its bound attribute's
 * value changes. The rating works two-way: bindRating pushes a value into the view, the callback
 * registered by bindRatingChanged reports a change, and the inverse adapter then reads
 * currentRating back into the model.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView

object LayoutBindings {

    @JvmStatic
    @BindingAdapter(value = ["linearListItems"])
    fun <T : MultipleRecyclerItem> bindItemsToLayout(layout: LinearLayout, items: List<T>?) {
        // Clears earlier children on every rebind, so the layout always mirrors the current list;
        // a null list leaves it empty.
        layout.removeAllViews()
        items?.forEach { item ->
            val context = layout.context
            // attachToRoot is false, so the parent's layout params are applied but the view is
            // attached only by the addView below.
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    item.getLayoutRes(),
                    layout,
                    false
                )
            binding.setVariable(item.getModelId(), item)
            // LiveData-backed expressions in the row update only when the context itself is a
            // LifecycleOwner; otherwise no owner is set.
            if (context is LifecycleOwner) {
                binding.lifecycleOwner = context
            }
            layout.addView(binding.root)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["layout_constraintTop_toBottomOf"])
    fun setTopToBottom(view: View, id: Int) {
        val layoutParams = view.layoutParams
        // Ignored for views whose parent does not supply ConstraintLayout params.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.topToBottom = id
            view.requestLayout()
        }
    }

    @JvmStatic
    @BindingAdapter("marginTop")
    fun setTopMargin(view: View, offset: Float) {
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Fractional offsets are truncated, e.g. 12.7 becomes a 12 px margin.
            layoutParams.topMargin = offset.toInt()
            view.requestLayout()
        }
    }

    @JvmStatic
    @BindingAdapter("bindTouchEnabled")
    fun bindTouchEnabledForStarView(view: StarRatingView, isTouchEnabled: Boolean) {
        view.isTouchEnabled = isTouchEnabled
    }

    @JvmStatic
    @BindingAdapter("bindScrollBlockingForStarView")
    fun bindScrollBlockingForStarView(view: StarRatingView, scrollingBlockable: ScrollingBlockable) {
        view.addTouchStateCallback { isTouched ->
            scrollingBlockable.blockScrollEvent.sendEvent(isTouched)
        }
    }

    @JvmStatic
    @BindingAdapter("bindRating")
    fun bindRating(view: StarRatingView, rating: Int) {
        view.setupStars(rating)
    }

    @JvmStatic
    @BindingAdapter("setChargingPowerIcon")
    fun setChargingPowerIcon(view: ImageView, level: ChargingStationSpeed?) {
        // A null speed or any level other than the three listed falls back to the mini_0 icon.
        val image = when (level) {
            ChargingStationSpeed.LEVEL_1 -> R.drawable.ic_chargingstation_mini_1
            ChargingStationSpeed.LEVEL_2 -> R.drawable.ic_chargingstation_mini_2
            ChargingStationSpeed.LEVEL_3 -> R.drawable.ic_chargingstation_mini_3
            else -> R.drawable.ic_chargingstation_mini_0
        }
        view.setImageResource(image)
    }

    @JvmStatic
    @BindingAdapter("bindRatingAttrChanged", requireAll = false)
    fun bindRatingChanged(view: StarRatingView, changed: InverseBindingListener) {
        // Each rating change notifies data binding, which then calls the inverse adapter below to
        // read the new value.
        view.addRatingCallback {
            changed.onChange()
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "bindRating", event = "bindRatingAttrChanged")
    fun bindRatingInverseBindingAdapter(view: StarRatingView): Int {
        return view.currentRating
    }
}
