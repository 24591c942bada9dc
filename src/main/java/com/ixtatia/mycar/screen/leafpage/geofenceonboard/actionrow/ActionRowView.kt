/*
 * A reusable row inflates one fixed layout and fills it from an ActionRowConfig: an optional icon,
 * a block of texts, at most one primary action and an optional secondary icon button. Each setup
 * call first hides every optional child and clears the row's own click handling, then shows only
 * what the config asks for, so the same row can be set up again and again. Child views are looked
 * up by id on each access rather than cached. Callbacks from the config are attached as click or
 * checked-change listeners on the child that shows them.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.textOrGone

/**
 * JvmOverloads produces the one-, two- and three-argument constructors Android uses for code and
 * XML inflation, and ctx is kept to resolve the drawable for the IconText action.
 */
class ActionRowView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    init {
        // This must run before any getter below is read, since each getter searches the children
        // this call adds.
        inflate(context, R.layout.view_action_row, this)
    }

    /**
     * Every getter runs findViewById on each read, so nothing goes stale but each access searches
     * the hierarchy again.
     */
    private val divider: View get() = findViewById(R.id.divider)
    private val ivIcon: ImageView get() = findViewById(R.id.iv_icon)
    private val llTexts: LinearLayout get() = findViewById(R.id.ll_texts)
    private val txtTitle: TextView get() = findViewById(R.id.txt_title)
    private val txtSubtitle: TextView get() = findViewById(R.id.txt_subtitle)
    private val txtLabel: TextView get() = findViewById(R.id.txt_label)
    private val txtValue: TextView get() = findViewById(R.id.txt_value)
    private val txtDescription: TextView get() = findViewById(R.id.txt_description)
    private val llActions: LinearLayout get() = findViewById(R.id.ll_actions)
    private val progress: MBLoadingSpinner get() = findViewById(R.id.progress)
    private val btnInfo: ImageView get() = findViewById(R.id.btn_info)
    private val btnArrowNext: ImageView get() = findViewById(R.id.btn_arrow_next)
    private val switchToggle: MBSwitch get() = findViewById(R.id.switch_toggle)
    private val btnText: MBPrimaryTextButton get() = findViewById(R.id.btn_text)
    private val btnIcon: ImageView get() = findViewById(R.id.btn_icon)
    private val btnIconText: MBPrimaryTextButton get() = findViewById(R.id.btn_icon_text)
    private val btnIconTextBackground: MBPrimaryButton get() = findViewById(R.id.btn_icon_text_background)
    private val dividerVertical: View get() = findViewById(R.id.divider_vertical)

    fun setup(config: ActionRowConfig) {
        resetUI()
        // Only the Next action makes the whole row clickable, so both the listener and the
        // clickability are cleared first, or a reused row would keep the earlier callback.
        setOnClickListener(null)
        isClickable = false

        divider.visibility = if (config.hasDivider) View.VISIBLE else View.GONE

        config.icon?.let {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageResource(it)
        }

        // The text block shows if any of the five texts is non-null, so a row with only a
        // description still shows it.
        llTexts.visibility = if (listOfNotNull(config.title, config.subtitle, config.label, config.value, config.description).isNotEmpty()) View.VISIBLE else View.GONE
        txtTitle.textOrGone(config.title)
        txtSubtitle.textOrGone(config.subtitle)
        txtLabel.textOrGone(config.label)
        txtValue.textOrGone(config.value)

        // A null description leaves the view hidden by resetUI.
        config.description?.let {
            txtDescription.visibility = View.VISIBLE
            txtDescription.text = it
        }

        llActions.visibility = if (config.action != null) View.VISIBLE else View.GONE

        // Only one branch runs, and Loading and Info only reveal a view with no listener; IconText
        // chooses the background or plain button by hasBackground and puts the icon at the
        // button's left.
        when (val action = config.action) {
            is ActionRowConfig.Action.Loading -> { progress.visibility = View.VISIBLE }
            is ActionRowConfig.Action.Info -> { btnInfo.visibility = View.VISIBLE }
            is ActionRowConfig.Action.Next -> {
                btnArrowNext.visibility = View.VISIBLE
                // Setting a listener also makes the row clickable again.
                setOnClickListener { action.callback.invoke() }
            }
            is ActionRowConfig.Action.Toggle -> { switchToggle.setUpToggle(action.isChecked, action.callback) }
            is ActionRowConfig.Action.Button.Text -> { btnText.setup(action.label, action.callback) }
            is ActionRowConfig.Action.Button.Icon -> { btnIcon.setup(action.icon, action.callback) }
            is ActionRowConfig.Action.Button.IconText -> (if (action.hasBackground) btnIconTextBackground else btnIconText)
                    .setup(action.label, action.callback).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ctx, action.icon), null, null, null)
            null -> {}
        }

        // The secondary action always uses the icon button, with the vertical divider shown beside
        // it.
        config.secondAction?.run {
            btnIcon.setup(icon, callback)
            dividerVertical.visibility = View.VISIBLE
        }
    }

    /**
     * The divider and the title, subtitle, label and value views are left out because setup sets
     * each of them on every call.
     */
    private fun resetUI() {
        listOf<View>(
            ivIcon,
            llTexts,
            llActions,
            btnIcon,
            dividerVertical,
            switchToggle,
            btnText,
            progress,
            btnInfo,
            btnArrowNext,
            txtDescription,
            btnIconText,
            btnIconTextBackground
        ).forEach { it.visibility = View.GONE }
    }

    /**
     * Returning the receiver through also lets the IconText branch chain the drawable call onto
     * the chosen button.
     */
    private fun TextView.setup(label: String, callback: () -> Unit) =
        also {
            it.visibility = View.VISIBLE
            it.text = label
            setOnClickListener { callback.invoke() }
        }

    private fun ImageView.setup(icon: Int, callback: () -> Unit) {
        visibility = View.VISIBLE
        setImageResource(icon)
        setOnClickListener { callback.invoke() }
    }

    private fun MBSwitch.setUpToggle(isChecked: Boolean, callback: (Boolean) -> Unit) {
        visibility = View.VISIBLE
        // A listener from an earlier setup is still attached when this runs, so the isPressed
        // check below is what keeps this change from reaching the old callback.
        setChecked(isChecked)
        // Only report changes made by the user, not programmatic ones
        setOnCheckedChangeListener { buttonView: CompoundButton, state: Boolean ->
            if (buttonView.isPressed) { callback.invoke(state) }
        }
    }
}
