/*
 * Shows the time and date settings dialog. When a TimeAndDateSetting arrives, it inflates a
 * preview and then shows and fills a format list only for the date or time part the setting
 * carries. After that, it follows the view model's view state to update the preview texts. A
 * choice in either radio list goes to the view model through onDateFormatSelected or
 * onTimeFormatSelected. Every step calls requireView, so this only works while the fragment has a
 * view.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DateFormatSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeFormatSetting
import org.koin.android.viewmodel.ext.android.getViewModel

class TimeAndDateDialog :
    BaseRcpDialogFragment<TimeAndDateSetting, TimeAndDateViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_time_and_date_title

    override val hasTopShadowDivider: Boolean = true

    /**
     * When dateFormatSetting or timeFormatSetting is null, its group keeps the visibility set in
     * the layout and no list is built for it.
     */
    override val settingObserver: LiveEventObserver<TimeAndDateSetting> = LiveEventObserver {
        inflatePreview()
        it.dateFormatSetting?.let { dateSetting ->
            requireView().findViewById<Group>(R.id.view_date_format).visibility = View.VISIBLE
            setupDateFormatOptions(dateSetting)
        }
        it.timeFormatSetting?.let { timeSetting ->
            requireView().findViewById<Group>(R.id.view_time_format).visibility = View.VISIBLE
            setupTimeFormatOptions(timeSetting)
        }
        // This is attached last, so the views added by inflatePreview are already in the hierarchy
        // when a view state is applied.
        attachViewStateObserver()
    }

    private fun attachViewStateObserver() {
        // Each non-null field of the state replaces its preview text. A null field keeps the
        // previous text, and the safe call skips a text view that is not found.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            it.displayedDate?.let { date ->
                requireView().findViewById<MBSubtitle1TextView>(R.id.tv_date_preview)?.text = date
            }
            it.displayedTime?.let { time ->
                requireView().findViewById<MBSubtitle1TextView>(R.id.tv_time_preview)?.text = time
            }
        }
    }

    private fun setupDateFormatOptions(dateSetting: DateFormatSetting) {
        requireView().findViewById<RecyclerView>(R.id.rv_date_format).run {
            // The starting selection is the index of the current value in acceptedValues. For
            // example, YYYY_MM_DD_DASH in [DD_MM_YYYY_DOT, YYYY_MM_DD_DASH] gives 1, and a value
            // that is not in the list gives -1.
            adapter = DateFormatOptionAdapter(dateSetting.acceptedValues, dateSetting.acceptedValues.indexOf(dateSetting.value)) {
                viewModel.onDateFormatSelected(it)
            }
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupTimeFormatOptions(timeSetting: TimeFormatSetting) {
        requireView().findViewById<RecyclerView>(R.id.rv_time_format).run {
            adapter = TimeFormatOptionAdapter(timeSetting.acceptedValues, timeSetting.acceptedValues.indexOf(timeSetting.value)) {
                viewModel.onTimeFormatSelected(it)
            }
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun inflatePreview() {
        requireView().findViewById<FrameLayout>(R.id.fl_non_scrollable_preview).run {
            // With attachToRoot set to false, the frame still supplies layout params and the new
            // view is returned, and addView then attaches it.
            addView(layoutInflater.inflate(R.layout.preview_time_and_date, this, false))
            visibility = View.VISIBLE
        }
    }

    override fun createViewModel(): TimeAndDateViewModel = getViewModel()

    override val layoutRes: Int
        get() = R.layout.dialog_time_and_date
}
