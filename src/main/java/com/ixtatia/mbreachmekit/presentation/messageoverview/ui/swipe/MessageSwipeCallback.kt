package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.InboxRecyclerAdapter
import com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.MessageActionListener
import kotlin.math.abs

/**
 * Swipe left deletes a message, swipe right toggles its read state. The state fields are shared by
 * all rows, since only one row swipes at a time.
 */
class MessageSwipeCallback(
    private val context: Context,
    private val adapter: InboxRecyclerAdapter,
    private val listener: MessageActionListener,
) : ItemTouchHelper.Callback() {
    private enum class SwipeDirection { LEFT, RIGHT, IDLE }

    private var thresholdReached = false

    private val readButton: SwipeButton = SwipeButton(context, SwipeButton.SwipeButtonType.READ)
    private val deleteButton: SwipeButton = SwipeButton(context, SwipeButton.SwipeButtonType.DELETE)

    private var isCurrentlyActive = true
    private var swipeDirection = SwipeDirection.IDLE

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    /**
     * The first argument is the drag flags. ACTION_STATE_IDLE is 0, so dragging is disabled and
     * onMove never applies.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int = makeMovementFlags(
        ItemTouchHelper.ACTION_STATE_IDLE,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
    )

    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float,
    ): Long = when {
        // swipeDirection comes from the last onChildDraw. After a right swipe the settle animation
        // is skipped.
        swipeDirection == SwipeDirection.RIGHT -> 0L
        else -> super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    private fun deleteMessageAt(position: Int) {
        val message = adapter.getItem(position).message()
        listener.onMessageDeleted(message)
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
    ) {
        // The listener receives a copy of the message. The adapter is not changed here.
        val position = viewHolder.adapterPosition
        when (direction) {
            ItemTouchHelper.LEFT -> deleteMessageAt(position)
            ItemTouchHelper.RIGHT -> toggleReadStatusAt(position)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        swipeDirection = when {
            dX < 0f -> SwipeDirection.LEFT
            dX > 0f -> SwipeDirection.RIGHT
            else -> SwipeDirection.IDLE
        }

        // Haptic feedback fires once when the raw dX crosses the threshold and is re-armed when
        // the row moves back. For example, a width of 1080 and a threshold of 0.5 give 540 px.
        // Only a finger-driven swipe counts.
        if (isCurrentlyActive && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val displayWidth = recyclerView.width
            when {
                abs(dX) > getSwipeThreshold(viewHolder) * displayWidth && !thresholdReached -> triggerThresholdFeedback(viewHolder.itemView)
                abs(dX) <= displayWidth * getSwipeThreshold(viewHolder) -> thresholdReached = false
            }
        }

        // Right swipe moves the item only a third of the distance
        val distanceX = if (swipeDirection == SwipeDirection.RIGHT) dX / 3 else dX
        // Drawn before super moves the row, so the button stays beneath the row.
        drawSwipeActions(viewHolder, canvas)

        // Stored after drawing, so drawSwipeActions sees the previous frame's value.
        this.isCurrentlyActive = isCurrentlyActive
        super.onChildDraw(canvas, recyclerView, viewHolder, distanceX, dY, actionState, isCurrentlyActive)
    }

    private fun triggerThresholdFeedback(v: View) {
        thresholdReached = true
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    private fun drawSwipeActions(
        viewHolder: RecyclerView.ViewHolder,
        canvas: Canvas,
    ) {
        val itemView = viewHolder.itemView
        val position = viewHolder.adapterPosition

        // adapterPosition is -1 while the row is pending or being removed, and getItem would then
        // fail.
        if (position >= 0) {
            val item = adapter.getItem(position)
            val message = item.message()

            val button = when (swipeDirection) {
                SwipeDirection.RIGHT -> {
                    /**
                     * Draws either the read or unread button, based on the read state
                     * and whether the swipe is still active
                     */
                    val readUnreadType = when {
                        isCurrentlyActive && message.read -> SwipeButton.SwipeButtonType.UNREAD
                        isCurrentlyActive && !message.read -> SwipeButton.SwipeButtonType.READ
                        !isCurrentlyActive && !message.read -> SwipeButton.SwipeButtonType.UNREAD
                        else -> SwipeButton.SwipeButtonType.READ
                    }
                    readButton.updateType(readUnreadType)
                    readButton.updateWithView(itemView)
                    readButton
                }
                SwipeDirection.LEFT -> {
                    deleteButton.updateWithView(itemView)
                    deleteButton
                }
                else -> {
                    return
                }
            }

            drawButton(button, canvas)
        }
    }

    @Suppress("MagicNumber")
    private fun drawButton(
        button: SwipeButton,
        canvas: Canvas,
    ) {
        val color = button.color
        // The button is opaque once past the threshold and about half transparent before it.
        val alpha = if (thresholdReached) 255 else 125

        val paint =
            Paint().apply {
                this.color = color
                isAntiAlias = true
                this.alpha = alpha
                textSize = button.textSize
                typeface = button.typeface
            }

        // Draw an icon
        val iconMargin = (button.rectF.centerY().toInt() - (button.icon.intrinsicHeight + button.textSize + button.textPadding) / 2)
        val iconTop = iconMargin
        val iconBottom = iconTop + button.icon.intrinsicHeight
        val iconLeft = (button.rectF.centerX().toInt() - button.icon.intrinsicWidth / 2f)
        val iconRight = iconLeft + button.icon.intrinsicWidth

        button.icon.setBounds(iconLeft.toInt(), iconTop.toInt(), iconRight.toInt(), iconBottom.toInt())
        button.icon.draw(canvas)
        button.icon.alpha = alpha

        // Draw a text
        val textWidth = paint.measureText(button.title)
        // The y argument is the text baseline: 110 in the example above.
        canvas.drawText(button.title, (button.rectF.centerX() - textWidth / 2), iconBottom + button.textPadding, paint)
    }

    /**
     * Read messages become unread, and unread ones become read.
     */
    private fun toggleReadStatusAt(position: Int) {
        val message = adapter.getItem(position).message()
        when {
            message.read -> listener.onMessageMarkedAsUnread(message)
            !message.read -> listener.onMessageMarkedAsRead(message)
        }
    }
}
