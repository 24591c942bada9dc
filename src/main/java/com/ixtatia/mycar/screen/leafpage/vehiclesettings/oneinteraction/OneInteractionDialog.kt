/*
 * Shows a dialog for switching one on/off vehicle setting. newInstance packs a OneInteractionItem
 * into the arguments, and onViewCreated reads it back. The item's type sets the title and icon,
 * and its value sets the action bar selection, icon tint and wave animation. The view model comes
 * from a shared Koin scope and is also the action bar's callback. Each checked value in its view
 * state goes back to the view model's listener, re-enables the bar, and re-tints the icon while
 * starting or stopping the waves.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class OneInteractionDialog : BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {

    override val hasTopShadowDivider = true

    override val titleRes = R.string.empty_string

    override val scopeId: String = "id_vehicle_settings_scope"
    override val scopeName: String = "VehicleSettingsScope"
    override val isSubScopedLeafPage: Boolean = true

    override fun createViewModel(): VehicleSettingsViewModel {
        // getOrCreateScope returns the existing scope when one with this id is open, so any screen
        // using the same id and name gets the same view model instance.
        val scope = getKoin().getOrCreateScope(
            scopeId,
            named(scopeName)
        )

        return scope.get()
    }

    override val layoutRes get() = R.layout.dialog_vehicle_settings_one_interaction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the item nothing below runs: the view keeps its layout defaults and no
        // view-state observer is registered.
        val item = arguments?.getParcelable<OneInteractionItem>(ARG_ONE_INTERACTION_ITEM)
        // Every setup step looks views up through requireView, so it must follow
        // super.onViewCreated. The action bar is bound here before observing because the observer
        // only calls setState on it.
        item?.let { oneInteractionItem ->
            setTitle(oneInteractionItem.type)
            setupActionView(oneInteractionItem.value)
            setupAnimationType(oneInteractionItem)
            viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
                // Only a non-null checked value reacts. For example, true passes (type, true) to
                // the view model's listener, re-enables the bar and turns the icon black with the
                // waves running.
                it.oneInteractionViewState?.actionButtonChecked?.let { value ->
                    viewModel.oneInteractionListener(item.type, value)
                    val actionBar = requireView().findViewById<CommandActionBar>(R.id.sliding_action_bar)
                    actionBar?.setState(State.ENABLED)
                    MBLoggerKit.d("OneInteractionState = $value")
                    animateStaticIcon(value)
                }
            }
        }
    }

    /**
     * The when is exhaustive over the enum, so a new constant won't compile until it gets a title
     * here.
     */
    private fun setTitle(type: OneInteractionType) {
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_title)?.setText(
            when (type) {
                OneInteractionType.ACOUSTIC_LOCK -> R.string.mystar_leafpage_acoustic_lock_title
                OneInteractionType.AUTO_REVERSE_CAMERA -> R.string.mystar_leafpage_auto_reversing_camera_title
                OneInteractionType.AUTO_FOLD_MIRRORS -> R.string.mystar_leafpage_auto_fold_in_mirrors_title
                OneInteractionType.AUTO_DOOR_LOCK -> R.string.mystar_leafpage_auto_door_lock_title
                OneInteractionType.BELT_ADJUSTMENT -> R.string.mystar_leafpage_belt_adjustment_title
                OneInteractionType.EASY_ENTRY_EXIT -> R.string.mystar_leafpage_easy_entry_exit_title
                OneInteractionType.BOOT_LID_OPEN_LIMITER -> R.string.mystar_leafpage_trunk_opening_restriction_title
            }
        )
    }

    /**
     * The when has only an else branch, so every type gets the static icon view.
     */
    private fun setupAnimationType(item: OneInteractionItem) {
        when (item.type) {
            else -> setupStaticIconView(item)
        }
    }

    /**
     * Off tints grey_light here, while the first setup uses text_grey_disabled, so the off colour
     * after a toggle can differ from the initial one.
     */
    internal fun animateStaticIcon(oneInteractionState: Boolean) {
        val iconView = requireView().findViewById<ImageView>(R.id.iv_static_icon)
        iconView.setTintColor(if (oneInteractionState) R.color.mb_black else R.color.grey_light)
        if (oneInteractionState) {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
        } else {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
        }
    }

    private fun setupDynamicPictureView(item: OneInteractionItem) {
        addImageToPreview(
            R.drawable.rcp_preview_vehicle_placeholder,
            TAG_BASE_PREVIEW,
            true
        )
        addImageToPreview(
            R.drawable.rcp_lights_top_layer, TAG_ANIMATED_LAYER_PREVIEW, item.value
        )
    }

    /**
     * Builds a centred, wrap-content ImageView scaled to fit and tags it with the given string.
     * Each call adds another child to the preview frame, and the frame is made visible even when
     * this image is GONE.
     */
    private fun addImageToPreview(
        image: Int,
        tag: String?,
        showImage: Boolean
    ) {
        val dynamicView = requireView().findViewById<FrameLayout>(R.id.fl_dynamic_preview)
        val imageView = dynamicView.context.let { ImageView(it) }
        val frameParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.gravity = Gravity.CENTER
        }
        imageView.layoutParams = frameParams
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setSrcImageDrawable(image)
        imageView.tag = tag
        imageView.visibility = if (showImage) {
            View.VISIBLE
        } else {
            View.GONE
        }

        dynamicView.addView(imageView)
        dynamicView.visibility = View.VISIBLE
    }

    /**
     * Tint follows the value (black when on, text_grey_disabled when off), and the waves run only
     * when on. Both views are then set visible.
     */
    private fun setupStaticIconView(item: OneInteractionItem) {
        val iconView = requireView().findViewById<ImageView>(R.id.iv_static_icon)
        iconView.setSrcImageDrawable(
            when (item.type) {
                OneInteractionType.ACOUSTIC_LOCK -> R.drawable.ic_acoustic_lock
                OneInteractionType.AUTO_REVERSE_CAMERA -> R.drawable.ic_camera_rear
                OneInteractionType.AUTO_FOLD_MIRRORS -> R.drawable.ic_fold_side_mirrors
                OneInteractionType.AUTO_DOOR_LOCK -> R.drawable.ic_remote_lock
                OneInteractionType.BELT_ADJUSTMENT -> R.drawable.ic_belt_adjustment
                OneInteractionType.EASY_ENTRY_EXIT -> R.drawable.ic_easy_entry
                OneInteractionType.BOOT_LID_OPEN_LIMITER -> R.drawable.ic_trunk_restriction
            }
        )
        iconView.setTintColor(if (item.value) R.color.mb_black else R.color.text_grey_disabled)
        iconView.visibility = View.VISIBLE

        val animationsView = requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation)
        if (item.value) {
            animationsView.start()
        } else {
            animationsView.stop()
        }
        animationsView.visibility = View.VISIBLE
    }

    /**
     * Binds a two-entry bar, off first and then on, with the view model as callback. The selected
     * entry follows actionState; for example, false selects offConfig.
     */
    private fun setupActionView(actionState: Boolean) {
        val actionBar = requireView().findViewById<CommandActionBar>(R.id.sliding_action_bar)
        actionBar?.visibility = View.VISIBLE
        actionBar?.bind(
            ActionBarConfig(
                listOf(
                    viewModel.offConfig,
                    viewModel.onConfig,
                )
            ),
            callback = viewModel
        )
        actionBar?.setSelectedState(
            when (actionState) {
                true -> viewModel.onConfig
                else -> viewModel.offConfig
            }
        )
        actionBar?.setState(State.ENABLED)
    }

    companion object {

        /**
         * The key is shared by newInstance and onViewCreated; if only one side changes it, the
         * item reads as null and the dialog stays unconfigured.
         */
        const val ARG_ONE_INTERACTION_ITEM = "ONE_INTERACTION_ITEM"
        const val TAG_BASE_PREVIEW = "IMAGE_BASE"
        const val TAG_ANIMATED_LAYER_PREVIEW = "IMAGE_ANIMATED_LAYER"
        private val ACOUSTIC_LOCK_ANIMATION_SEQUENCE = floatArrayOf(
            0.8f,
            0.2f,
            0.8f,
            0.2f,
            1.0f
        )

        /**
         * Fragment arguments survive recreation, so the item is still there when the dialog is
         * rebuilt.
         */
        fun newInstance(item: OneInteractionItem) = OneInteractionDialog().apply {
            val bundle = Bundle()

            bundle.putParcelable(ARG_ONE_INTERACTION_ITEM, item)
            this.arguments = bundle
        }
    }
}
