/*
 * Binds the weekly-profile edit dialog to an EditWeeklyProfileViewModel in both directions. Three
 * LiveData fields of the view model (edit mode, selected days and current time) are registered as
 * local fields 0 to 2. A change in any one sets its own dirty bit, and executeBindings then
 * refreshes only the views that depend on it. In the other direction, the time picker's listener
 * writes the chosen time back into currentTime. Clicks on the delete icon and the cancel and
 * positive buttons go through _internalCallbackOnClick to the view model. The constructor calls
 * invalidateAll, whose first pass attaches all listeners.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mycar.R;

public class DialogEditWeeklyProfileBindingImpl extends DialogEditWeeklyProfileBinding implements com.ixtatia.mycar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are placed in slots 13 to 16. Slots 0 to 12 hold the
        // views that carry expressions.
        sViewsWithIds.put(R.id.top_divider, 13);
        sViewsWithIds.put(R.id.middle_divider, 14);
        sViewsWithIds.put(R.id.repeat, 15);
        sViewsWithIds.put(R.id.bottom_divider, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This ImageView in slot 2 acts as the delete control. Its clicks call onDeleteClicked, and
     * its visibility follows the edit-mode value.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener timePickerbindTimeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentTime
            int timePickerBindTimeAttrChanged = com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.bindTimePickerInverseBindingAdapter(timePicker);
            // viewModel
            com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;
            // viewModel.currentTime
            com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelCurrentTime = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentTime != null
            boolean viewModelCurrentTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentTime = viewModel.getCurrentTime();

                viewModelCurrentTimeJavaLangObjectNull = (viewModelCurrentTime) != (null);
                if (viewModelCurrentTimeJavaLangObjectNull) {




                    viewModelCurrentTime.setValue(((int) timePickerBindTimeAttrChanged));
                }
            }
        }
    };

    public DialogEditWeeklyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, indices 0 to 16, matching the highest slot (16) used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogEditWeeklyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: slot 0 is isInEditMode, slot 1 is selectedDays and slot 2
        // is currentTime. updateLiveDataRegistration fills these slots in executeBindings.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[16]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[11]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TimePicker) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            );
        // Tags on the bound views are cleared once mapping is done.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.timePicker.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is the delete icon, 2 is the cancel button and 3 is the positive button.
        // _internalCallbackOnClick switches on these values.
        mCallback1 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside every mask tested in executeBindings (0x1f, 0x19, 0x1a,
                // 0x1c). The first pass therefore reads all three LiveData fields and also
                // attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable accepted. Any other id returns false without touching the
        // binding.
        if (17 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside 0x19, 0x1a and 0x1c, so a new view model makes all three LiveData
            // fields be read and registered again. The click and time listeners are not attached
            // again, because bit 0x10 stays clear.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots in executeBindings. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInEditMode((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDays((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbcarkit.business.model.vehicle.Day>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTime((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInEditMode(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsInEditMode, int fieldId) {
        // Only field id 0 marks edit mode dirty. Other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDays(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbcarkit.business.model.vehicle.Day> ViewModelSelectedDays, int fieldId) {
        // Only field id 0 marks the selected days dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> ViewModelCurrentTime, int fieldId) {
        // Only field id 0 marks the time dirty. This is also the path taken after the inverse
        // listener writes a picked time.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change that arrives
        // during this pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsInEditMode = null;
        java.lang.String viewModelIsInEditModeTitleResourcesStringMystarLeafpageZevDeparturetimeNtg7PickerAddNewTitleViewModelIsInEditModeTitleResourcesStringMystarLeafpageZevDeparturetimeNtg7PickerEditTitle0 = null;
        java.lang.Boolean viewModelIsInEditModeGetValue = null;
        boolean viewModelIsInEditModeSafeUnbox = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbcarkit.business.model.vehicle.Day> viewModelSelectedDays = null;
        java.util.ArrayList<com.ixtatia.mbcarkit.business.model.vehicle.Day> viewModelSelectedDaysGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Integer> viewModelCurrentTime = null;
        java.lang.Integer viewModelCurrentTimeGetValue = null;
        int viewModelCurrentTimeSafeUnbox = 0;
        java.lang.String viewModelIsInEditModeTextViewResourcesStringGeneralDoneViewModelIsInEditModeTextViewResourcesStringGeneralSave = null;

        // 0x1f spans all five tracked bits. When none is set, nothing below is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1 combined: the first pass, a new view model, or an
            // edit-mode change. For example, if only isInEditMode changed, dirtyFlags is 0x1. It
            // passes this test, but 0x1 & 0x1a and 0x1 & 0x1c are both 0, so the day boxes and the
            // picker are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInEditMode
                        viewModelIsInEditMode = viewModel.isInEditMode();
                    }
                    updateLiveDataRegistration(0, viewModelIsInEditMode);


                    if (viewModelIsInEditMode != null) {
                        // read viewModel.isInEditMode.getValue()
                        viewModelIsInEditModeGetValue = viewModelIsInEditMode.getValue();
                    }


                    // read safeUnbox(viewModel.isInEditMode.getValue())
                    viewModelIsInEditModeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInEditModeGetValue);

                // Bits 0x20 to 0x100 are written only to the local copy. They lie outside every
                // mask tested below, so they do not change which views are updated.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsInEditModeSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isInEditMode.getValue() ? @string/mystar_leafpage_zev_departuretime_ntg7_picker_edit_title : @string/mystar_leafpage_zev_departuretime_ntg7_picker_add_new_title
                    viewModelIsInEditModeTitleResourcesStringMystarLeafpageZevDeparturetimeNtg7PickerAddNewTitleViewModelIsInEditModeTitleResourcesStringMystarLeafpageZevDeparturetimeNtg7PickerEditTitle0 = ((viewModelIsInEditModeSafeUnbox) ? (title.getResources().getString(R.string.mystar_leafpage_zev_departuretime_ntg7_picker_edit_title)) : (title.getResources().getString(R.string.mystar_leafpage_zev_departuretime_ntg7_picker_add_new_title)));
                    // read viewModel.isInEditMode.getValue() ? @string/rssm_global_done : @string/general_save
                    viewModelIsInEditModeTextViewResourcesStringGeneralDoneViewModelIsInEditModeTextViewResourcesStringGeneralSave = ((viewModelIsInEditModeSafeUnbox) ? (btnPositive.getResources().getString(R.string.rssm_global_done)) : (btnPositive.getResources().getString(R.string.general_save)));
            }
            // 0x1a is 0x10, 0x8 and 0x2: the first pass, a new view model, or a change to the
            // selected days.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDays
                        viewModelSelectedDays = viewModel.getSelectedDays();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedDays);


                    if (viewModelSelectedDays != null) {
                        // read viewModel.selectedDays.getValue()
                        viewModelSelectedDaysGetValue = viewModelSelectedDays.getValue();
                    }
            }
            // 0x1c is 0x10, 0x8 and 0x4. safeUnbox turns a null Integer into 0, so the picker
            // receives 0 when currentTime has no value.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.getCurrentTime();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentTime);


                    if (viewModelCurrentTime != null) {
                        // read viewModel.currentTime.getValue()
                        viewModelCurrentTimeGetValue = viewModelCurrentTime.getValue();
                    }


                    // read safeUnbox(viewModel.currentTime.getValue())
                    viewModelCurrentTimeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTimeGetValue);
            }
        }
        // Only bit 0x10 attaches listeners, so they are set once per full invalidation and not on
        // every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnNegative.setOnClickListener(mCallback2);
            this.btnPositive.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback1);
            // This attaches the inverse listener, so changes made in the picker flow back into the
            // view model's currentTime.
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.bindRatingChanged(this.timePicker,
            timePickerbindTimeAttrChanged);
        }
        // The button text, the delete icon's visibility and the title all come from the same
        // unboxed value, so they always agree with each other.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPositive, viewModelIsInEditModeTextViewResourcesStringGeneralDoneViewModelIsInEditModeTextViewResourcesStringGeneralSave);
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsInEditModeSafeUnbox));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelIsInEditModeTitleResourcesStringMystarLeafpageZevDeparturetimeNtg7PickerAddNewTitleViewModelIsInEditModeTitleResourcesStringMystarLeafpageZevDeparturetimeNtg7PickerEditTitle0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same list, which may be null, is checked against each day. The order day1 to
            // day7 maps to Monday to Sunday, and it must match the check boxes in the layout.
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day1, viewModelSelectedDaysGetValue, com.ixtatia.mbcarkit.business.model.vehicle.Day.MONDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day2, viewModelSelectedDaysGetValue, com.ixtatia.mbcarkit.business.model.vehicle.Day.TUESDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day3, viewModelSelectedDaysGetValue, com.ixtatia.mbcarkit.business.model.vehicle.Day.WEDNESDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day4, viewModelSelectedDaysGetValue, com.ixtatia.mbcarkit.business.model.vehicle.Day.THURSDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day5, viewModelSelectedDaysGetValue, com.ixtatia.mbcarkit.business.model.vehicle.Day.FRIDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day6, viewModelSelectedDaysGetValue, com.ixtatia.mbcarkit.business.model.vehicle.Day.SATURDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day7, viewModelSelectedDaysGetValue, com.ixtatia.mbcarkit.business.model.vehicle.Day.SUNDAY);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Any time picked by the user travels this path too, after the inverse listener has
            // stored it in currentTime.
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setTimeToTimePickerView(this.timePicker, viewModelCurrentTimeSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For each source id, a click with no view model set is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isInEditMode
        flag 1 (0x2L): viewModel.selectedDays
        flag 2 (0x4L): viewModel.currentTime
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of viewModel.isInEditMode.getValue()
    flag mapping end*/
}
