/*
 * Shows a dialog with a title, a message and one button, whose three texts come from the
 * fragment's arguments bundle. getInstance stores the strings under private keys. onCreate sets
 * the style before the dialog exists, onCreateDialog clears the window background, and
 * onCreateView inflates the layout. onViewCreated then copies the stored strings into the inflated
 * views and makes the button dismiss the dialog.
 */
package com.drasazo.android.view.nativeview

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment

import com.drasazo.android.R

internal class InformationDialog : DialogFragment() {

    companion object {
        private const val PARAM_TITLE = "info_popup_title"
        private const val PARAM_MESSAGE = "info_popup_message"
        private const val PARAM_OK_BTN = "info_popup_ok_btn"

        /**
         * Builds the dialog with its texts placed in the arguments, so they survive when the
         * framework recreates the fragment, unlike constructor fields.
         */
        fun getInstance(title: String, message: String, okButton: String): InformationDialog {
            val dialog = InformationDialog()
            val bundle = Bundle().apply {
                putString(PARAM_TITLE, title)
                putString(PARAM_MESSAGE, message)
                putString(PARAM_OK_BTN, okButton)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible around the content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is built, so the style takes effect; with no title bar, the
        // layout's headline view carries the title.
        setStyle(STYLE_NO_TITLE, R.style.CCinfoDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so no container's layout params are applied; the dialog
        // window hosts the view.
        val rootView = inflater.inflate(R.layout.info_dialog, null)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = this.arguments

        // Without arguments, the views keep their layout text; a missing key gives null, which
        // shows as empty text.
        if(args != null) {
            this.requireView().findViewById<TextView>(R.id.info_popup_headline)
                .apply {
                    this.text = args.getString(PARAM_TITLE)
                }

            this.requireView().findViewById<TextView>(R.id.info_popup_message)
                .apply {
                    this.text = args.getString(PARAM_MESSAGE)
                }

            this.requireView().findViewById<AppCompatButton>(R.id.info_popup_button)
                .apply {
                    this.text = args.getString(PARAM_OK_BTN)
                }
        }

        // Keeps the soft keyboard hidden while the dialog is shown.
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The dismiss listener is attached even when there are no arguments, so the button can
        // always close the dialog.
        this.requireView().findViewById<AppCompatButton>(R.id.info_popup_button)
                .setOnClickListener {
                    this.dialog?.dismiss()
                }
    }
}
