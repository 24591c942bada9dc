/*
 * Shows a dialog that can't be cancelled and switches between loading, retryable error and fatal
 * error layouts described by DialogState. The caller passes the state and a listener to the
 * two-argument constructor. onViewCreated then applies that state, and later setState calls
 * restyle the same inflated view. Each state sets the icon, spinner, title, body and both buttons
 * again, and button clicks report to the listener, with the negative path also dismissing the
 * dialog. When the fragment is recreated through the no-argument constructor, the lateinit fields
 * stay unset and the dialog dismisses itself.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

class LoadingErrorDialog : DialogFragment{
    /**
     * Set only by the two-argument constructor; receives both button callbacks.
     */
    lateinit var listener: ErrorLoadingDialogListener
    /**
     * Current state; setState overwrites it, so getState reports the last state applied.
     */
    lateinit var dialogState: DialogState

    /**
     * Used when the framework recreates the fragment; it leaves both lateinit fields unset, which
     * onViewCreated detects.
     */
    constructor() : super()

    constructor(state: DialogState, listener: ErrorLoadingDialogListener) : super() {
        this.listener = listener
        dialogState = state
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back press and outside touches cannot dismiss the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.paw_error_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window's decor background fully transparent, so only the inflated layout is
        // visible.
        dialog?.window?.decorView?.background?.alpha = 0

        // Recreated without constructor arguments: nothing to show
        if (!::listener.isInitialized || !::dialogState.isInitialized) {
            dismiss()
            return
        }
        setState(dialogState)
    }

    /**
     * Must run while the view exists, because each branch looks views up through requireView,
     * which throws when there is no view.
     */
    fun setState(newState: DialogState) {
        dialogState = newState
        when(newState) {
            is DialogState.LoadingState -> setLoadingState(newState)
            is DialogState.RetryErrorState -> setRetryErrorState(newState)
            is DialogState.FatalErrorState -> setFatalErrorState(newState)
        }
    }

    fun getState() : DialogState {
        return dialogState
    }

    /**
     * The spinner replaces the icon. Both buttons stay visible but disabled, with the negative
     * text greyed, so no click fires until another state is set.
     */
    private fun setLoadingState(state: DialogState.LoadingState) {
        (requireView().findViewById<ImageView>(R.id.iv_error_icon))!!.apply {
            visibility = View.GONE
        }

        (requireView().findViewById<MBLoadingSpinner>(R.id.pb_loading))!!.apply {
            visibility = View.VISIBLE
        }

        (requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_title))!!.apply {
            text = state.title
        }

        (requireView().findViewById<MBBody1TextView>(R.id.tv_body))!!.apply {
            text = state.message
        }

        (requireView().findViewById<MBPrimaryTextButton>(R.id.btn_positive))!!.apply {
            setOnClickListener {
                listener.onPositiveButtonClick(this@LoadingErrorDialog)
            }

            isEnabled = false
            visibility = View.VISIBLE
        }

        (requireView().findViewById<MBPrimaryTextButton>(R.id.btn_negative))!!.apply {
            setTextColor(context.resources.getColor(R.color.text_grey_disabled, null))
            setOnClickListener {
                listener.onNegativeButtonClick(this@LoadingErrorDialog)
                // The listener is notified before dismiss is requested.
                this@LoadingErrorDialog.dismiss()
            }

            isEnabled = false
            visibility = View.VISIBLE
        }
    }

    /**
     * A black-tinted icon replaces the spinner, and both buttons are enabled so the listener can
     * react to either one.
     */
    private fun setRetryErrorState(state: DialogState.RetryErrorState) {
        (requireView().findViewById<ImageView>(R.id.iv_error_icon))!!.apply {
            visibility = View.VISIBLE
            setTintColor(R.color.black)
        }

        (requireView().findViewById<MBLoadingSpinner>(R.id.pb_loading))!!.apply {
            visibility = View.GONE
        }

        (requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_title))!!.apply {
            text = state.title
        }

        (requireView().findViewById<MBBody1TextView>(R.id.tv_body))!!.apply {
            text = state.message
        }

        (requireView().findViewById<MBPrimaryTextButton>(R.id.btn_positive))!!.apply {
            setOnClickListener {
                listener.onPositiveButtonClick(this@LoadingErrorDialog)
            }

            isEnabled = true
            visibility = View.VISIBLE
        }

        (requireView().findViewById<MBPrimaryTextButton>(R.id.btn_negative))!!.apply {
            setTextColor(context.resources.getColor(R.color.grey_dark_3b, null))
            setOnClickListener {
                listener.onNegativeButtonClick(this@LoadingErrorDialog)
                this@LoadingErrorDialog.dismiss()
            }

            isEnabled = true
            visibility = View.VISIBLE
        }
    }

    /**
     * A red-tinted icon replaces the spinner. The positive button is relabelled as close and
     * routed to onNegativeButtonClick plus dismiss, while the negative button is hidden, leaving
     * one way out.
     */
    private fun setFatalErrorState(state: DialogState.FatalErrorState) {
        (requireView().findViewById<ImageView>(R.id.iv_error_icon))!!.apply {
            visibility = View.VISIBLE
            setTintColor(R.color.icon_red)
        }

        (requireView().findViewById<MBLoadingSpinner>(R.id.pb_loading))!!.apply {
            visibility = View.GONE
        }

        (requireView().findViewById<MBHeadline5SerifTextView>(R.id.tv_title))!!.apply {
            text = state.title
        }

        (requireView().findViewById<MBBody1TextView>(R.id.tv_body))!!.apply {
            text = state.message
        }

        (requireView().findViewById<MBPrimaryTextButton>(R.id.btn_positive))!!.apply {
            text = getString(R.string.mystar_leafpage_paw_popup_button_close_label)
            setOnClickListener {
                listener.onNegativeButtonClick(this@LoadingErrorDialog)
                this@LoadingErrorDialog.dismiss()
            }
            visibility = View.VISIBLE
            isEnabled = true
        }

        (requireView().findViewById<MBPrimaryTextButton>(R.id.btn_negative))!!.apply {
            visibility = View.GONE
            isEnabled = false
        }
    }

    /**
     * The dialog instance is passed so a listener can call setState or dismiss on it.
     */
    interface ErrorLoadingDialogListener {
        fun onPositiveButtonClick(dialog: LoadingErrorDialog)
        fun onNegativeButtonClick(dialog: LoadingErrorDialog)
    }

}
