/*
 * Shows a list of failed precondition checks, one AVPOffBoardCheckView row per
 * OffBoardCheckViewConfig, in a vertical container with an OK button. Like the drive error dialog,
 * updateDialogIconAndMessage stores the set and callback and redraws immediately if a view exists.
 * onViewCreated redraws from the stored values, so data given before show is rendered once the
 * layout is inflated. A recreated instance dismisses itself, and OK dismisses the dialog and then
 * invokes the callback.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAvpPreConditionErrorBinding
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardCheckView
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.OffBoardCheckViewConfig

class PreConditionErrorDialog : DialogFragment() {
    /**
     * Null until the first update. While it is null, updateUI leaves the container untouched.
     */
    private var errorViewList: Set<OffBoardCheckViewConfig>? = null
    private var onOKClick: (() -> Unit)? = null

    /**
     * A dialog that the system recreates (e.g. after a rotation) has lost its content and callback;
     * it closes, as the page that showed it shows a new one from its view model's state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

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
        val binding: DialogAvpPreConditionErrorBinding =
            DialogAvpPreConditionErrorBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = this@PreConditionErrorDialog
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    /**
     * May run before the dialog is shown, when there is no view yet; the values are applied again
     * in onViewCreated.
     */
    private fun updateUI() {
        // The container is cleared first, so each update replaces the rows instead of appending to
        // them. A set of three configs yields exactly three rows, and an empty set leaves the
        // container empty.
        errorViewList?.let { items ->
            view?.findViewById<LinearLayout>(R.id.ll_precondition_error_list)
                ?.removeAllViews()

            // Rows are added in the set's iteration order, each set up from its config before it
            // is attached. Without a view the lookup yields null and nothing is added.
            val views = items.map { item ->
                view?.findViewById<LinearLayout?>(R.id.ll_precondition_error_list)?.apply {
                    val newView = AVPOffBoardCheckView(context)
                    newView.setup(item)
                    setPadding(newView)
                    addView(newView)
                }
            }
        }

        // The callback is read when clicked, so a callback replaced by a later update is the one
        // that runs.
        view?.findViewById<MBSecondaryTextButton>(R.id.btn_ok)?.setOnClickListener {
            dismiss()
            onOKClick?.invoke()
        }
    }

    /**
     * The top padding comes from mb_unit_x1, and the other three sides share common_dimension_0dp,
     * so any difference shows only above each row.
     */
    private fun setPadding(newView: AVPOffBoardCheckView) {
        newView.setPadding(
            newView.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp),
            newView.resources.getDimensionPixelSize(R.dimen.mb_unit_x1),
            newView.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp),
            newView.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp)
        )
    }

    fun updateDialogIconAndMessage(
        errorViewList: Set<OffBoardCheckViewConfig>,
        onOKClick: (() -> Unit)? = null
    ) {
        // The values are stored before updateUI so that a call made before the view exists is
        // applied in onViewCreated.
        this.onOKClick = onOKClick
        this.errorViewList = errorViewList
        updateUI()
    }
}
