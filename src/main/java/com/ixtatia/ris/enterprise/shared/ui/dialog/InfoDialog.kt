/*
 * Shows a simple dialog with a title and two buttons in an AlertDialog with a transparent, inset
 * background. The constructor inflates the layout and looks up the views. setup() fills them from
 * an InfoDialogConfig and makes the negative button close the dialog, and show() throws until
 * setup() has run. Subclasses can reach the title, the positive button, the layout and the dialog.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.ixtatia.ris.enterprise.shared.R

@Deprecated(
    "Use MBMobileSDK MBDialogFragment instead, see com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment"
)
open class InfoDialog(private val context: Context) {
    companion object {
        const val DIALOG_MARGINS = 16
    }

    protected val txtTitle: TextView
    private val btnNegative: TextView
    protected val btnPositive: TextView
    protected var layout: View
    protected var dialog: AlertDialog
    private var initialized = false

    init {
        layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_dialog, null)
        txtTitle = layout.findViewById(R.id.txt_title)
        btnNegative = layout.findViewById(R.id.btn_negative)
        btnPositive = layout.findViewById(R.id.btn_positive)

        dialog = AlertDialog.Builder(context)
            .setView(layout)
            .create()

        // 16 dp converted to pixels with the dialog's own context and used as the transparent
        // inset on every side.
        val sideMargins = DIALOG_MARGINS * dialog.context.resources.displayMetrics.density
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), sideMargins.toInt())
        )
    }

    fun setupAndShow(config: InfoDialogConfig) {
        setup(config)
        show()
    }

    /**
     * A null label keeps the text the layout already has. No listener is set on the positive
     * button here.
     */
    protected fun setup(config: InfoDialogConfig) {
        txtTitle.text = config.title
        config.buttonNegativeLabel?.let { btnNegative.text = it }
        config.buttonPositiveLabel?.let { btnPositive.text = it }

        btnNegative.setOnClickListener {
            dialog.dismiss()
        }

        initialized = true
    }

    /**
     * Throws unless setup() has run before, either through setupAndShow() or through a subclass.
     */
    fun show() {
        if (!initialized) {
            throw RuntimeException("Dear dev, please call setup() before show()")
        }
        dialog.show()
    }
}
