/*
 * Extends the action dialog fragment with Cancel and Save text buttons in its header, driven by
 * the view model's editMode flag. While editing, Cancel and Save are shown and the back or close
 * icon is hidden, and the reverse applies otherwise. Header clicks are forwarded to the view
 * model, and the back click follows the same path as close.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

/**
 * Fragment that shows Cancel and Save button on a dialog
 */
@Suppress("TooManyFunctions")
abstract class BaseSaveActionDialogFragment<VM : BaseSaveActionDialogViewModel> : BaseActionDialogFragment<VM>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The header type is set before the base onCreateView runs, so it is already chosen when
        // that call builds the view.
        initUI(HeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer uses this fragment as its owner, and skips null values through
        // observeFilterNotNull.
        viewModel.editMode.observeFilterNotNull(this) { editMode ->
            // Show either close or back icon based on view type
            if (isSubLeafPage) requireView().findViewById<ImageView>(R.id.btn_back_icon).isVisible =
                !editMode else requireView().findViewById<ImageView>(R.id.btn_close_icon).isVisible = !editMode
            requireView().findViewById<MBPrimaryTextButton>(R.id.btn_cancel_text).isVisible = editMode
            requireView().findViewById<MBPrimaryTextButton>(R.id.btn_save_text).isVisible = editMode
        }
    }

    /**
     * Back is routed through the close handler, so both icons leave the dialog the same way.
     */
    override fun onBackClicked() {
        onCloseButtonClicked()
    }

    override fun onCancelClicked() {
        viewModel.onCancelButtonClicked()
    }

    override fun onSaveClicked() {
        viewModel.onSaveButtonClicked()
    }
}
