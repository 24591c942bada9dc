/*
 * Shows charging programs as a list in which each row watches its own LiveData of
 * ChargeProgramSetting and redraws whenever a new value arrives. Each value picks an icon and
 * label by program type, then applies either the activated or the inactive styling. Tapping an
 * inactive row calls onActivated, and tapping an activated row calls onFocused. The adapter-wide
 * hasBlockingCondition flag is shared by every row, and changing it through
 * setHasBlockingCondition rebinds all rows so they pick up the new styling.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting

/**
 * The list of LiveData items is fixed at construction, and the item count always equals its size.
 * Only setHasBlockingCondition asks the RecyclerView to rebind, while content changes arrive
 * through each item's LiveData.
 */
class ChargingProgramsAdapter(private val owner : LifecycleOwner,
                              private val chargePrograms : List<MutableLiveData<ChargeProgramSetting>>,
                              private val listener : OnChargingProgramClickListener,
                              private var hasBlockingCondition: Boolean = false) : RecyclerView.Adapter<ChargingProgramsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_charging_program, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(owner, chargePrograms[position])
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    override fun getItemCount(): Int = chargePrograms.size

    /**
     * Keeps the LiveData and observer of its current binding so that a later bind can detach them
     * before the holder is reused for another position.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        private var boundLiveData: MutableLiveData<ChargeProgramSetting>? = null
        private var boundObserver: Observer<ChargeProgramSetting?>? = null

        fun bind(owner: LifecycleOwner, chargeProgramLiveData: MutableLiveData<ChargeProgramSetting>){
           // Without this removal, a reused holder would stay subscribed to its previous row's
           // LiveData and could be redrawn with that row's data.
           boundObserver?.let { boundLiveData?.removeObserver(it) }
           // Null emissions are ignored, and the row keeps whatever it last showed.
           val observer = Observer<ChargeProgramSetting?> { value -> value?.let {

                // Disables the row while a request for this program is loading.
                itemView.isEnabled = !it.isLoading

                // HOME and WORK get their own icon and label, and any other ChargingProgram value
                // falls back to the default icon and label.
                when(it.type) {
                    ChargingProgram.HOME -> {
                        itemView.findViewById<ImageView>(R.id.view_charge_program_icon).setImageResource(R.drawable.ic_charge_program_home)
                        itemView.findViewById<TextView>(R.id.view_charge_program_text).text = itemView.resources.getText(R.string.mystar_leafpage_chargingprograms_home_label)
                    }
                    ChargingProgram.WORK -> {
                        itemView.findViewById<ImageView>(R.id.view_charge_program_icon).setImageResource(R.drawable.ic_charge_program_work)
                        itemView.findViewById<TextView>(R.id.view_charge_program_text).text = itemView.resources.getText(R.string.mystar_leafpage_chargingprograms_work_label)
                    }
                    else -> {
                        itemView.findViewById<ImageView>(R.id.view_charge_program_icon).setImageResource(R.drawable.ic_charge_program_default)
                        itemView.findViewById<TextView>(R.id.view_charge_program_text).text = itemView.resources.getText(R.string.mystar_leafpage_chargingprograms_default_label)
                    }
                }

                if(it.isActivated) {
                    updateToActivatedState(it)
                }else{
                    updateToInactiveState(it)
                }
           } }
           boundLiveData = chargeProgramLiveData
           boundObserver = observer
           // With LiveData, the new observer receives the current value once the owner is active,
           // so the row is drawn right after binding.
           chargeProgramLiveData.observe(owner, observer)
        }

        fun onViewRecycled() {
            // Clears content so a reused view shows nothing stale until its next value arrives;
            // the observer is left attached here.
            itemView.findViewById<ImageView>(R.id.view_charge_program_icon).setImageBitmap(null)
            itemView.findViewById<TextView>(R.id.view_charge_program_text).text = null
            itemView.findViewById<TextView>(R.id.view_charge_program_text_activate).text  = null
        }

        internal fun updateToInactiveState(chargeProgram: ChargeProgramSetting){
            itemView.findViewById<TextView>(R.id.view_charge_program_text).alpha = ALPHA_DEACTIVATED
            itemView.findViewById<ImageView>(R.id.view_charge_program_icon).alpha = ALPHA_DEACTIVATED
            // Example: with no blocking condition the activate text is fully opaque (1.0) and
            // blue, and with a blocking condition it is dimmed to 0.13 and black.
            itemView.findViewById<TextView>(R.id.view_charge_program_text_activate).alpha = if(!hasBlockingCondition) ALPHA_ACTIVATED else ALPHA_DEACTIVATED
            itemView.findViewById<TextView>(R.id.view_charge_program_text_activate).setTextColor(ContextCompat.getColor(itemView.context, if(hasBlockingCondition) R.color.text_black else R.color.text_blue))

            itemView.findViewById<TextView>(R.id.view_charge_program_text_activate).text = itemView.resources.getText(R.string.mystar_leafpage_charging_programs_program_activate)
            itemView.findViewById<ImageView>(R.id.view_charge_program_is_activated_image).visibility = View.GONE

            // The click is removed while loading or blocked, so a tap cannot trigger a second
            // activation.
            if(chargeProgram.isLoading || hasBlockingCondition)
                itemView.setOnClickListener(null)
            else
                itemView.setOnClickListener { listener.onActivated(chargeProgram.type) }

            // mutate() lets the stroke change affect only this row's background and not other
            // views sharing the drawable. If the background is not a GradientDrawable, the cast
            // yields null and the stroke is skipped.
            val stroke = ((itemView.findViewById<FrameLayout>(R.id.view_charging_item_border).background?.mutate()) as? GradientDrawable)

            stroke?.let {
                it.setStroke(itemView.resources.getDimensionPixelSize(R.dimen.charging_programs_stroke_size),
                            ContextCompat.getColor(itemView.context, R.color.white))
            }

        }

        internal fun updateToActivatedState(chargeProgram: ChargeProgramSetting){

            // An activated program is dimmed to 0.13 while loading and is otherwise fully opaque.
            // The click listener below is set either way.
            val alpha =
                if (chargeProgram.isLoading) ALPHA_DEACTIVATED
                else ALPHA_ACTIVATED
            itemView.findViewById<TextView>(R.id.view_charge_program_text).alpha = alpha
            itemView.findViewById<ImageView>(R.id.view_charge_program_icon).alpha = alpha
            itemView.findViewById<TextView>(R.id.view_charge_program_text_activate).setTextColor(ContextCompat.getColor(itemView.context, R.color.text_black))

            itemView.findViewById<TextView>(R.id.view_charge_program_text_activate).text = itemView.resources.getText(R.string.mystar_leafpage_charging_programs_program_activated)
            itemView.findViewById<ImageView>(R.id.view_charge_program_is_activated_image).visibility = View.VISIBLE
            itemView.setOnClickListener {
                listener.onFocused(chargeProgram.type)
            }

            // Same mutate-and-cast step as in the inactive state, but this one applies a blue
            // border to mark the active program.
            val stroke = ((itemView.findViewById<FrameLayout>(R.id.view_charging_item_border).background?.mutate()) as? GradientDrawable)

            stroke?.let {
                it.setStroke(itemView.resources.getDimensionPixelSize(R.dimen.charging_programs_stroke_size),
                             ContextCompat.getColor(itemView.context, R.color.text_blue))
            }

        }

    }

    /**
     * notifyDataSetChanged rebinds every visible row, which re-observes its LiveData and reapplies
     * the styling with the new flag.
     */
    fun setHasBlockingCondition(hasBlockingCondition: Boolean) {
        this.hasBlockingCondition = hasBlockingCondition
        notifyDataSetChanged()
    }

    /**
     * Receives the tapped program type: onActivated comes from an inactive row and onFocused from
     * an activated one.
     */
    interface OnChargingProgramClickListener{
        fun onActivated(chargingProgram: ChargingProgram)
        fun onFocused(chargingProgram: ChargingProgram)
    }

    companion object {
        /**
         * Alpha used for dimmed text, icons and the blocked activate label; 1.0 below is full
         * opacity.
         */
        const val ALPHA_DEACTIVATED = 0.13f
        const val ALPHA_ACTIVATED = 1.0f
    }

}
