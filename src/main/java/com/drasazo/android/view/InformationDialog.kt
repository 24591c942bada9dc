/*
 * Shows an untitled dialog with a headline, a message and one button that closes it. getInstance
 * stores the three texts in the fragment arguments, which the fragment keeps across recreation,
 * and onViewCreated copies them into the inflated layout. The window background is made
 * transparent, so only the layout's own drawing shows.
 */
package com.drasazo.android.view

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

class InformationDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means no container supplies layout params for the root of
        // info_dialog.
        return inflater.inflate(R.layout.info_dialog, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because it only takes effect before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.CCinfoDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the views keep the layout's default text; a missing key gives null,
        // which shows as empty text.
        arguments?.let {
            requireView().findViewById<TextView>(R.id.info_popup_headline).text = it.getString(PARAM_TITLE)
            requireView().findViewById<TextView>(R.id.info_popup_message).text = it.getString(PARAM_MESSAGE)
            requireView().findViewById<AppCompatButton>(R.id.info_popup_button).text = it.getString(PARAM_OK_BTN)
        }

        // Keeps the soft keyboard hidden while the dialog is shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        requireView().findViewById<AppCompatButton>(R.id.info_popup_button).setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {

        private const val PARAM_TITLE = "info_popup_title"
        private const val PARAM_MESSAGE = "info_popup_message"
        private const val PARAM_OK_BTN = "info_popup_ok_btn"

        /**
         * Use this factory rather than the constructor, since the texts are read only from the
         * arguments.
         */
        fun getInstance(title: String, message: String, okButton: String): InformationDialog {
            val fragment = InformationDialog()

            val bundle = Bundle()
            bundle.putString(PARAM_TITLE, title)
            bundle.putString(PARAM_MESSAGE, message)
            bundle.putString(PARAM_OK_BTN, okButton)

            fragment.arguments = bundle

            return fragment
        }
    }
}
