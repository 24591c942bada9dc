/*
 * Shows text cut to collapsedLines lines, ending in an ellipsis and a colored show-more label, and
 * switches between that and the full text on each tap. Setting collapsedLines queues a one-shot
 * pre-draw pass, which builds the shortened text from the layout and calls generateShowMoreButton.
 * The click set there expands the text via addShowLessButton, whose own click queues the pass
 * again. The full text is kept in mainText, read once from the view on the first pass and guarded
 * by initDone.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ixtatia.ris.enterprise.shared.R

class ShowMoreTextView : AppCompatTextView {

    companion object {
        const val DEFAULT_COLLAPSED_LINES = 4
        const val EMPTY_TEXT = ""
        const val DEFAULT_ELLIPSIZE = "..."
    }

    /**
     * Each assignment queues another pre-draw truncation pass, so the new line limit takes effect
     * on the next draw.
     */
    var collapsedLines = 0
        set(value) {
            field = value
            addShowMoreButton()
            invalidate()
            requestLayout()
        }
    private var showMore: String = EMPTY_TEXT
    var showMoreText: String
        get() = showMore
        set(value) {
            showMore = value
            invalidate()
            requestLayout()
        }
    var ellipsizeText = DEFAULT_ELLIPSIZE
    var mainText: String = EMPTY_TEXT

    private var additionalTextColor: Int = 0
    /**
     * Once this is true, mainText is no longer read from the view, so text set later does not take
     * part in the toggle.
     */
    var initDone = false

    constructor(context: Context) : super(context, null, 0) {

        showMore = resources.getString(R.string.mystar_charging_point_reviews_show_more_text)
        additionalTextColor = ContextCompat.getColor(getContext(), R.color.mb_accent_primary)
        ellipsizeText = "..."
        mainText = ""
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        showMore = resources.getString(R.string.mystar_charging_point_reviews_show_more_text)
        additionalTextColor = ContextCompat.getColor(getContext(), R.color.mb_accent_primary)
        ellipsizeText = "..."
        mainText = ""
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ShowMoreTextView)
        try {
            val collapsedLines = attributes.getInt(
                R.styleable.ShowMoreTextView_collapsedLines,
                DEFAULT_COLLAPSED_LINES
            )
            val ellipsizeText = attributes.getString(R.styleable.ShowMoreTextView_ellipsizeText)
            val showMoreText = attributes.getString(R.styleable.ShowMoreTextView_showMoreText)
            // Assigning through the setter queues the pre-draw pass right away. showMoreText and
            // ellipsizeText are set after it, but before the pass runs, so the pass still sees
            // their final values.
            this.collapsedLines = collapsedLines
            this.showMoreText =
                showMoreText ?: resources.getString(R.string.mystar_charging_point_reviews_show_more_text)
            this.ellipsizeText = ellipsizeText ?: DEFAULT_ELLIPSIZE
        } finally {
            attributes.recycle()
        }
    }


    private fun addShowLessButton() {
        if (!initDone) {
            mainText = text.toString()
            initDone = true
        }

        // Collapsing restores the line limit before running truncation again, and the pass works
        // on the full text that is set just below.
        setOnClickListener {
            maxLines = collapsedLines
            addShowMoreButton()
        }
        setText(mainText, TextView.BufferType.SPANNABLE)

    }

    private fun addShowMoreButton() {
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (!initDone) {
                        mainText = text.toString()
                        initDone = true
                    }

                    // if the text is already smaller than collapsed lines , no need to add show more button
                    if (collapsedLines > lineCount) {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }

                    var lastLinesTextString = ""
                    var previousLinesLength = 0
                    var currentLineStart = previousLinesLength


                    // show text only until last line , from where ellipsising should start
                    for (lineIndex in 0 until collapsedLines) {
                        val currentLineEnd = layout.getLineEnd(lineIndex)
                        val currentLineText =
                            text.subSequence(currentLineStart, currentLineEnd).toString()
                        lastLinesTextString += currentLineText
                        if (layout.getLineEnd(lineIndex) == text.length) {
                            break
                        }
                        previousLinesLength = currentLineEnd
                        currentLineStart = previousLinesLength
                    }

                    // Makes room for the suffix by dropping as many characters as the ellipsis and
                    // label hold. With 58 characters, a 3-character ellipsis and a 9-character
                    // label, 46 are kept. The joining space is not counted, so the final string
                    // has 59 characters.
                    val collapsedLinesTextLength = lastLinesTextString.length - (
                            ellipsizeText.length + showMoreText.length
                            )

                    val editedText =
                        lastLinesTextString.substring(0, collapsedLinesTextLength.coerceAtLeast(0))
                    val showMoreStringShown = StringBuilder()
                        .append(editedText)
                        .append(ellipsizeText)
                        .append(" ")
                        .append(showMoreText)
                        .toString()
                    setText(showMoreStringShown)
                    generateShowMoreButton()
                    // The listener removes itself, so each queued pass runs only once.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }

            }
        )

    }

    private fun generateShowMoreButton() {
        setOnClickListener {
            maxLines = Integer.MAX_VALUE
            addShowLessButton()
        }
        // The color span covers the last showMoreText.length characters, which are the label the
        // pre-draw pass has just appended.
        val showMoreSpannable = SpannableString(text)


        // set show more text color
        showMoreSpannable.setSpan(
            ForegroundColorSpan(additionalTextColor),
            text.length - (showMoreText.length),
            text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(showMoreSpannable, TextView.BufferType.SPANNABLE)

    }

}
