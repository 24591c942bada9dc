package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBinding
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.ProfileEntry
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.WeeklyProfileManager
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileHelper.setOnDaySelectionChanged
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Adds a departure time profile, or edits or deletes the given one. The result goes to the
 * WeeklyProfileManager's local profiles; the departure time page saves them to the vehicle.
 */
class EditWeeklyProfileDialog : DialogFragment() {

    private val viewModel: EditWeeklyProfileViewModel by viewModel()

    private val weeklyProfileManager: WeeklyProfileManager by lazy(WeeklyProfileManagerProvider(this, null, null))

    private val profile: ProfileEntry?
        get() = arguments?.getParcelable(ARG_PROFILE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEditWeeklyProfileBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.setOnDaySelectionChanged(this)
        // A view model kept over a configuration change keeps the user's edits; a new one (also
        // after the process was ended) takes the profile.
        if (savedInstanceState == null || viewModel.isInEditMode.value != (profile != null)) viewModel.update(profile)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onSave.observe(viewLifecycleOwner, LiveEventObserver {
            val minutes = viewModel.currentTime.value
            val days = viewModel.selectedDays.value.toList()
            weeklyProfileManager.postEditedProfile(
                profile?.copy(minutesFromMidnight = minutes, days = days)
                    ?: ProfileEntry(index = weeklyProfileManager.localData.value.size, minutesFromMidnight = minutes, days = days)
            )
            dismiss()
        })
        viewModel.onDelete.observe(viewLifecycleOwner, LiveEventObserver {
            weeklyProfileManager.deleteProfile(profile)
            dismiss()
        })
        viewModel.onCancel.observe(viewLifecycleOwner, LiveEventObserver { dismiss() })
    }

    companion object {
        private const val ARG_PROFILE = "profile"

        /** Without a profile the dialog adds a new one. */
        fun getInstance(profile: ProfileEntry? = null) = EditWeeklyProfileDialog().apply {
            arguments = Bundle().apply { putParcelable(ARG_PROFILE, profile) }
        }
    }
}
