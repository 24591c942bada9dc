/*
 * Shows five star images and turns touches into a rating from 0 to 5. The touch listener passes
 * each touch's x position to consumeNewInput, which picks a rating. setupStars then paints that
 * rating onto the star ImageViews and stores it in currentRating. A GestureDetector lowers the
 * rating by one star on a tap that did not move it. Touch-state callbacks get true on press and
 * false on release, and rating callbacks get the final rating on release. While isTouchEnabled is
 * false the touch is ignored but still consumed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixtatia.ris.enterprise.mymap.shared.R
import kotlin.math.max

/**
 * A view that handles the display and changes of a 5-star-rating.
 * The rating starts with 0 stars; users can set it to 0-5 by touching the stars.
 */
class StarRatingView : LinearLayout {
    companion object {
        private const val ZERO_STAR_RATING = 0
        private const val ONE_STAR_RATING = 1
        private const val TWO_STAR_RATING = 2
        private const val THREE_STAR_RATING = 3
        private const val FOUR_STAR_RATING = 4
        private const val FIVE_STAR_RATING = 5

        /**
         * The view's width is cut into ten equal sections, and each multiplier is the number of
         * sections that x must pass for two, three, four or five stars; passing one section gives
         * one star.
         */
        private const val SECTION_COUNT = 10
        private const val SECTION_MULTIPLIER_TWO_STARS = 3
        private const val SECTION_MULTIPLIER_THREE_STARS = 5
        private const val SECTION_MULTIPLIER_FOUR_STARS = 7
        private const val SECTION_MULTIPLIER_FIVE_STARS = 9
    }

    /**
     * Pixel offset added to every touch x before mapping, so each boundary is reached earlier than
     * the raw position would reach it.
     */
    private val tabOffset: Int

    private val touchCallback = ArrayList<(touch: Boolean) -> Unit>()
    private val ratingCallback = ArrayList<(rating: Int) -> Unit>()

    /**
     * Changed only by setupStars, so it always matches the painted stars.
     */
    var currentRating: Int = 0
        private set

    var isTouchEnabled: Boolean = true

    constructor(context: Context) : super(context) {
        tabOffset = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x3)
        isTouchEnabled = true
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        tabOffset = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x3)
        isTouchEnabled = true
        init(context)
    }

    fun addTouchStateCallback(callback: (touch: Boolean) -> Unit): Boolean {
        return touchCallback.add(callback)
    }

    fun addRatingCallback(callback: (rating: Int) -> Unit): Boolean {
        return ratingCallback.add(callback)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.view_star_rating, this)
        // Captured on ACTION_DOWN and read by the tap listener, so a tap lowers the rating only if
        // the touch itself left it unchanged.
        var ratingBeforeTouchDown = 0
        val singleTapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // A single tap that did not change the rating lowers it by one star.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // onSingleTapUp runs inside the ACTION_UP handling, after consumeNewInput has
                // applied the release position; for example, a rating of 3 tapped inside the
                // three-star zone stays 3 and then drops to 2.
                if (ratingBeforeTouchDown == currentRating && isTouchEnabled) {
                    setupStars(max(currentRating - 1, 0))
                }
                return false
            }
        })
        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (isTouchEnabled) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        ratingBeforeTouchDown = currentRating
                        for (function in touchCallback) {
                            function.invoke(true)
                        }
                    }
                    // Runs for every action, including moves, so dragging updates the stars live.
                    consumeNewInput(event.x)
                    // The detector is fed after consumeNewInput so that the tap check sees the
                    // rating at the release point.
                    singleTapDetector.onTouchEvent(event)
                    if (event.action == MotionEvent.ACTION_UP) {
                        for (function in touchCallback) {
                            function.invoke(false)
                        }
                        // Fires after any tap decrement, so listeners receive the rating left
                        // after release.
                        for (function in ratingCallback) {
                            function.invoke(currentRating)
                        }
                    }
                }
                // Always returns true, even when touch is disabled, so the view keeps receiving
                // the rest of the gesture.
                return true
            }
        })
    }

    // Consume the inputted x coordinate, shifted by |tabOffset|, and convert it to a rating between 0-5.
    // The view's width is split into SECTION_COUNT sections for this.
    private fun consumeNewInput(x: Float) {
        // Integer division gives the section size; with width 300 and a tabOffset of 0, the
        // section is 30, so x = 100 passes 90 but not 150 and selects two stars.
        val width = width / SECTION_COUNT
        when {
            x + tabOffset > width * SECTION_MULTIPLIER_FIVE_STARS -> {
                setupStars(FIVE_STAR_RATING)
            }
            (x + tabOffset > width * SECTION_MULTIPLIER_FOUR_STARS) -> {
                setupStars(FOUR_STAR_RATING)
            }
            x + tabOffset > width * SECTION_MULTIPLIER_THREE_STARS -> {
                setupStars(THREE_STAR_RATING)
            }
            x + tabOffset > width * SECTION_MULTIPLIER_TWO_STARS -> {
                setupStars(TWO_STAR_RATING)
            }
            x + tabOffset > width -> {
                setupStars(ONE_STAR_RATING)
            }
            // A value exactly equal to one section matches no branch, and the rating stays as it
            // was.
            x + tabOffset < width -> {
                setupStars(ZERO_STAR_RATING)
            }
        }
    }

    /**
     * Stores the value as given: anything above 5 fills all five stars, and zero or less empties
     * them. It does not call the rating callbacks.
     */
    fun setupStars(starsSelected: Int) {
        enableStar(findViewById(R.id.star1), starsSelected > 0)
        enableStar(findViewById(R.id.star2), starsSelected > 1)
        enableStar(findViewById(R.id.star3), starsSelected > 2)
        enableStar(findViewById(R.id.star4), starsSelected > 3)
        enableStar(findViewById(R.id.star5), starsSelected > 4)
        currentRating = starsSelected
    }

    private fun enableStar(imageView: ImageView, state: Boolean) {
        imageView.setImageResource(if (state) R.drawable.ic_star_filled else R.drawable.ic_star_empty)
    }
}
