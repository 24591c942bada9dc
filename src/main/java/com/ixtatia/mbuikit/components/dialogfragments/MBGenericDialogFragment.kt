/*
 * The texts and layout options travel in the arguments. The buttons carry lambdas, so
 * BaseDialogBuilder.applyButtonsToFragment sets them on fields, and onCreate parks them in the
 * view model so a recreated fragment gets them back. onCreateView binds the layout, runs the
 * subclass hooks and adds one view per button. A click first calls onButtonClicked, where the
 * subclass picks the value the action gets. The dialog then closes if the button asks for that.
 */
package com.ixtatia.mbuikit.components.dialogfragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding
import com.ixtatia.mbuikit.utils.extensions.getDimenPx
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton

/**
 * Dialog with a title, a message, room for own views above and below the message
 * (onInflateAboveMessage, onInflateBelowMessage) and its buttons: negative, neutral ones, positive.
 * Title, message and layout options come from the arguments that a [BaseDialogBuilder] writes;
 * the buttons are handed over by the builder and kept in the view model.
 */
abstract class MBGenericDialogFragment<VM : MBGenericDialogViewModel> : DialogFragment() {

    /**
     * Read from the arguments on each access, so it is null before a builder has written them.
     */
    protected val title: String?
        get() = arguments?.getString(ARG_TITLE)

    protected val msg: CharSequence?
        get() = arguments?.getCharSequence(ARG_MESSAGE)

    protected lateinit var viewModel: VM

    /**
     * Set by the builder before the fragment is shown. After a recreation, onCreate takes them
     * back from the view model.
     */
    private var positiveButton: TypedDialogButton<*>? = null
    private var negativeButton: TypedDialogButton<*>? = null
    private var neutralButtons: List<TypedDialogButton<*>> = emptyList()

    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        // The factory ignores modelClass and builds an MBGenericDialogViewModel from the current
        // title and message. The provider keeps one model per fragment, so later calls reuse it. A
        // subclass with its own VM type must override this.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MBGenericDialogViewModel(title, msg) as T
        }
        return ViewModelProvider(this, factory)[MBGenericDialogViewModel::class.java] as VM
    }

    /**
     * Called with each button that is clicked, before a button that dismisses closes the dialog.
     */
    abstract fun <T> onButtonClicked(button: DialogClickable<T>)

    open fun onBindingCreated(binding: FragmentMbDialogBinding) {
    }

    open fun onInflateAboveMessage(root: ViewGroup) {
    }

    open fun onInflateBelowMessage(root: ViewGroup) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // The buttons' actions can't go in the arguments; the view model, which outlives a
        // rotation, keeps the buttons for the recreated dialog.
        if (savedInstanceState == null) {
            viewModel.buttons = Triple(positiveButton, negativeButton, neutralButtons)
        } else {
            // When the view model holds no buttons, the fields keep their defaults: no positive
            // button, no negative button and no neutral ones.
            viewModel.buttons?.let { (positive, negative, neutral) ->
                positiveButton = positive
                negativeButton = negative
                neutralButtons = neutral
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMbDialogBinding.inflate(inflater, container, false)
        binding.model = viewModel
        binding.lifecycleOwner = this
        // Applies the model's values now, so the hooks below see views that are already bound.
        binding.executePendingBindings()
        // Both missing arguments and a missing key count as centred. Only an explicit false keeps
        // the layout's own gravity.
        if (arguments?.getBoolean(ARG_MESSAGE_CENTERED, true) != false) {
            binding.tvMessage.gravity = Gravity.CENTER_HORIZONTAL
        }
        onBindingCreated(binding)
        // The hooks run in this order on every new view: binding, then above the message, then
        // below it, and the buttons come last.
        onInflateAboveMessage(binding.llAboveMessage)
        onInflateBelowMessage(binding.llBelowMessage)
        addButtons(binding.llButtons)
        return binding.root
    }

    private fun addButtons(container: LinearLayout) {
        // Anything but the VERTICAL name, including no orientation at all, puts the buttons side
        // by side.
        val vertical = arguments?.getString(ARG_ORIENTATION) == DialogButtonOrientation.VERTICAL.name
        container.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        // Stacked buttons put the positive one on top; side by side it is the last one.
        val buttons = listOfNotNull(negativeButton) + neutralButtons + listOfNotNull(positiveButton)
        (if (vertical) buttons.reversed() else buttons).forEachIndexed { index, button ->
            val view = createButton(button)
            // Stacked buttons fill the width. Side by side, they share the row equally through
            // zero width and weight 1.
            val params = if (vertical) {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            // Gaps go only between buttons. For example, three stacked buttons get two top margins
            // of mb_unit_x1.
            if (index > 0) {
                val gap = view.getDimenPx(R.dimen.mb_unit_x1)
                if (vertical) params.topMargin = gap else params.marginStart = gap
            }
            container.addView(view, params)
        }
        // With no buttons at all, the row is hidden and takes no space.
        container.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun createButton(button: TypedDialogButton<*>): Button {
        // This when covers every DialogButtonStyle, so a new style must add its button type here.
        val view = when (button.style) {
            DialogButtonStyle.PRIMARY -> MBPrimaryButton(requireContext())
            DialogButtonStyle.SECONDARY -> MBSecondaryButton(requireContext())
        }
        view.text = button.text
        view.isAllCaps = button.allCaps
        button.id?.let { view.id = it }
        view.setOnClickListener {
            // The action runs before dismiss is called, so it can still read the dialog's views,
            // such as the PIN field.
            onButtonClicked(button)
            if (button.dismissOnClick) {
                dismiss()
            }
        }
        return view
    }

    /**
     * Collects what a dialog shows; a subclass's Builder adds its with... functions and a build that
     * creates the fragment and calls [applyBundleToFragment] and [applyButtonsToFragment].
     *
     * @param P the value the positive button's action gets
     * @param N the value the negative button's action gets
     */
    abstract class BaseDialogBuilder<P, N> {

        /**
         * The defaults: no title or message, a centred message and buttons side by side.
         */
        private var title: String? = null
        private var message: CharSequence? = null
        private var messageCentered = true
        private var orientation: DialogButtonOrientation? = null
        private var positiveButton: TypedDialogButton<P>? = null
        private var negativeButton: TypedDialogButton<N>? = null

        /**
         * Public and mutable so that a subclass's Builder can append neutral buttons.
         */
        val neutralButtons = mutableListOf<TypedDialogButton<Unit>>()

        protected fun setTitle(title: String?) {
            this.title = title
        }

        protected fun setMessage(message: CharSequence?) {
            this.message = message
        }

        protected fun setMessageCentered(centered: Boolean) {
            messageCentered = centered
        }

        protected fun setOrientation(orientation: DialogButtonOrientation?) {
            this.orientation = orientation
        }

        protected fun setPositiveButton(button: TypedDialogButton<P>) {
            positiveButton = button
        }

        protected fun setNegativeButton(button: TypedDialogButton<N>) {
            negativeButton = button
        }

        protected fun applyBundleToFragment(fragment: MBGenericDialogFragment<*>) {
            // Keeps any arguments the fragment already has. A null title, message or orientation
            // is stored as null and read back as null.
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putString(ARG_TITLE, title)
                putCharSequence(ARG_MESSAGE, message)
                putBoolean(ARG_MESSAGE_CENTERED, messageCentered)
                putString(ARG_ORIENTATION, orientation?.name)
            }
        }

        protected fun applyButtonsToFragment(fragment: MBGenericDialogFragment<*>) {
            fragment.positiveButton = positiveButton
            fragment.negativeButton = negativeButton
            // A copy, so neutral buttons added to the builder later don't reach a fragment that is
            // already built.
            fragment.neutralButtons = neutralButtons.toList()
        }
    }

    companion object {
        /**
         * The builder writes these keys and the fragment reads them.
         */
        private const val ARG_TITLE = "arg.mb.dialog.title"
        private const val ARG_MESSAGE = "arg.mb.dialog.message"
        private const val ARG_MESSAGE_CENTERED = "arg.mb.dialog.message.centered"
        private const val ARG_ORIENTATION = "arg.mb.dialog.orientation"
    }
}
