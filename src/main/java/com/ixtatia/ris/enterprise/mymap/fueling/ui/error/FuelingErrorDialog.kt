package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainer

/**
 * Tells that the fuelling flow failed; closing it ends the flow ([onClose]). It reaches the flow
 * through its parent, the [FuelingFlowContainer], also when the system recreates it.
 */
class FuelingErrorDialog : DialogFragment() {

    private fun onClose() = (parentFragment as FuelingFlowContainer).closeFlow()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fueling_error_title)
            .setMessage(R.string.fueling_error_message)
            .setPositiveButton(R.string.fueling_close) { _, _ -> onClose() }
            .create()

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onClose()
    }
}
