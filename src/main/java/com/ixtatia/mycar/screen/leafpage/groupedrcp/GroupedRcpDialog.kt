/*
 * Shows a dialog listing the settings pages of one group, with a title and preview image chosen by
 * the group type. newInstance stores the type in the fragment arguments. onViewCreated reads the
 * type back, sets the header, asks the view model to fetch that group's pages and fills the
 * RecyclerView whenever availableLeafPages emits. Row taps go back to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType.GROUP_LIGHTS_SETTINGS
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType.GROUP_VEHICLE_DISPLAY
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import org.koin.android.viewmodel.ext.android.getViewModel

class GroupedRcpDialog : BaseNoStatusBarDialog<GroupedRcpDialogViewModel>() {

    override val titleRes: Int = R.string.empty_string
    override val layoutRes: Int = R.layout.dialog_grouped_rcp
    override val hasTopShadowDivider: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preview layout is added before the argument block runs, so setPreview looks up
        // iv_preview only after that layout is in the view.
        inflatePreview()

        // A missing argument, or one that is not a GroupedRcpType, casts to null. Otherwise the
        // type and the txt_title view are passed together into the block, which sets the title,
        // starts the fetch and picks the preview.
        arguments?.getSerializable(ARG_GROUPED_TYPE).let { it as? GroupedRcpType }
            .ifNotNull(
                view.findViewById<MBSubtitle1TextView>(R.id.txt_title)
            ) { type, title ->
                title.text = when (type) {
                    GROUP_LIGHTS_SETTINGS -> getString(R.string.mystar_leafpage_group_light_settings_title)
                    GROUP_VEHICLE_DISPLAY -> getString(R.string.mystar_leafpage_vehicle_displays_title)
                }
                viewModel.fetchAvailableLeafPagesForGroup(type)
                setPreview(type)
            }

        with(viewModel) {
            // Each emitted list gets a new adapter and layout manager, so a later fetch replaces
            // the whole list.
            availableLeafPages.observeFilterNotNull(viewLifecycleOwner) { list ->
                requireView().findViewById<RecyclerView>(R.id.rv_grouped_rcp_features).apply {
                    adapter = GroupedRcpListAdapter(list) { item ->
                        viewModel.leafPageListListener(item)
                    }
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    /**
     * Gives the preview image wrap-content FrameLayout params with the default margin on all four
     * sides and loads the drawable for the group type.
     */
    private fun setPreview(type: GroupedRcpType) = requireView().findViewById<ImageView>(R.id.iv_preview)?.run {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.mb_margin_default)
        params.setMargins(margin, margin, margin, margin)
        when (type) {
            GROUP_LIGHTS_SETTINGS -> setSrcImageDrawable(R.drawable.light_settings_preview)
            GROUP_VEHICLE_DISPLAY -> setSrcImageDrawable(R.drawable.vehicle_displays_preview)
        }
        layoutParams = params
    }

    /**
     * The preview is inflated without being attached, then added explicitly, and the container is
     * switched to visible.
     */
    private fun inflatePreview() = requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).run {
        addView(layoutInflater.inflate(R.layout.preview_grouped_rcp_dialog, this, false))
        visibility = View.VISIBLE
    }

    override fun createViewModel(): GroupedRcpDialogViewModel = getViewModel()

    companion object {

        // The type goes into a Serializable argument under ARG_GROUPED_TYPE, the same key
        // onViewCreated reads it back from.
        fun newInstance(type: GroupedRcpType): GroupedRcpDialog {
            val dialog = GroupedRcpDialog()
            val args = Bundle()
            args.putSerializable(ARG_GROUPED_TYPE, type)
            dialog.arguments = args
            return dialog
        }

        private const val ARG_GROUPED_TYPE = "ARG_GROUPED_TYPE"
    }
}
