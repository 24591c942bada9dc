/*
 * Combines a progress label, a discrete slider, a row of evenly spaced tick markers and a row of
 * min/max text labels in one vertical layout. When the slider moves, onProgressChanged stores the
 * value and moves the label over the thumb. It then rebuilds the marker and label rows, which
 * recolors the limit labels, and forwards the event to the outside listener. The setters for the
 * labels and for max rebuild later via post, while markers rebuilds at once.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mycar.R

const val DEFAULT_MIN_LABEL_MARKER = "0"
const val DEFAULT_MAX_LABEL_MARKER = "100"

/**
 * Zero width with weight 1 makes each view get an equal share of the row's leftover space.
 */
private val SLIDER_RANGE_MARKERS_WEIGHT = 1.0f
private val SLIDER_RANGE_MARKERS_WIDTH = 0

/**
 * Two markers put one tick at each end of the track.
 */
private val MIN_NUMBER_OF_MARKERS = 2

/**
 * Tags let highlightLimitMarkers find the labels again after every rebuild of the row.
 */
private val TAG_MIN_VALUE_VIEW = "minValue"
private val TAG_MAX_VALUE_VIEW = "maxValue"

class MBCompoundSeekBar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    SimpleOnSeekBarChangeListener {

    private val textViewProgress: TextView
    private val discreteSlider: MBDiscreteSlider
    private val rangeMarkersContainer: LinearLayout
    private val rangeLabelsContainer: LinearLayout

    // Writing here moves the slider, but the label is only redrawn by onProgressChanged.
    var progress: Int = 0
        set(progress) {
            field = progress
            discreteSlider.progress = field
        }

    // When null, the label shows the bare number; for example, { "$it%" } turns 40 into "40%".
    var progressLabelTransformation: ((Int) -> String)? = null

    // Called last, after this view has already updated itself for the new value.
    var seekBarChangeListener: SimpleOnSeekBarChangeListener? = null

    var minMarkerLabel = DEFAULT_MIN_LABEL_MARKER
        set(minMarkerLabel) {
            field = minMarkerLabel
            // The rebuild is queued on the view's message queue instead of running during the
            // assignment.
            post { setupSeekBarRangeAndMarkers() }
        }

    var maxMarkerLabel = DEFAULT_MAX_LABEL_MARKER
        set(maxMarkerLabel) {
            field = maxMarkerLabel
            post { setupSeekBarRangeAndMarkers() }
        }

    var max: Int = 100
        set(max) {
            field = max
            // Applied at once, so a progress set right after is not clamped to the old maximum.
            discreteSlider.max = field
            // The label is redrawn after max changes because its hidden state and position depend
            // on the slider's max.
            post {
                setupSeekBarRangeAndMarkers()
                updateProgressLabel()
            }
        }

    var markers: Int = MIN_NUMBER_OF_MARKERS
        set(markers) {
            // Values of 0 or 1 become 2, so the loop always draws both end ticks.
            field = if (markers < MIN_NUMBER_OF_MARKERS) {
                MIN_NUMBER_OF_MARKERS
            } else {
                markers
            }

            // Unlike the label setters, this rebuilds synchronously.
            setupSeekBarRangeAndMarkers()
        }

    var showProgressLabel = true
        set(showProgressLabel) {
            field = showProgressLabel
            updateProgressLabel()
        }

    init {
        // Inflates the layout as children of this view, so the findViewById calls below resolve
        // against it.
        View.inflate(context, R.layout.mb_compound_seek_bar, this)
        orientation = VERTICAL

        textViewProgress = findViewById(R.id.text_progress)
        discreteSlider = findViewById(R.id.discrete_slider)
        rangeMarkersContainer = findViewById(R.id.container_range_markers)
        rangeLabelsContainer = findViewById(R.id.container_range_labels)

        // Slider events reach onProgressChanged, which keeps the label and limit colors in sync.
        discreteSlider.setOnSeekBarChangeListener(this)

        setupSeekBarRangeAndMarkers()
        updateProgressLabel()
    }

    // Progress is stored first because updateProgressLabel and highlightLimitMarkers both read it.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        this.progress = progress

        updateProgressLabel()
        setupSeekBarRangeAndMarkers()

        seekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
    }

    private fun updateProgressLabel() {
        textViewProgress.visibility = if (showProgressLabel) View.VISIBLE else View.GONE
        if (showProgressLabel) {
            val text = progressLabelTransformation?.invoke(progress) ?: progress.toString()
            updateText(text, progress)
        }
    }

    private fun setupSeekBarRangeAndMarkers() {
        // Clearing first stops each rebuild from adding a duplicate set of views.
        rangeMarkersContainer.removeAllViews()
        rangeLabelsContainer.removeAllViews()

        val rangeMarkerParams: LayoutParams = LayoutParams(SLIDER_RANGE_MARKERS_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT, SLIDER_RANGE_MARKERS_WEIGHT)
        // With markers = 3 the row becomes tick, space, tick, space, tick; the weighted spaces
        // share the width, so the ticks are evenly spread.
        for (i in 0 until markers) {

            if (i > 0) {
                val rangeSpace = Space(context)
                rangeSpace.layoutParams = rangeMarkerParams
                rangeMarkersContainer.addView(rangeSpace)
            }

            val rangeMarker = ImageView(context)
            rangeMarker.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            rangeMarker.setImageResource(R.drawable.ic_seekbar_marker)
            rangeMarkersContainer.addView(rangeMarker)
        }

        //min label
        val rangeMinMarkerLabel = MBBody1TextView(context)
        rangeMinMarkerLabel.text = minMarkerLabel
        rangeMinMarkerLabel.setTextColor(rangeMinMarkerLabel.resources.getColor(R.color.grey_light_66,null))
        rangeMinMarkerLabel.gravity = Gravity.START
        // Both labels share the weighted params, so each takes half the row, and their gravity
        // pushes the text to the outer edges.
        rangeMinMarkerLabel.layoutParams = rangeMarkerParams
        rangeMinMarkerLabel.tag = TAG_MIN_VALUE_VIEW
        rangeLabelsContainer.addView(rangeMinMarkerLabel)

        //max label
        val rangeMaxMarkerLabel = MBBody1TextView(context)
        rangeMaxMarkerLabel.text = maxMarkerLabel
        rangeMaxMarkerLabel.setTextColor(rangeMaxMarkerLabel.resources.getColor(R.color.grey_light_66,null))
        rangeMaxMarkerLabel.gravity = Gravity.END
        rangeMaxMarkerLabel.layoutParams = rangeMarkerParams
        rangeMaxMarkerLabel.tag = TAG_MAX_VALUE_VIEW
        rangeLabelsContainer.addView(rangeMaxMarkerLabel)

        // Runs after both labels are added, because it finds them by tag.
        highlightLimitMarkers()
    }

    private fun updateText(text: String, progress: Int) {
        val bounds = Rect()
        // Measures the rendered text width so the label can be centered.
        textViewProgress.paint.getTextBounds(text, 0, text.length, bounds)

        // Thumb bounds are in slider coordinates; for example, a center at 200 with 40 px text
        // gives x = 180.
        val thumb = discreteSlider.thumb

        // Center the progress label horizontally above the thumb
        textViewProgress.x = thumb.bounds.centerX().toFloat() - bounds.width() / 2
        textViewProgress.text = text
        // At 0 or max the label is hidden but keeps its space, and the highlighted limit label
        // shows the end value instead.
        textViewProgress.visibility = if (progress <= 0 || progress >= discreteSlider.max) View.INVISIBLE else View.VISIBLE
    }

    private fun highlightLimitMarkers() {
        val primaryColor = resources.getColor(R.color.primary_color,null)
        val textGrey = resources.getColor(R.color.text_grey,null)
        // At progress 0 the min label turns primary_color, and the max label does the same only
        // once progress reaches max.
        findViewWithTag<TextView>(TAG_MIN_VALUE_VIEW)?.setTextColor(if (progress > 0) textGrey else primaryColor)
        findViewWithTag<TextView>(TAG_MAX_VALUE_VIEW)?.setTextColor(if (progress < discreteSlider.max) textGrey else primaryColor)
    }
}
