/*
 * A LinearLayoutManager whose only change is that it reports no support for predictive item
 * animations. Its three constructors forward unchanged to the matching LinearLayoutManager
 * constructors, including the form used for inflation from XML.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A [LinearLayoutManager] that doesn't support predictive item animations.
 */
class DetachingAdapterLinearLayoutManager : LinearLayoutManager {
    /**
     * With false, RecyclerView runs no predictive pre-layout pass for this manager, and item
     * animations work only from the final layout.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    )

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
    )

    constructor(context: Context?) : super(context)
}
