// Stand-in for CircularImageView (com.mikhaellopez, not served by a registry): an image view that
// the library draws as a circle. Drawing is not rebuilt: this is a plain ImageView that shows the
// image it is given.
package com.mikhaellopez.circularimageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
