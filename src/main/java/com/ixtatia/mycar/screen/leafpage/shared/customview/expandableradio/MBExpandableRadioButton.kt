/*
 * A radio option whose extra content shows only while it is selected. It inflates a fixed layout
 * and keeps that layout's root, id root_container, as its own child; every other added child, such
 * as XML content, is redirected into the inner container. The checked state is the visibility of
 * the expandable frame: checking the radio expands the frame and notifies the listener. Child view
 * states go into this view's own saved state rather than the shared container.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.os.Parcelable
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R

class MBExpandableRadioButton : LinearLayout {

    private var onRadioCheckChangedListener: OnRadioCheckChangedListener? = null
    private var radioButton: MBRadioButton? = null
    private var expandableContainer: LinearLayout? = null
    private var expandableFrame: FrameLayout? = null
    private var optionChecked = false
    private var titleText = ""

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Attributes are read before init(), so the inflated radio button gets its title and checked
     * state from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
        init()
    }

    private fun init(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MBExpandableRadioButton)
        try {
            // styleable indices: 0 = checked state, 1 = title text
            optionChecked = array.getBoolean(0, false)
            titleText = array.getString(1) ?: ""
        } finally {
            array.recycle()
        }
    }

    private fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_expandable_radio, this, false)
        expandableContainer = view.findViewById(R.id.ll_expandable_container)
        expandableFrame = view.findViewById(R.id.fl_expandable_container)
        // This call passes through the addView override, so the inflated root must have the id
        // root_container to stay a direct child.
        addView(view)
        // set data
        getCheckable()?.let { radioButton ->
            radioButton.text = titleText
            radioButton.isChecked = optionChecked
            // The listener is set after the initial isChecked, so the XML state fires no callback.
            // setExpand checks the radio before it shows the frame, so setChecked(true) also
            // reaches this listener while the frame is still hidden and notifies the outside
            // listener. Unchecking while expanded does nothing here.
            radioButton.setOnCheckedChangeListener { _, _ ->
                if (!isExpanded()) {
                    onRadioClicked()
                }
            }
        }
        setExpand(optionChecked)
    }

    private fun setExpand(expand: Boolean) {
        if (expand != isExpanded()) {
            radioButton?.isChecked = expand
        }
        expandableFrame?.isVisible = expand
    }

    private fun onRadioClicked() {
        setExpand(true)
        onRadioCheckChangedListener?.onCheckChangedListener(this, id, true)
    }

    private fun isExpanded(): Boolean {
        // isChecked reads the frame, not the radio button, so hideRadioSelection leaves it
        // unchanged.
        return expandableFrame?.visibility == VISIBLE
    }

    fun isChecked(): Boolean {
        return isExpanded()
    }

    fun setChecked(checked: Boolean) {
        setExpand(checked)
    }

    @Suppress("unused")
    private fun toggleRadio() {
        setExpand(!isExpanded())
    }

    fun hideRadioSelection() {
        radioButton?.isVisible = false
    }

    private fun getCheckable(): MBRadioButton? {
        // During init this view has no parent yet, so rootView is this view itself.
        if (radioButton == null && rootView != null) {
            radioButton = rootView.findViewById<View>(R.id.radio_expandable) as MBRadioButton
        }
        return radioButton
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child.id == R.id.root_container) {
            super.addView(child, index, params)
        } else {
            // A view can have only one parent, so it is detached from its old parent before it
            // joins the container.
            if (child.parent != null) {
                (child.parent as ViewGroup).removeView(child)
            }
            expandableContainer?.addView(child, params)
        }
    }

    @Suppress("unused")
    fun setOnRadioCheckChangedListener(onRadioCheckChangedListener: OnRadioCheckChangedListener?) {
        this.onRadioCheckChangedListener = onRadioCheckChangedListener
    }

    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        val ss = ExpandableRadioSavedState(parcelable)
        ss.setChildrenStates(SparseArray())
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(ss.getChildrenStates())
        }
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as ExpandableRadioSavedState
        super.onRestoreInstanceState(ss.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(ss.getChildrenStates())
        }
    }

    // The children are saved and restored by this view alone, never through the shared container.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezing only itself keeps the inner ids out of the shared container, so two instances
        // with the same inner ids do not overwrite each other's states.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    interface OnRadioCheckChangedListener {
        fun onCheckChangedListener(expandableOptionRadio: MBExpandableRadioButton?, id: Int, isChecked: Boolean)
    }
}
