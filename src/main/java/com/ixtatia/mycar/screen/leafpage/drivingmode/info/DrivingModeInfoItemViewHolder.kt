/*
 * Inflates one list row for a driving mode setting and fills it from a DrivingModeInfoItem. The
 * holder is made through create, then bind sets the title, content text, icon, a state label and a
 * click callback. bind changes the label color, spinner visibility and label visibility only for
 * some states, so it relies on onViewRecycled to restore those views before reuse. If that reset
 * is skipped, a recycled row could keep the green color, visible spinner or hidden label from its
 * earlier item.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeInfo
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible

class DrivingModeInfoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {

    companion object {
        /**
         * Inflates with attachToRoot false so that the RecyclerView, not this call, adds the row
         * to the parent.
         */
        fun create(parent: ViewGroup): DrivingModeInfoItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_driving_mode_info, parent, false)
            return DrivingModeInfoItemViewHolder(view)
        }
    }

    /**
     * Every call looks up the views by id again, and the click callback gets back only the info
     * part of the item, not its state.
     */
    fun bind(drivingModeInfoItem: DrivingModeInfoItem, onClickListener: (DrivingModeInfo) -> Unit) {

        itemView.findViewById<MBCaptionTextView>(R.id.info_title).setTextResource(drivingModeInfoItem.drivingModeInfo.headlineTextRes)

        itemView.findViewById<MBCaptionTextView>(R.id.info_content).setTextResource(drivingModeInfoItem.drivingModeInfo.settingTextRes)

        itemView.findViewById<ImageView>(R.id.info_icon).setImageResource(drivingModeInfoItem.drivingModeInfo.icon)

        when (drivingModeInfoItem.drivingModeState) {

            DrivingModeState.ON -> {
                // Only ON tints the label green; the other states keep whatever color resetViews
                // last restored.
                itemView.findViewById<MBCaptionTextView>(R.id.info_activated).setTextColor(itemView.context.getColor(R.color.green))
                itemView.findViewById<MBCaptionTextView>(R.id.info_activated)
                        .setTextResource(drivingModeInfoItem.drivingModeInfo.stateOnTextRes)
            }

            DrivingModeState.OFF -> {
                itemView.findViewById<MBCaptionTextView>(R.id.info_activated)
                        .setTextResource(drivingModeInfoItem.drivingModeInfo.stateOffTextRes)
            }

            // Both pending states look the same: the spinner is shown and the label is hidden,
            // while its text is left unchanged.
            DrivingModeState.PENDING_ON, DrivingModeState.PENDING_OFF -> {
                itemView.findViewById<MBLoadingSpinner>(R.id.info_loading).visibility = View.VISIBLE
                itemView.findViewById<MBCaptionTextView>(R.id.info_activated).setVisibleOrInvisible(false)
            }
            // ERROR and UNKNOWN show a placeholder in place of any state text.
            DrivingModeState.ERROR, DrivingModeState.UNKNOWN -> {
                itemView.findViewById<MBCaptionTextView>(R.id.info_activated).setTextResource(R.string.placeholder_value)
            }
            else -> {
                //no Action
            }
        }

        itemView.setOnClickListener {
            onClickListener.invoke(drivingModeInfoItem.drivingModeInfo)
        }
    }

    /**
     * Call this when the row leaves the screen so that the next bind starts from the default look.
     */
    fun onViewRecycled() {
        resetViews()
    }

    /**
     * Reset all views that may be modified in [bind] method.
     * This needs to be done in order to ensure predictable behavior.
     */
    private fun resetViews() {
        // Hides the spinner and shows the label again, undoing the pending branch of bind.
        itemView.findViewById<MBLoadingSpinner>(R.id.info_loading).visibility = View.GONE

        itemView.findViewById<MBCaptionTextView>(R.id.info_activated).visibility = View.VISIBLE
        // Restores the default color that the ON branch replaced with green.
        itemView.findViewById<MBCaptionTextView>(R.id.info_activated).setTextColor(itemView.context.getColor(R.color.text_black_semi_transparent))

        // Drops the listener so that a recycled row does not report the old item before it is
        // bound again.
        itemView.setOnClickListener(null)

    }
}
