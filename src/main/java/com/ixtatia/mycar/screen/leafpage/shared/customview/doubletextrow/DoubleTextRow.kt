/*
 * Shows two texts side by side and gives extra width to whichever one wraps onto more lines.
 * setTexts writes both strings into the visible views and into placeholder copies. Once layout has
 * run, it compares the placeholders' line counts and picks one of three constraint setups: both
 * texts split at the guideline, the left text reaching the right one, or the right text reaching
 * the left one. The constraint helpers edit only txt_left and txt_right, so the placeholders are
 * never moved by these changes.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setColor

class DoubleTextRow @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * getDimension returns pixels as a float, and toInt truncates it (12.75 becomes 12), because
     * ConstraintSet margins take whole pixels.
     */
    private val marginDefault = context.resources.getDimension(R.dimen.mb_margin_default).toInt()
    private val marginSmall = context.resources.getDimension(R.dimen.mb_margin_small).toInt()

    init {
        View.inflate(context, R.layout.view_double_text_row, this)
    }

    fun setLeftColor(color: Int) {
        findViewById<TextView>(R.id.txt_left).setColor(color)
    }

    fun setRightColor(color: Int) {
        findViewById<TextView>(R.id.txt_right).setColor(color)
    }

    fun setRightVisible(visible: Boolean) {
        findViewById<TextView>(R.id.txt_right).isVisible = visible
    }

    fun setRightFont(font: Int) {
        findViewById<TextView>(R.id.txt_right).typeface = ResourcesCompat.getFont(context, font)
    }

    fun setTexts(left: String, right: String) {
        // When both texts are unchanged it returns here, so binding the same values again does not
        // post another measuring and constraint pass.
        if (findViewById<TextView>(R.id.txt_left).text == left && findViewById<TextView>(R.id.txt_right).text == right) {
            return
        }
        findViewById<TextView>(R.id.txt_left).text = left
        findViewById<TextView>(R.id.txt_left_placeholder).text = left
        findViewById<TextView>(R.id.txt_right).text = right
        findViewById<TextView>(R.id.txt_right_placeholder).text = right

        // Line counts are only known after layout, so the comparison is posted to run later.
        // Example: if the left text wraps to 3 lines and the right to 1, the else branch expands
        // the left text.
        post {
            val leftLines = findViewById<TextView>(R.id.txt_left_placeholder).lineCount
            val rightLines = findViewById<TextView>(R.id.txt_right_placeholder).lineCount
            when {
                leftLines < rightLines -> expandRightText()
                leftLines == rightLines -> resetConstraints()
                else -> expandLeftText()
            }
        }
    }

    private fun resetConstraints() {
        // Both views end at the guideline with marginSmall on each side, which gives the even
        // split.
        updateConstraints {
            it.connect(
                findViewById<TextView>(R.id.txt_left).id, ConstraintSet.END,
                findViewById<Guideline>(R.id.guideline).id, ConstraintSet.START,
                marginSmall
            )
            it.connect(
                findViewById<TextView>(R.id.txt_right).id, ConstraintSet.START,
                findViewById<Guideline>(R.id.guideline).id, ConstraintSet.END,
                marginSmall
            )
        }
    }

    private fun expandLeftText() {
        updateConstraints {
            // The left text runs up to the right text's start. Clearing the right text's start
            // leaves it placed only by its other constraints, so the left text takes the spare
            // width.
            it.connect(
                findViewById<TextView>(R.id.txt_left).id, ConstraintSet.END,
                findViewById<TextView>(R.id.txt_right).id, ConstraintSet.START,
                marginDefault
            )
            it.clear(findViewById<TextView>(R.id.txt_right).id, ConstraintSet.START)
        }
    }

    private fun expandRightText() {
        updateConstraints {
            // This mirrors expandLeftText: the left text loses its end anchor and the right text
            // starts right after it.
            it.clear(findViewById<TextView>(R.id.txt_left).id, ConstraintSet.END)
            it.connect(
                findViewById<TextView>(R.id.txt_right).id, ConstraintSet.START,
                findViewById<TextView>(R.id.txt_left).id, ConstraintSet.END,
                marginDefault
            )
        }
    }

    private fun updateConstraints(update: (constraintSet: ConstraintSet) -> Unit) {
        // Cloning first copies every current child constraint, so applyTo changes only what the
        // update lambda touched.
        ConstraintSet().apply {
            clone(this@DoubleTextRow)
            update(this)
            applyTo(this@DoubleTextRow)
        }
    }

    companion object {
        const val LEFT_SMALLER_THAN_RIGHT = -1
        const val LEFT_EQUAL_TO_RIGHT = 0
        const val LEFT_BIGGER_THAN_RIGHT = 1
    }
}
