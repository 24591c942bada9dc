package com.ixtatia.mbuikit.widgets.loadingindicators

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.ixtatia.mbuikit.R

/**
 * An indeterminate circular progress indicator. Its look is the theme's mbLoadingSpinnerStyle style.
 */
class MBLoadingSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mbLoadingSpinnerStyle
) : ProgressBar(context, attrs, defStyleAttr)
