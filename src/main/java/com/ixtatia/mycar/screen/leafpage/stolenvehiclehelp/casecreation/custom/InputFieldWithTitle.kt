/*
 * Shows a titled value row with an optional trailing icon and divider, configured from XML
 * attributes. The init block inflates the layout and reads the InputFieldWithTitle styleable once.
 * The attribute values are pushed into the child views at that point. Afterwards, callers read and
 * write only the value TextView, and can hide it along with the icon while loading.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible

class InputFieldWithTitle @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Only read during init. Assigning title or placeholder later does not update the views.
     */
    var title: String? = null
    var placeholder: String? = null
    private var isSelectable: Boolean = true
    private var showDivider: Boolean = true
    /**
     * Holds a color resource id, not a color int. It is resolved with ContextCompat.getColor when
     * applied.
     */
    private var valueTextColor: Int = R.color.black

    init {
        inflate(context, R.layout.view_input_field_with_title, this)
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputFieldWithTitle)
        try {
            // The styleable is read by index: 0 selectable, 1 placeholder, 2 show divider, 3
            // title, 4 value color.
            title = typedArray.getString(3)
            placeholder = typedArray.getString(1)
            showDivider = typedArray.getBoolean(2, true)
            isSelectable = typedArray.getBoolean(0, true)
            valueTextColor =
                typedArray.getResourceId(
                    4,
                    R.color.black
                )
        } finally {
            typedArray.recycle()
        }
        // The placeholder is written as the value text, so getValue returns it until setValue
        // replaces it.
        setTitleAndPlaceholder(title, placeholder)
        // GONE removes the icon from layout entirely when the field is not selectable.
        findViewById<ImageView>(R.id.svh_input_field_next_icon).visibility =
            if (isSelectable) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.svh_input_field_value).setTextColor(
            ContextCompat.getColor(
                context,
                valueTextColor
            )
        )
        findViewById<View>(R.id.divider).visibility = when {
            !showDivider -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun setTitleAndPlaceholder(title: String?, value: String?) {
        findViewById<TextView>(R.id.svh_input_field_title).text = title
        findViewById<TextView>(R.id.svh_input_field_value).text = value
    }

    fun getValue(): String = findViewById<TextView>(R.id.svh_input_field_value).text.toString()

    fun setValue(value: String?) {
        // Null or blank input is ignored, so this method cannot clear the value.
        if (value.isNullOrBlank()) {
            return
        }
        findViewById<TextView>(R.id.svh_input_field_value).text = value
    }

    fun setLoadingState(isLoading: Boolean) {
        // Both the value and the icon are toggled together. Passing false shows the icon again.
        findViewById<View>(R.id.svh_input_field_value).setVisibleOrInvisible(!isLoading)
        findViewById<View>(R.id.svh_input_field_next_icon).setVisibleOrInvisible(!isLoading)
    }
}
