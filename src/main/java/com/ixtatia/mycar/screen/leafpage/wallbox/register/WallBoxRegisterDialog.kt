/*
 * Shows the dialog where the user types a wall box code and registers it. The view model's state
 * drives the dialog: an error config opens an MBDialogFragment, and isRegistered closes the
 * dialog. A text watcher enables the register button only when the code has exactly the required
 * length, and a click passes the text to bindWallBox. The info link opens a guide AlertDialog.
 * Closing without a successful registration also asks the view model to close the wall box home
 * page.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.register

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxConstants
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.applyConfigAndShow

import org.koin.android.viewmodel.ext.android.getViewModel

class WallBoxRegisterDialog : BaseDialogFragment<WallBoxRegisterViewModel>() {
    override val titleRes: Int = R.string.mystar_leafpage_wallbox_register_title

    override fun createViewModel(): WallBoxRegisterViewModel {
        return getViewModel()
    }

    override val layoutRes: Int
        get() = R.layout.dialog_wallbox_register

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observeFilterNotNull(this) {
            // The error config and isRegistered are checked separately for each state, so a state
            // that carries both shows the error dialog and then closes this one.
            it.errorInfoDialogConfig?.let { config ->
                MBDialogFragment().applyConfigAndShow(config, resources, parentFragmentManager)
            }
            // When this close path reaches the override below, isRegistered is already true, so
            // closeWallBoxHomePage is skipped.
            if (it.isRegistered)
                onCloseButtonClicked()
        }

        requireView().findViewById<EditText>(R.id.wallbox_code)
                .addTextChangedListener(textWatcher)

        requireView().findViewById<Button>(R.id.wallbox_register)
                .setOnClickListener {
                    // The code field is looked up again on every click, so the text sent is
                    // whatever the field holds at that moment.
                    val pinCode = requireView().findViewById<EditText>(R.id.wallbox_code)
                    viewModel.bindWallBox(pinCode?.text?.toString())
                }

        requireView().findViewById<TextView>(R.id.wallbox_important_info)
                .setOnClickListener {
                    showGuideDialog()
                }

        WallBoxHelper.showCallCenter(this, requireView().findViewById<ImageView>(R.id.btn_save_icon))
    }

    private fun showGuideDialog() {
        // The layout is inflated with a null parent, so the layout params on its root element are
        // not applied.
        val dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_wallbox_register_guide, null)

        val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .create()

        // A transparent background inset by GUIDE_DIALOG_INSET_PX lets the layout's own background
        // show, with a margin around it.
        dialog.window?.setBackgroundDrawable(
                InsetDrawable(ColorDrawable(Color.TRANSPARENT), WallBoxConstants.GUIDE_DIALOG_INSET_PX))

        dialogView.findViewById<MBPrimaryTextButton>(com.ixtatia.ris.enterprise.rcp.R.id.btn_positive)
                .setOnClickListener {
                    // The isShowing check keeps a repeated tap from dismissing a dialog that is
                    // already closing.
                    if (dialog.isShowing)
                        dialog.dismiss()
                }

        dialog.show()
    }

    // The register button is only enabled once the code has 8 characters
    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val registerBtn = requireView().findViewById<Button>(R.id.wallbox_register)
            // The check is an exact equality, so typing past the required length disables the
            // button again.
            registerBtn.isEnabled = s.length == WallBoxConstants.WALLBOX_REGISTER_NUMBER_LENGTH
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        // "!= true" also treats a missing state as not registered, so closing before any state
        // arrives still closes the home page.
        if (viewModel.viewState.value?.isRegistered != true) {
            viewModel.closeWallBoxHomePage()
        }
    }
}
