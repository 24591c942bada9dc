/*
 * Displays a single error with its title, message and icon, plus an OK button. The owner calls
 * updateDialogIconAndMessage, which stores the values and applies them at once if a view exists.
 * onViewCreated applies the stored values again, so values set before show still appear once the
 * layout is inflated. Pressing OK dismisses the dialog and then runs the stored callback.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpDropOffErrorBinding
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class DriveErrorDialog : DialogFragment() {
    /**
     * The message is a string resource id, the title is an already resolved String and the icon is
     * a drawable id. All are null until the first update.
     */
    private var errorMessage: Int? = null
    private var errorAlertIcon: Int? = null
    private var errorTitle: String? = null
    private var onOKClick: (() -> Unit)? = null

    /**
     * A dialog that the system recreates (e.g. after a rotation) has lost its content and callback;
     * it closes, as the page that showed it shows a new one from its view model's state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * setStyle has to take effect before the underlying dialog is built, and that only happens
     * after show adds the fragment, so the style is set here on every show.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        setStyle(
            STYLE_NORMAL,
            R.style.AvpCustomDialogStyle
        )
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: DialogAvpDropOffErrorBinding =
            DialogAvpDropOffErrorBinding.inflate(inflater, container, false).apply {
                // Binds the layout to the dialog's lifecycle, so data-bound expressions observe
                // only while the dialog is alive.
                lifecycleOwner = this@DriveErrorDialog
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    // May run before the dialog is shown; the values are applied again in onViewCreated.
    private fun updateUI() {
        // Each field is applied only when it is non-null, so an unset value leaves the layout's
        // own default in place.
        errorTitle?.let {
            view?.findViewById<TextView?>(R.id.error_txt_title)?.text = it
        }
        errorMessage?.let {
            view?.findViewById<TextView?>(R.id.error_txt_message)?.setText(it)
        }
        errorAlertIcon?.let {
            view?.findViewById<ImageView?>(R.id.avp_error_alert)
                ?.setSrcImageDrawable(it)
        }

        // The listener reads onOKClick at click time, so it always runs the latest callback. The
        // callback runs after dismissal has been requested.
        view?.findViewById<MBSecondaryTextButton>(R.id.btn_avp_ok)?.setOnClickListener {
            dismiss()
            onOKClick?.invoke()
        }
    }

    fun updateDialogIconAndMessage(
        errorMessage: Int,
        errorTitle: String,
        errorAlertIcon: Int,
        onOKClick: (() -> Unit)? = null
    ) {
        // The values are stored before updateUI runs, so they survive a call made while there is
        // no view and are applied later in onViewCreated.
        this.errorMessage = errorMessage
        this.errorTitle = errorTitle
        this.errorAlertIcon = errorAlertIcon
        this.onOKClick = onOKClick
        updateUI()
    }
}
