/*
 * Extends the platform checkbox with an indeterminate state kept beside the inherited checked
 * flag, which callers set and read through setState and getState. Each change made through
 * setChecked, toggle or the indeterminate property reaches the listener at most once. Every change
 * to the flag refreshes the drawable state, so styles can react to the custom attribute. The flag
 * is saved and restored together with the inherited view state.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.CheckBox
import com.ixtatia.mycar.R

class MBIndeterminateCheckBox : CheckBox , MBIndeterminateCheckable {


    companion object {
        private val INDETERMINATE_STATE_SET = intArrayOf(R.attr.state_indeterminate)
    }

    private var mIndeterminate : Boolean = false

    @Transient
    private var mOnStateChangedListener: ((MBIndeterminateCheckBox,MBCheckboxState)->Unit)? = null

    @Transient
    private var mBroadcasting: Boolean = false

    override fun setState(state: MBCheckboxState) {
        when(state) {
            MBCheckboxState.STATE_CHECKED -> setChecked(true)
            MBCheckboxState.STATE_UNCHECKED -> setChecked(false)
            // Only raises the indeterminate flag; the checked flag keeps its previous value
            // underneath.
            MBCheckboxState.STATE_INDETERMINATE -> isIndeterminate = true
        }
    }

    /**
     * Indeterminate takes precedence over checked, so a box that is both reports
     * STATE_INDETERMINATE.
     */
    override fun getState(): MBCheckboxState = when {
        mIndeterminate -> MBCheckboxState.STATE_INDETERMINATE
        isChecked -> MBCheckboxState.STATE_CHECKED
        else -> MBCheckboxState.STATE_UNCHECKED
    }

    var isIndeterminate : Boolean
        get() = mIndeterminate
        set(indeterminate) {
            setIndeterminateImpl(indeterminate, true)
        }

    constructor(context: Context):super(context,null,0, R.style.MBCheckBoxIndeterminateStyle){
        init(context, null)
    }
    constructor(context: Context,attrs:AttributeSet):super(context,attrs,0,R.style.MBCheckBoxIndeterminateStyle){
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MBIndeterminateCheckBox)
        try {
            if (array.getBoolean(0, false)) {
                isIndeterminate = true
            }
        } finally {
            array.recycle()
        }
    }

    override fun toggle() {
        when {
            // Leaving indeterminate always lands on unchecked, not on the inverse of the hidden
            // checked flag.
            mIndeterminate -> setChecked(false)
            else -> super.toggle()
        }
    }

    override fun setChecked(checked: Boolean) {
        // True when the checked value is about to change, so it must be read before
        // super.setChecked runs.
        val wasChecked = isChecked != checked
        super.setChecked(checked)

        val wasIndeterminate = isIndeterminate
        // Clears indeterminate without notifying, so a change to both flags still produces a
        // single listener call.
        setIndeterminateImpl(indeterminate = false, propagate = false)

        if (wasIndeterminate || wasChecked) {
            notifyStateListener()
        }
    }

    private fun setIndeterminateImpl(indeterminate: Boolean, propagate: Boolean) {
        if (mIndeterminate != indeterminate) {
            mIndeterminate = indeterminate
            refreshDrawableState()
            if (propagate) {
                notifyStateListener()
            }
        }
    }

    fun setOnStateChangedListener(listener:  (MBIndeterminateCheckBox,MBCheckboxState)->Unit) {
        mOnStateChangedListener = listener
    }

    private fun notifyStateListener() {
        // Stops reentrant calls from notifying again, for example a listener that itself calls
        // setState.
        if (mBroadcasting) {
            return
        }

        mBroadcasting = true

        mOnStateChangedListener?.invoke(this, getState())

        mBroadcasting = false
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the merged indeterminate state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (getState() ==MBCheckboxState.STATE_INDETERMINATE) {
            mergeDrawableStates(drawableState, INDETERMINATE_STATE_SET)
        }

        return drawableState
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = MBIndeterminateSavedState(superState)
        ss.indeterminate = mIndeterminate
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as MBIndeterminateSavedState

        mBroadcasting = true
        super.onRestoreInstanceState(ss.superState)
        mBroadcasting = false

        mIndeterminate = ss.indeterminate
        refreshDrawableState()

        // Notifies once with the restored state, unless that state is plain unchecked.
        if (mIndeterminate || isChecked) {
            notifyStateListener()
        }
    }
}
