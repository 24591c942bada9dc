package com.ixtatia.mycar.shared.popup.bulletpoint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtatia.mycar.R

/**
 * The BulletPointView that binds the message string provided to it with a character to indicate it as a point.
 */
class BulletPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflated with this as parent, so the layout's views become children of this
        // LinearLayout.
        View.inflate(context, R.layout.view_bullet_point_view, this)
        orientation = HORIZONTAL
        // Fills the parent's width; set here so views created in code, as in BulletPointBindings,
        // need no params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(bulletPoint: String) {
        findViewById<TextView>(R.id.tv_bullet_point).text = bulletPoint
    }
}
