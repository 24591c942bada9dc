/*
 * A leaf page that lets the user write, edit or delete a review of a charging station pool through
 * CreateReviewViewModel. newInstance stores the values in the arguments bundle, and onViewCreated
 * reads them back and passes them to the view model's update in a coroutine. After a short delay,
 * the page mirrors the view model's edit mode into inEditMode, which drives the save and cancel
 * buttons, and raises the keyboard. Save and delete results arrive as one-shot events. On success,
 * both flows end in the listener call and dismiss; any other result shows an error snackbar.
 */
package com.ixtatia.ris.enterprise.mymap.ui.createreview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentCreateReviewBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * [LeafPage] that lets the user create, edit or delete a review with the support of
 * [CreateReviewViewModel].<br>
 *
 * Use the [newInstance] method to create a new [CreateReviewLeafPage].
 */
class CreateReviewLeafPage : LeafPage() {

    // private vars
    private val poolId: String? by lazy { arguments?.getString(ARG_POOL_ID) }

    // internal vars
    internal val createReviewViewModel: CreateReviewViewModel by lazy { getViewModel() }
    /**
     * Mirrors editMode from the view model and is read by the save and cancel visibility
     * overrides. It is written only when the observed value differs, so refreshUiConfig runs once
     * per real change.
     */
    internal var inEditMode: Boolean = false

    // callbacks
    private var reviewChangedListener: ((Boolean) -> Unit)? = null

    // --- public methods ---
    companion object {
        /**
         * Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        private const val ARG_POOL_ID = "arg.poolId"
        private const val ARG_CURRENT_COMMENT = "arg.currentComment"
        private const val ARG_COMMENT_ID = "arg.commentId"
        private const val ARG_CURRENT_RATING = "arg.currentRating"
        private const val ARG_RATING_ID = "arg.ratingId"

        /**
         * Delay in milliseconds before onViewCreated registers the edit-mode observer and requests
         * the keyboard.
         */
        private const val RESET_DELAY = 100L

        /**
         * Factory method to create a new [CreateReviewLeafPage] object.
         * @param poolId The ID of the charging station for
         * which a review should be created or updated, mandatory
         * @param currentComment The current comment, optional
         * @param commentId The current comment id, optional
         * @param currentRating The current rating, optional
         * @param ratingId The current rating id, optional
         * @param reviewChangedListener Lambda to be executed if the review has been changed, its single
         * parameter indicates if the review has been deleted
         */
        fun newInstance(
            poolId: String,
            currentComment: String?,
            commentId: String?,
            currentRating: Int?,
            ratingId: String?,
            reviewChangedListener: (Boolean) -> Unit
        ): CreateReviewLeafPage {
            val fragment = CreateReviewLeafPage()
            val args = Bundle()
            args.putString(ARG_POOL_ID, poolId)
            args.putString(ARG_CURRENT_COMMENT, currentComment)
            args.putString(ARG_COMMENT_ID, commentId)
            // The rating is stored only when non-null, because Bundle.putInt takes a primitive; a
            // null rating leaves the key absent.
            currentRating?.let { args.putInt(ARG_CURRENT_RATING, it) }
            args.putString(ARG_RATING_ID, ratingId)
            fragment.arguments = args
            // The listener is kept only on this instance, not in the bundle, so a fragment rebuilt
            // from its arguments alone has none, and dismissAndNotify then only dismisses.
            fragment.reviewChangedListener = reviewChangedListener
            return fragment
        }
    }

    // --- life cycle ---
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentCreateReviewBinding = FragmentCreateReviewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = createReviewViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is loaded only when a pool ID was supplied; the coroutine is tied to the
        // view lifecycle and ends with the view.
        poolId?.let { id ->
            viewLifecycleOwner.lifecycleScope.launch {
                createReviewViewModel.update(
                    id,
                    arguments?.getString(ARG_CURRENT_COMMENT),
                    arguments?.getString(ARG_COMMENT_ID),
                    arguments?.getInt(ARG_CURRENT_RATING),
                    arguments?.getString(ARG_RATING_ID)
                )
            }
        }

        // The edit-mode observer and the keyboard request are posted to run 100 ms later on the
        // view's queue, after the update coroutine has been launched.
        view.postDelayed(
            {
                createReviewViewModel.editMode.observe(
                    viewLifecycleOwner,
                    Observer<Boolean> { newValue ->
                        if (newValue != inEditMode) {
                            inEditMode = newValue
                            refreshUiConfig()
                        }
                    }
                )
                // automatically reveal keyboard
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    // Focus is requested first so that showSoftInput has a focused edit text to
                    // attach the implicit keyboard to.
                    requireView().findViewById<TextInputEditText>(R.id.edit_text_charging_review).requestFocus()
                    imm.showSoftInput(requireView().findViewById<TextInputEditText>(R.id.edit_text_charging_review), InputMethodManager.SHOW_IMPLICIT)
                }
            },
            RESET_DELAY
        )

        // Unlike the edit-mode observer, the result subscriptions are registered at once, so no
        // save or delete result emitted after this point is missed.
        subscribeToSaveEvent()
        subscribeToDeleteEvent()
    }

    /**
     * @see LeafPage.updateSaveTextVisibility
     */
    override fun updateSaveTextVisibility(): Boolean {
        // Save and cancel are shown exactly while the view model reports edit mode.
        return inEditMode
    }

    /**
     * @see LeafPage.updateCancelTextVisibility
     */
    override fun updateCancelTextVisibility(): Boolean {
        return inEditMode
    }

    /**
     * @see LeafPage.handleSavePressed
     */
    override fun handleSavePressed() {
        // Saving is delegated; the outcome comes back through saveResultEvent.
        createReviewViewModel.onSaveClicked()
    }

    /**
     * @see LeafPage.handleCancelPressed
     */
    override fun handleCancelPressed() {
        // Cancel resets the view model; any resulting edit-mode change reaches the UI through the
        // editMode observer.
        createReviewViewModel.reset()
    }

    // --- private methods ---
    private fun subscribeToDeleteEvent() {
        createReviewViewModel.deleteResultEvent.observe(
            viewLifecycleOwner,
            Observer { result ->
                hideKeyboard()
                // contentIfNotHandled hands out the result once, so a re-delivered event does not
                // dismiss the page or show the snackbar again. The keyboard, however, is hidden on
                // every emission.
                result.contentIfNotHandled?.let { resultData ->
                    when (resultData) {
                        is OnSuccess -> {
                            // true tells the listener that the review was deleted.
                            dismissAndNotify(true)
                        }
                        else -> {
                            // The snackbar is shown only when the container view exists in this
                            // layout.
                            requireView().findViewById<CoordinatorLayout>(R.id.snackbar_container)?.let { parent ->
                                showErrorSnackbar(parent)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            // Flags 0 hide the keyboard unconditionally for the window the view is attached to.
            imm.hideSoftInputFromWindow(view?.applicationWindowToken, 0)
        }
    }

    private fun subscribeToSaveEvent() {
        createReviewViewModel.saveResultEvent.observe(
            viewLifecycleOwner,
            Observer { result ->
                result.contentIfNotHandled?.let { resultData ->
                    hideKeyboard()
                    // Unlike the delete path, the keyboard is hidden here only for a result not
                    // yet handled.
                    when (resultData) {
                        is OnSuccess -> {
                            // On a successful save, dismissal waits for the user to confirm the
                            // dialog; the listener then receives false, meaning the review was not
                            // deleted.
                            MBDialogFragment.Builder()
                                .withTitle(getString(R.string.mystar_charging_point_review_submitted_title))
                                .withMessage(getString(R.string.mystar_charging_point_review_created_text))
                                .withPositiveButton(
                                    getString(R.string.mystar_charging_point_reviews_success_popup_confirm_button),
                                    clickAction = {
                                        dismissAndNotify(false)
                                    }
                                )
                                .build()
                                .show(parentFragmentManager, null)
                        }
                        else -> {
                            requireView().findViewById<CoordinatorLayout>(R.id.snackbar_container)?.let { parent ->
                                showErrorSnackbar(parent)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun dismissAndNotify(deletedReview: Boolean) {
        // The listener runs before dismiss, while the page is still attached.
        reviewChangedListener?.invoke(deletedReview)
        dismiss()
    }

    /**
     * Shows the failure message in the two-line layout and returns the snackbar already shown.
     */
    private fun showErrorSnackbar(parent: CoordinatorLayout): MBSnackbar =
        MBSnackbar.make(parent, R.string.mystar_charging_point_review_created_failure_text)
            .apply { setLayoutType(MBSnackbarLayoutType.TwoLines) }
            .also { it.show() }
}
