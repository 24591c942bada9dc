/*
 * Keeps a bottom sheet panel inside its own measured height and moves it with translationY between
 * a collapsed peek position, an optional half-expanded position, an expanded position sized to the
 * content, and a hidden position below the bottom edge. Every position is computed from
 * totalHeight, peekHeight, the content height and anchorOffset. Touches from the toucher strip,
 * from the tagged gesture views and from a tagged RecyclerView all go through startTouchTracking,
 * updateTouchTracking and evaluateTouchTracing. These drag the panel and, on release, snap it to a
 * target with a ValueAnimator. onFragmentChanged must be called after the content in
 * fragment_container changes; it reads its settings from tags on the new child. Each movement
 * reports the visible height to Callback, and each target is posted to state.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.utils.CustomVelocityTracker
import com.ixtatia.ris.enterprise.shared.utils.gestures.LongPressConfirmedGestureDetector
import com.ixtatia.ris.enterprise.shared.utils.gestures.SlidePanelGestureViewListener
import kotlin.math.min

/**
 * Special FL as menu for app
 */
class MapBottomSlidePanelView : FrameLayout, BottomSlidePanelActions {
    /**
     * Each constructor adds the wrapper layout before the setup calls, because both of them look
     * up views inside it (fragment_container, toucher). The collapsed panel keeps exactly
     * peekHeight plus anchorOffset visible.
     */
    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(context).inflate(R.layout.bottom_sheet_wrapper, this, false))

        peekHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x7)
            .toFloat() + resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat() +
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_height).toFloat()
        shadowHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat()
        contentPadding = resources.getDimensionPixelSize(R.dimen.mb_unit_x6).toFloat()
        setupContentHeightChangeObserver()
        setupPeekTouchability()
    }

    /**
     * Same steps as the single-argument constructor; keep all three constructors in step.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(LayoutInflater.from(context).inflate(R.layout.bottom_sheet_wrapper, this, false))

        peekHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x7)
            .toFloat() + resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat() +
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_height).toFloat()
        shadowHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat()
        contentPadding = resources.getDimensionPixelSize(R.dimen.mb_unit_x6).toFloat()
        setupContentHeightChangeObserver()
        setupPeekTouchability()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(LayoutInflater.from(context).inflate(R.layout.bottom_sheet_wrapper, this, false))

        peekHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x7)
            .toFloat() + resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat() +
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_height).toFloat()
        shadowHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat()
        contentPadding = resources.getDimensionPixelSize(R.dimen.mb_unit_x6).toFloat()
        setupContentHeightChangeObserver()
        setupPeekTouchability()
    }

    /**
     * Pending work set by onFragmentChanged. It runs on every global layout of fragment_container
     * until it returns true, and is then cleared.
     */
    private var task: (() -> Boolean)? = null
    /**
     * Content height in px, or UNDEFINED until a child is measured or setContentHeight is called;
     * it drives actualContentHeight and through it the expanded position.
     */
    private var currentContentHeight = UNDEFINED
    /**
     * Raises the collapsed position by this many px; with totalHeight 2000, peekHeight 300 and
     * anchor 100, the collapsed top sits at 1600 instead of 1700.
     */
    private var anchorOffset = 0F
    /**
     * Panel height at the last layout; UNDEFINED before the first layout, which onLayout uses to
     * place the panel at peek once.
     */
    private var totalHeight = UNDEFINED
    /**
     * Starts true, so the toucher strip ignores drags until onFragmentChanged applies the child's
     * tag, which defaults it to false.
     */
    private var isDraggingDisabled = true
    private var isHalfExpandedEnabled = false

    /**
     * Mostly written through postValue, so observers see a new value on a later main-loop pass,
     * not during the call that set it.
     */
    var state: MutableLiveData<BottomSheetState> = MutableLiveData(BottomSheetState.INITIAL)
        private set
    /**
     * Last non-hidden state, restored by setFullscreen(false).
     */
    private val previousState: MutableLiveData<BottomSheetState> =
        MutableLiveData(BottomSheetState.INITIAL)

    /**
     * Looked up on first access; if the id is absent it stays null and is looked up again on the
     * next access.
     */
    private var controlExpandOpenIndicator: View? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.control_expand_open_indicator)
            }
            return field
        }

    /**
     * Non-null only while a slide runs, because the listener clears it on end and cancel;
     * startTouchTracking relies on this.
     */
    private var animator: ValueAnimator? = null
    private var touchVelocityTracker: CustomVelocityTracker? = null
    /**
     * Raw finger Y at gesture start; with touchStartY, the drag position is start translation plus
     * finger displacement.
     */
    private var touchDeltaTracking = 0F
    private var touchStartY = 0F
    private var isSlideStoppedByTouch = false
    private val peekHeight: Float
    /**
     * Settled translationY and the start value of the next animation; updated on animation end or
     * cancel and on release, not during a drag.
     */
    private var currentTopPadding = 0F
    private val shadowHeight: Float
    private val contentPadding: Float

    var callback: Callback? = null

    /**
     * The first layout places the panel at peek (height 2000, peek 300 gives translationY 1700).
     * Any height change reapplies the current state, because every position derives from
     * totalHeight.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (totalHeight == UNDEFINED) {
            currentTopPadding = height - peekHeight
            translationY = currentTopPadding
        }
        if (totalHeight != height) {
            totalHeight = height
            updateExpandState()
        }
    }

    /**
     * Returning false from the task keeps it queued, so the work waits for a layout pass in which
     * the container has a child.
     */
    private fun setupContentHeightChangeObserver() {
        val contentWrapFl = findViewById<FrameLayout>(R.id.fragment_container)
        val scrollingListener = ViewTreeObserver.OnGlobalLayoutListener {
            task?.invoke()?.let {
                if (it) {
                    task = null
                }
            }
        }
        contentWrapFl.viewTreeObserver?.addOnGlobalLayoutListener(scrollingListener)
    }

    /**
     * Only queues work for the next global layout. A missing tag resets its setting: anchor 0,
     * half-expanded off, dragging enabled, state EXPANDED.
     */
    fun onFragmentChanged() {
        task = f@{
            val mainContentCl = findViewById<FrameLayout>(R.id.fragment_container)
            mainContentCl.getChildAt(0)?.let {
                // Raw child height; unlike setContentHeight, contentPadding is not subtracted.
                currentContentHeight = it.height

                // apply anchorOffset param
                (it.getTag(R.id.bottom_sheet_collapse_to_anchor) as? Float)?.let { anchor ->
                    anchorOffset = anchor
                } ?: run {
                    anchorOffset = 0F
                }

                // apply content scrollable
                (it.getTag(R.id.bottom_sheet_scrollable_content) as? Int)?.let { contentId ->
                    (it.findViewById<View>(contentId) as? RecyclerView)?.let { rv ->
                        setupScrollContent(rv)
                    }
                }

                // apply content swipe
                (it.getTag(R.id.bottom_sheet_translate_by_touch) as? Array<Int>)?.let { arr ->
                    it.post { handleGestureViews(arr) }
                }

                // apply half expanded state
                (it.getTag(R.id.bottom_sheet_enable_half_expanded_state) as? Boolean)?.let { flag ->
                    isHalfExpandedEnabled = flag
                } ?: run {
                    isHalfExpandedEnabled = false
                }

                // apply disable drag state
                (it.getTag(R.id.bottom_sheet_disable_dragging) as? Boolean)?.let { flag ->
                    isDraggingDisabled = flag
                } ?: run {
                    isDraggingDisabled = false
                }
                // show dragging settings button
                controlExpandOpenIndicator?.apply {
                    isVisible = !isDraggingDisabled
                }

                // expand on open, collapse on close
                it.getTag(R.id.bottom_sheet_expand_state)?.let { data ->
                    if (data is BottomSheetState) {
                        // A HIDDEN tag opens the panel collapsed; a tag of another type leaves
                        // state unchanged.
                        if (data != BottomSheetState.HIDDEN) {
                            state.value = data
                        } else {
                            state.value = BottomSheetState.COLLAPSED
                        }
                    }
                } ?: run {
                    state.value = BottomSheetState.EXPANDED
                }
                // totalHeight minus collapsedTopPadding always equals peekHeight plus
                // anchorOffset, even while totalHeight is UNDEFINED, since totalHeight cancels
                // out.
                callback?.calculateCollapsedClip(totalHeight.toFloat() - collapsedTopPadding)
                updateExpandState()
                return@f true
            }
            // No child yet, so the task stays queued for the next layout.
            return@f false
        }
    }

    /**
     * Ids with no matching view are skipped.
     */
    internal fun handleGestureViews(views: Array<Int>) {
        views.forEach {
            findViewById<View>(it)?.apply {
                applyGesturesOnView(this)
            }
        }
    }

    /**
     * The listener consumes every event. It drags the panel on moves and passes the view only what
     * the panel did not use; the detector sees every event first.
     */
    private fun applyGesturesOnView(view: View) {
        val gestureDetector = createSingleTapDetectorForGestureViews(view)

        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTouchTracking(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    // In this branch the action is MOVE, so the view gets the move only when
                    // updateTouchTracking left the panel in place, for example when it is pinned
                    // at a bound.
                    if (!handleMoveEvent(event) && (state.value == BottomSheetState.EXPANDED || event.action != MotionEvent.ACTION_UP)) {
                        view.onTouchEvent(event)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    evaluateTouchTracing()
                    // Otherwise the view never receives the release.
                    if (gestureDetector.longPressConfirmed) {
                        view.onTouchEvent(event)
                    }
                }
                else -> {
                    // Cancel snaps like a release. Any non-move event reaching this branch is
                    // forwarded, since handleMoveEvent returns false for it.
                    if (event.action == MotionEvent.ACTION_CANCEL) {
                        evaluateTouchTracing()
                    }
                    if (!handleMoveEvent(event) && (state.value == BottomSheetState.EXPANDED || event.action != MotionEvent.ACTION_UP)) {
                        view.onTouchEvent(event)
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Shares one drag between panel and list: the panel moves while it is below the expanded
     * position or while item 0 is fully visible; otherwise the list scrolls.
     */
    internal fun setupScrollContent(rvContent: RecyclerView) {
        // Closure state kept across events and reset on UP or CANCEL.
        var isFirstEvent = true
        var lastFirstCompletelyVisible = false

        val gestureDetector = createSingleTapDetectorForGestureViews(rvContent)

        rvContent.setOnTouchListener f@{ _, event ->
            if (isFirstEvent) {
                isFirstEvent = false

                // Tracking starts at the first event seen in a gesture, whatever its action.
                startTouchTracking(event)
            }
            gestureDetector.onTouchEvent(event)
            val isFirstCompletelyVisible = (rvContent.layoutManager as? LinearLayoutManager)?.
                findFirstCompletelyVisibleItemPosition() == 0

            // True when item 0's full visibility changed since the last event. Restarting tracking
            // here measures the drag from this point, so the panel does not jump by the distance
            // the list has already scrolled.
            if (isFirstCompletelyVisible == lastFirstCompletelyVisible.not()) {
                lastFirstCompletelyVisible = isFirstCompletelyVisible

                startTouchTracking(event)
            }
            val isEventHandled = when {
                // Checked first, so a panel short of expanded always moves before the list
                // scrolls.
                translationY > expandedTopPadding -> handleMoveEvent(event)
                isFirstCompletelyVisible -> handleMoveEvent(event)
                else -> false
            }

            if (!isEventHandled) {
                // While not expanded, the list is not given the release; when expanded it gets
                // every unhandled event.
                if (state.value != BottomSheetState.EXPANDED) {
                    if (event.action != MotionEvent.ACTION_UP) {
                        rvContent.onTouchEvent(event)
                    }
                } else {
                    rvContent.onTouchEvent(event)
                }
            }
            // Clearing lastFirstCompletelyVisible makes the next gesture restart tracking at once
            // if the list is at its top.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                isFirstEvent = true
                evaluateTouchTracing()
                lastFirstCompletelyVisible = false
            }
            return@f true
        }
    }

    /**
     * Only moves drag the panel; other actions return false so callers forward them.
     */
    private fun handleMoveEvent(event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_MOVE) {
            updateTouchTracking(event)
        } else {
            false
        }
    }

    override fun setAnchor(anchor: Float) {
        anchorOffset = anchor
    }

    /**
     * Subtracts contentPadding, unlike the raw height read in onFragmentChanged.
     */
    override fun setContentHeight(height: Int) {
        currentContentHeight = (height - contentPadding).toInt()
    }

    override fun updateCurrentState() {
        updateExpandState()
    }

    /**
     * A null state falls back to collapse. HIDDEN is not stored as previous, so
     * setFullscreen(false) can return to the last visible state.
     */
    internal fun updateExpandState() {
        when (state.value) {
            BottomSheetState.HALF_EXPANDED -> performHalfExpand()
            BottomSheetState.COLLAPSED -> performCollapse()
            BottomSheetState.EXPANDED -> performExpand()
            BottomSheetState.HIDDEN -> performHide()
            else -> performCollapse()
        }
        if (state.value != BottomSheetState.HIDDEN) {
            previousState.value = state.value
        }
    }

    private fun setupPeekTouchability() {
        findViewById<View>(R.id.toucher).setOnTouchListener { _, event -> event(event) }
    }

    private fun event(event: MotionEvent): Boolean {
        // When disabled, events are consumed and ignored, so nothing under the strip receives
        // them.
        if (isDraggingDisabled) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> startTouchTracking(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> evaluateTouchTracing()
            MotionEvent.ACTION_MOVE -> updateTouchTracking(event)
        }
        return true
    }

    private fun startTouchTracking(event: MotionEvent) {
        animator?.let {
            // A slide stopped by the touch is snapped on release even when the finger did not move.
            isSlideStoppedByTouch = true
            // Canceling runs onAnimationCancel, which sets currentTopPadding to the animated
            // position; without the flag, evaluateTouchTracing would see no change and skip the
            // snap.
            it.cancel()
        }
        touchDeltaTracking = event.rawY
        touchStartY = translationY
        // A fresh tracker per gesture, so velocity covers only this gesture.
        touchVelocityTracker = CustomVelocityTracker()
        touchVelocityTracker?.start(event)
    }

    private fun updateTouchTracking(event: MotionEvent): Boolean {
        touchVelocityTracker?.update(event)
        val nextTopPadding = touchStartY + event.rawY - touchDeltaTracking

        // Example with expanded 800 and collapsed 1700: starting at 1000, a finger moving up 300
        // gives 700, so the panel is clamped at 800; further upward moves return false while it
        // stays at 800, letting the content scroll.
        return when {
            (nextTopPadding < expandedTopPadding) && (translationY != expandedTopPadding) -> {
                applyShift(expandedTopPadding)
                true
            }
            (nextTopPadding > collapsedTopPadding) && (translationY != collapsedTopPadding) -> {
                applyShift(collapsedTopPadding)
                true
            }
            (nextTopPadding >= expandedTopPadding && nextTopPadding <= collapsedTopPadding) -> {
                applyShift(nextTopPadding)
                true
            }
            else -> false
        }
    }

    /**
     * Does nothing if the panel has not moved since it last settled and no slide was stopped, so
     * taps do not snap.
     */
    private fun evaluateTouchTracing() {
        val currentTopPadding = translationY
        val velocity = touchVelocityTracker?.velocityY ?: 0F
        if (currentTopPadding != this.currentTopPadding || isSlideStoppedByTouch) {
            isSlideStoppedByTouch = false
            val estimation = currentTopPadding + (velocity * ESTIMATION_FOR_NEXT_MILLISECONDS)
            val firstBorder = expandedTopPadding
            // Example: actualContentHeight 1240, peek 300, expanded 760 gives a second border of
            // 1530.
            val secondBorder = ((actualContentHeight + peekHeight) / 2) + expandedTopPadding
            val thirdBorder = collapsedTopPadding

            val targetPadding = calculateTarget(estimation, firstBorder, secondBorder, thirdBorder)
            // The release position becomes the animation start.
            this.currentTopPadding = currentTopPadding
            animateToNewTopPadding(targetPadding)
        }
    }

    /**
     * Example without half-expanded, borders 800 and 1700: an estimation of 1200 (400 from the
     * top, 500 from the bottom) expands, while 1250 is a tie and collapses, because closerToTop
     * must be strictly closer.
     */
    private fun calculateTarget(
        estimation: Float,
        first: Float,
        second: Float,
        third: Float
    ): Float {
        return when {
            estimation < first -> {
                state.postValue(BottomSheetState.EXPANDED)
                expandedTopPadding
            }
            // The half-expanded target is halfExpandedTopPadding, which depends only on
            // totalHeight and peek, not on the second border.
            estimation < second && isHalfExpandedEnabled -> when {
                estimation.closerToTop(first, second) -> {
                    state.postValue(BottomSheetState.EXPANDED)
                    expandedTopPadding
                }
                else -> {
                    state.postValue(BottomSheetState.HALF_EXPANDED)
                    halfExpandedTopPadding
                }
            }
            estimation > second && isHalfExpandedEnabled -> when {
                estimation.closerToTop(second, third) -> {
                    state.postValue(BottomSheetState.HALF_EXPANDED)
                    halfExpandedTopPadding
                }
                else -> {
                    state.postValue(BottomSheetState.COLLAPSED)
                    collapsedTopPadding
                }
            }
            else -> when {
                estimation.closerToTop(first, third) -> {
                    state.postValue(BottomSheetState.EXPANDED)
                    expandedTopPadding
                }
                else -> {
                    state.postValue(BottomSheetState.COLLAPSED)
                    collapsedTopPadding
                }
            }
        }
    }

    /**
     * Animates from currentTopPadding, not translationY, so that field must match where the panel
     * actually is.
     */
    private fun animateToNewTopPadding(target: Float) {
        // Canceling fires the old listener's cancel and end callbacks, which record its position
        // and clear animator before the new one is assigned.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentTopPadding, target)
        animator?.apply {
            duration = SLIDE_ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                // Cancel is followed by end; the flag stops end from overwriting the stopped
                // position with the target.
                private var wasCanceled = false

                override fun onAnimationEnd(animation: Animator?) {
                    if (!wasCanceled) {
                        currentTopPadding = target
                    }
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator?) {
                    currentTopPadding = (animation as ValueAnimator).animatedValue as Float
                    animator = null
                    wasCanceled = true
                }

                override fun onAnimationStart(animation: Animator?) {
                    wasCanceled = false
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
            // Every frame goes through applyShift, so the callback sees the animated heights.
            addUpdateListener { animation -> applyShift(animation.animatedValue as Float) }
            start()
        }
    }

    /**
     * Reports the visible height; with totalHeight 2000 and a shift of 1700, the callbacks receive
     * 300.
     */
    private fun applyShift(shift: Float) {
        if (callback != null) {
            callback?.onSlide(totalHeight - shift)
            callback?.onCalculateClip(totalHeight - shift)
        }
        translationY = shift
    }

    /**
     * Strictly closer to first; a tie returns false.
     */
    private fun Float.closerToTop(first: Float, second: Float) =
        (this - first) < (second - this)

    private val collapsedTopPadding: Float get() = totalHeight - peekHeight - anchorOffset
    /**
     * With totalHeight 2000 and peek 300 this is 850, leaving 1150 visible.
     */
    private val halfExpandedTopPadding: Float get() = (totalHeight / 2F - peekHeight / 2F)
    private val expandedTopPadding: Float get() = totalHeight - actualContentHeight
    /**
     * Example: peek 300, content 900 and shadow 40 give 1240, so the expanded top is 760. Content
     * 2500 is capped at 2000 + 40, so the top becomes -40 and the shadow strip sits above the
     * panel's top edge.
     */
    private val actualContentHeight: Float
        get() {
            val baseHeight = peekHeight + currentContentHeight
            return min(baseHeight + shadowHeight, totalHeight + shadowHeight)
        }

    /**
     * These perform calls animate and post state but do not record previousState.
     */
    fun performCollapse() {
        animateToNewTopPadding(collapsedTopPadding)
        state.postValue(BottomSheetState.COLLAPSED)
    }

    fun performHalfExpand() {
        animateToNewTopPadding(halfExpandedTopPadding)
        state.postValue(BottomSheetState.HALF_EXPANDED)
    }

    fun performExpand() {
        animateToNewTopPadding(expandedTopPadding)
        state.postValue(BottomSheetState.EXPANDED)
    }

    /**
     * Moves the top edge peekHeight below the bottom, so the whole panel is off-screen.
     */
    private fun performHide() {
        animateToNewTopPadding(totalHeight + peekHeight)
        state.postValue(BottomSheetState.HIDDEN)
    }

    /**
     * A previous value of HIDDEN, COLLAPSED or null all collapse.
     */
    private fun performPreviousState() {
        when (previousState.value) {
            BottomSheetState.HALF_EXPANDED -> performHalfExpand()
            BottomSheetState.EXPANDED -> performExpand()
            else -> performCollapse()
        }
    }

    /**
     * Entering fullscreen records the current state before hiding; leaving restores it.
     */
    fun setFullscreen(goToFullscreen: Boolean) {
        if (goToFullscreen) {
            previousState.value = state.value
            performHide()
        } else {
            performPreviousState()
        }
    }

    private fun createSingleTapDetectorForGestureViews(view: View): LongPressConfirmedGestureDetector {
        return LongPressConfirmedGestureDetector(view, SlidePanelGestureViewListener(view))
    }

    /**
     * Each height is totalHeight minus translationY, the part of the panel above its bottom edge.
     */
    interface Callback {
        fun onSlide(slidePanelHeight: Float)
        fun onCalculateClip(slidePanelHeight: Float)
        fun calculateCollapsedClip(slidePanelHeight: Float)
    }

    companion object {
        /**
         * Marks totalHeight and currentContentHeight as not yet measured.
         */
        private const val UNDEFINED = -1
        /**
         * Multiplies the tracker's velocity to project where a flung panel would land.
         */
        private const val ESTIMATION_FOR_NEXT_MILLISECONDS = 180L
        /**
         * Slide duration in milliseconds, as ValueAnimator expects.
         */
        private const val SLIDE_ANIMATION_DURATION = 450L
        private const val PARALLAX_DIVISOR = 2
    }
}
