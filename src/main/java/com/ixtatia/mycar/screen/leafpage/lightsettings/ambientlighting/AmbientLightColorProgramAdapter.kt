/*
 * Shows a list of ambient-light color programs as tappable cards, each with a checkmark, a
 * localized name and a preview image. The caller supplies the list, an initial selected index and
 * a callback. The adapter and its inner view holder share the mutable selectedPosition: a tap in
 * the holder updates it, reports the chosen program and rebinds every row, and onBindViewHolder
 * reads it to decide which single row shows the checkmark. Binding turns each enum value into text
 * and an image through two exhaustive when mappings.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType

/**
 * Adapter for selecting a color program for ambient light
 */
class AmbientLightColorProgramAdapter(
    val list: List<AmbientLightColorProgramType>,
    var selectedPosition: Int = 0,
    val selectedCallback: (AmbientLightColorProgramType) -> Unit
) : RecyclerView.Adapter<AmbientLightColorProgramAdapter.AmbientLightColorProgramViewHolder>() {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. The click
     * listener is installed once in the holder's init block, not on every bind, so recycled rows
     * keep a single listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmbientLightColorProgramViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color_program, parent, false)
        return AmbientLightColorProgramViewHolder(view)
    }

    override fun onBindViewHolder(holder: AmbientLightColorProgramViewHolder, position: Int) {
        // The checkmark shows only on the row whose position equals selectedPosition. With the
        // default of 0 the first row appears checked before any tap. If selectedPosition is
        // outside 0 until list.size, no row shows a checkmark.
        holder.view.findViewById<ImageView>(R.id.iv_checkmark).visibility =
            if (holder.adapterPosition == selectedPosition) View.VISIBLE else View.GONE
        holder.view.findViewById<MBSubtitle2TextView>(R.id.tv_color_program_name).apply {
            // The label is resolved from the row's context at bind time, so it follows that
            // context's current resources.
            text = mapOptionToText(list[holder.adapterPosition], holder.view.context)
        }
        holder.view.findViewById<ImageView>(R.id.iv_color_program_preview).apply {
            setImageResource(mapOptionToImage(list[holder.adapterPosition]))
            // Sets a transparent color drawable as the preview background on every bind, replacing
            // any background the layout defined. The null argument means no theme is applied when
            // resolving it.
            background = holder.view.context.resources.getDrawable(R.color.transparent, null)
        }
        holder.view.findViewById<CardView>(R.id.top_view)
    }

    /**
     * Used as an expression with no else branch, so the compiler requires a case for every enum
     * constant. Adding a constant to AmbientLightColorProgramType breaks the build until a branch
     * exists here and in mapOptionToImage.
     */
    private fun mapOptionToText(option: AmbientLightColorProgramType, context: Context): String {
        return when (option) {
            // SUN_YELLOW takes the plain sunset-yellow label, while SUNSET_YELLOW below uses a
            // separate _ntg5 string. The two can therefore read differently even though they share
            // one preview image.
            AmbientLightColorProgramType.SUN_YELLOW -> {
                context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_sunset_yellow_label)
            }
            // Both constants resolve to the same label, so a list holding both shows two
            // identically named rows.
            AmbientLightColorProgramType.PURPLE_SKY, AmbientLightColorProgramType.ROYAL_PURPLE -> {
                context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_royal_purple_label)
            }
            AmbientLightColorProgramType.COLOR_MIX -> {
                context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_multi_color_label)
            }
            AmbientLightColorProgramType.OCEAN_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_ocean_blue_label)
            AmbientLightColorProgramType.RED_MOON -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_red_moon_label)
            AmbientLightColorProgramType.FIRE_RED -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_fire_red_label)
            AmbientLightColorProgramType.DAWN_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_dawn_blue_label)
            AmbientLightColorProgramType.JUNGLE_GREEN -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_jungle_green_label)
            AmbientLightColorProgramType.GLACIER_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_glacier_blue_label)
            AmbientLightColorProgramType.COLOR_FLASH -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_color_flash_label)
            AmbientLightColorProgramType.MIAMI_ROSE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_miami_rose_label)
            AmbientLightColorProgramType.MALIBU_SUNSET -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_malibu_sunset_label)
            AmbientLightColorProgramType.BURNING_BLUE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_burning_blue_label)
            AmbientLightColorProgramType.VENICE_PINK -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_venice_pink_label)
            AmbientLightColorProgramType.CHROME_SHINE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_chrome_shine_label)
            AmbientLightColorProgramType.ULTRAMARIN -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_ultra_marin_label)
            AmbientLightColorProgramType.FRESH_CYAN -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_fresh_cyan_label)
            AmbientLightColorProgramType.OCEAN_BLUE_NTG7 -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_ocean_blue_ntg7_label)
            AmbientLightColorProgramType.RED_MOON_NTG7 -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_red_moon_ntg7_label)
            AmbientLightColorProgramType.JUNGLE_GREEN_NTG_7 -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_jungle_green_ntg7_label)
            AmbientLightColorProgramType.RACING_YELLOW -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_racing_yellow_label)
            AmbientLightColorProgramType.RACING_ORANGE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_racing_orange_label)
            AmbientLightColorProgramType.AMETHYST_GLOW -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_amethyst_glow_label)
            AmbientLightColorProgramType.ROSE_GOLD_WHITE -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_rose_gold_white_label)
            //this models are only for ntg5
            AmbientLightColorProgramType.SUNSET_YELLOW -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_sunset_yellow_label_ntg5)
            // MULTI_COLOR has its own _ntg5 label but shares the multi-color preview drawable with
            // COLOR_MIX.
            AmbientLightColorProgramType.MULTI_COLOR -> context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_multi_color_label_ntg5)
        }
    }

    /**
     * Returns a drawable resource id for the preview. Three pairs of constants share one drawable:
     * SUN_YELLOW/SUNSET_YELLOW, PURPLE_SKY/ROYAL_PURPLE and COLOR_MIX/MULTI_COLOR. Every other
     * constant has its own drawable.
     */
    private fun mapOptionToImage(option: AmbientLightColorProgramType): Int = when (option) {
        AmbientLightColorProgramType.SUN_YELLOW, AmbientLightColorProgramType.SUNSET_YELLOW -> {
            R.drawable.ambient_lighting_color_program_sunset_yellow
        }
        AmbientLightColorProgramType.PURPLE_SKY, AmbientLightColorProgramType.ROYAL_PURPLE -> {
            R.drawable.ambient_lighting_color_program_royal_purple
        }
        AmbientLightColorProgramType.COLOR_MIX, AmbientLightColorProgramType.MULTI_COLOR -> {
            R.drawable.ambient_lighting_color_program_multi_color
        }
        AmbientLightColorProgramType.OCEAN_BLUE -> R.drawable.ambient_lighting_color_program_ocean_blue
        AmbientLightColorProgramType.RED_MOON -> R.drawable.ambient_lighting_color_program_red_moon
        AmbientLightColorProgramType.FIRE_RED -> R.drawable.ambient_lighting_color_program_fire_red
        AmbientLightColorProgramType.DAWN_BLUE -> R.drawable.ambient_lighting_color_program_dawn_blue
        AmbientLightColorProgramType.JUNGLE_GREEN -> R.drawable.ambient_lighting_color_program_jungle_green
        AmbientLightColorProgramType.GLACIER_BLUE -> R.drawable.ambient_lighting_color_program_glacier_blue
        AmbientLightColorProgramType.COLOR_FLASH -> R.drawable.ambient_lighting_color_program_color_flash
        AmbientLightColorProgramType.MIAMI_ROSE -> R.drawable.ambient_lighting_color_program_miami_rose
        AmbientLightColorProgramType.MALIBU_SUNSET -> R.drawable.ambient_lighting_color_program_malibu_sunset
        AmbientLightColorProgramType.BURNING_BLUE -> R.drawable.ambient_lighting_color_program_burning_blue
        AmbientLightColorProgramType.VENICE_PINK -> R.drawable.ambient_lighting_color_program_venice_pink
        AmbientLightColorProgramType.CHROME_SHINE -> R.drawable.ambient_lighting_color_program_chrome_shine
        AmbientLightColorProgramType.ULTRAMARIN -> R.drawable.ambient_lighting_color_program_ultramarin
        AmbientLightColorProgramType.FRESH_CYAN -> R.drawable.ambient_lighting_color_program_fresh_cyan
        AmbientLightColorProgramType.OCEAN_BLUE_NTG7 -> R.drawable.ambient_lighting_color_program_ocean_blue_ntg7
        AmbientLightColorProgramType.RED_MOON_NTG7 -> R.drawable.ambient_lighting_color_program_red_moon_ntg7
        AmbientLightColorProgramType.JUNGLE_GREEN_NTG_7 -> R.drawable.ambient_lighting_color_program_jungle_green_ntg7
        AmbientLightColorProgramType.RACING_YELLOW -> R.drawable.ambient_lighting_color_program_racing_yellow
        AmbientLightColorProgramType.RACING_ORANGE -> R.drawable.ambient_lighting_color_program_racing_orange
        AmbientLightColorProgramType.AMETHYST_GLOW -> R.drawable.ambient_lighting_color_program_amethyst_glow
        AmbientLightColorProgramType.ROSE_GOLD_WHITE -> R.drawable.ambient_lighting_color_program_rose_gold_white
    }

    /**
     * The row count always matches the list passed in. The adapter holds it as a read-only val and
     * never changes it, so adding or removing programs requires a new adapter.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Declared inner so the click listener can write the adapter's selectedPosition, read list and
     * selectedCallback, and call notifyDataSetChanged. The listener sits on the top_view card, so
     * only taps on that card select a program.
     */
    inner class AmbientLightColorProgramViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<CardView>(R.id.top_view).setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or a layout
                // update is pending. Returning early keeps -1 from being stored as the selection
                // and used to index list.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The order matters: the index is stored first, the callback then gets the item at
                // that index, and the full rebind runs last so the old row hides its checkmark and
                // the new row shows one. For example, with row 0 selected, tapping row 3 sets
                // selectedPosition to 3, calls selectedCallback(list[3]) and rebinds, moving the
                // check from row 0 to row 3. Tapping the row that is already selected calls the
                // callback again with the same item.
                selectedPosition = adapterPosition
                selectedCallback(list[selectedPosition])
                notifyDataSetChanged()
            }
        }
    }
}
