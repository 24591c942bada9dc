package com.ixtatia.mbuikit.widgets.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mbuikit.R

/**
 * A card-like container: the theme's mbElevatedLayoutStyle gives it its background and elevation.
 */
class MBElevatedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbElevatedLayoutStyle
) : ConstraintLayout(context, attrs, defStyleAttr)
