/*
 * Shows the remote software update explanation dialog. It fills the car line text from the view
 * model's state, and a tap on the installation text opens a tutorial popup with an image above a
 * two-part message. The view model comes from Koin's getViewModel, and the dialog only reads the
 * state that the view model publishes.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.explanation

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.appendStringWithNewLines
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

class RemoteSoftwareUpdateExplanationDialog : BaseNoStatusBarDialog<RemoteSoftwareUpdateExplanationViewModel>() {

    override val titleRes = R.string.mystar_leafpage_vehicle_software_update_title

    /**
     * Lazy because resources can only be read once the fragment is attached; the value is first
     * read when the popup is built.
     */
    private val drawableMarginBottom by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_margin_default)
    }

    private val drawableMarginTop by lazy {
        resources.getDimensionPixelSize(R.dimen.common_dimension_40dp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.visual_area_divider_shadow).visibility = View.GONE
        requireView().findViewById<View>(R.id.img_divider).visibility = View.VISIBLE
        // Null states are skipped, so the text keeps its layout value until a state arrives; a
        // state whose carLine is null still overwrites it.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            requireView().findViewById<TextView>(R.id.txt_software_update_car_line).text = state.carLine
        }
        requireView().findViewById<TextView>(R.id.txt_installation_popup).setOnClickListener {
            // Each tap builds a new popup and shows it on the parent fragment manager with no tag.
            DrawableDialogFragment.Builder()
                .withImageAboveMessage(R.drawable.ic_software_update_popup, DrawableDialogFragment.Margin(bottom = drawableMarginBottom, top = drawableMarginTop))
                .withMessage(
                    SpannableStringBuilder().apply {
                        // The tutorial text is appended through appendStringWithNewLines, then the
                        // menu path directly after it, so the menu path always ends the message.
                        appendStringWithNewLines(getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_text))
                        append(getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_menu_path))
                    }
                )
                .withPositiveButton(getString(R.string.mystar_leafpage_vehicle_software_update_close_tutorial_button))
                .build()
                .show(parentFragmentManager, null)
        }
    }

    override val layoutRes: Int
        get() = R.layout.dialog_remote_software_update_explanation

    override fun createViewModel(): RemoteSoftwareUpdateExplanationViewModel = getViewModel()
}
