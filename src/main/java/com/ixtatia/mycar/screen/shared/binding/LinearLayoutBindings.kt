/*
 * Rebuilds a LinearLayout's children from a list of header/value pairs. Each pair becomes one
 * vertical column, with an optional grey header text above a black value text, both centered
 * horizontally and sized from resources. Every column carries weight 1, so in a horizontal parent
 * the columns split the width evenly.
 */
package com.ixtatia.mycar.screen.shared.binding

import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.ixtatia.mycar.R

@BindingAdapter("datas")
fun LinearLayout.setDatas(datas: List<Pair<String?, String?>>?) {
    // Clearing first makes each binding call replace the earlier columns instead of adding to
    // them. A null list leaves the layout empty.
    removeAllViews()
    datas?.forEach { pairs ->
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // With MATCH_PARENT and equal weights, a horizontal parent gives each column an
                // equal share. For example, three pairs each get one third of the width.
                weight = 1f
            }
        }
        // The header row is added only when first is non-null. An empty string still adds a blank
        // row.
        pairs.first?.let { header ->
            layout.addView(TextView(layout.context).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setTextColor(ContextCompat.getColor(context, R.color.black_99))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
                text = header
                // The one-dp bottom padding separates the header from the value.
                setPadding(0, 0, 0, resources.getDimension(R.dimen.common_dimension_1dp).toInt())
                typeface = ResourcesCompat.getFont(context, R.font.daimler_cs_regular)
            })
        }
        layout.addView(TextView(layout.context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_14))
            typeface = ResourcesCompat.getFont(context, R.font.daimler_cs_regular)
            // The value row is always added, even when second is null, in which case it shows no
            // text.
            text = pairs.second
        })
        // Columns are appended in list order.
        addView(layout)
    }
}
