package com.ixtatia.mbappfamily.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton

/**
 * The message arrives through the constructor, is kept in the arguments so a recreated dialog
 * still has it, and is applied to the inflated layout.
 */
class SupportAdditionalDataDialog() : DialogFragment() {

    constructor(message: String) : this() {
        arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
    }

    private val message get() = requireArguments().getString(ARG_MESSAGE)

    /**
     * The view only exists after onCreateView, so the text and the click listener are bound here.
     * This runs each time the dialog starts, so the binding is reapplied each time.
     */
    override fun onStart() {
        super.onStart()
        // view!! throws if onCreateView produced no view.
        view!!.findViewById<TextView>(R.id.tv_message).text = message
        view!!.findViewById<MBPrimaryTextButton>(R.id.button_ok).setOnClickListener { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_support_senddatainfo, container, false)
    }

    companion object {
        private const val ARG_MESSAGE = "ARG_MESSAGE"
    }
}
