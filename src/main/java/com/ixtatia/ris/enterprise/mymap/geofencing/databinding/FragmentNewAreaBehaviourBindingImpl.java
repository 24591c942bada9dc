/*
 * Keeps an area-behaviour form in two-way sync with a NewAreaBehaviourViewModel: a name field,
 * three trigger radio buttons, seven weekday checkboxes, an "always" switch, from/to time buttons,
 * a save button, a saving spinner and an included title bar. When a LiveData field changes,
 * onFieldChange sets that field's bit in mDirtyFlags. executeBindings later takes and clears those
 * bits, re-reads only the matching fields and updates only their views. User edits flow back
 * through the InverseBindingListener fields, which write the view state into the matching
 * MutableLiveData. Clicks reach _internalCallbackOnClick, which forwards them to the view model. A
 * lifecycle owner must be set through setLifecycleOwner before LiveData changes reach the
 * observers, and setViewModel makes the next pass re-read every field.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.geofencing.BR;
import com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour.NewAreaBehaviourViewModel;

/**
 * Implements the click Listener so that each of the four OnClickListener callbacks built in the
 * constructor can call back into _internalCallbackOnClick with its own number.
 */
public class FragmentNewAreaBehaviourBindingImpl extends FragmentNewAreaBehaviourBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout. The title bar is a child of the root view (slot 0), and
     * its binding is stored in slot 20 of the 28-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 28 must equal the slot count passed to mapBindings in the public constructor,
        // because slots 0 to 27 are all used by the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {20},
            new int[] {com.ixtatia.ris.enterprise.mymap.geofencing.R.layout.layout_title_bar});
        // Views in this map are located by resource id and not by binding tag, and they land in
        // slots 21 to 27; executeBindings never writes to any of them, so the base class gets them
        // only as plain references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.scroll_view, 21);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.ll_layout, 22);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.txt_progress_1, 23);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.divider, 24);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.txt_progress_2, 25);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.shadow_top, 26);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.shadow_bottom, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility comes from the negation of viewModel.isEditMode(), so the
     * container is driven by the opposite of the edit-mode value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shows viewModel.timeFrom as its text, and a click on it goes through mCallback9 (number 2)
     * to onTimeFromClicked.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton mboundView16;
    /**
     * Shows viewModel.timeTo as its text, and a click on it goes through mCallback10 (number 3) to
     * onTimeToClicked.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton mboundView17;
    /**
     * Spinner whose visibility follows viewModel.isSaving(), switching between VISIBLE and GONE.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView19;
    /**
     * Two-way bound to viewModel.triggerOnEntry: setChecked writes the value to it, and
     * mboundView4androidCheckedAttrChanged writes the user's choice back.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton mboundView4;
    /**
     * Two-way bound to viewModel.triggerOnLeave in the same way as mboundView4, through
     * mboundView5androidCheckedAttrChanged.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton mboundView5;
    /**
     * Two-way bound to viewModel.triggerOnEntryAndLeave through
     * mboundView6androidCheckedAttrChanged.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton mboundView6;
    /**
     * Layout that is GONE while viewModel.switchAlways is true and VISIBLE otherwise; the same
     * pass also sets the check state of swalways.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Built with number 1 and attached to btnClearName, so its clicks reach onClearNameClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Built with number 4 and attached to btnNext; this is the only callback that passes the
     * clicked view on, to onSaveClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Built with number 3 and attached to mboundView17, so its clicks reach onTimeToClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private androidx.databinding.InverseBindingListener day1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles day1. It reads the checkbox state and stores it in
        // viewModel.dayMonday. Both the view model and its LiveData are checked for null, and if
        // either is null the toggle is dropped and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.dayMonday.getValue()
            boolean dayMondayVmValue = day1.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dayMonday != null
            boolean viewModelDayMondayJavaLangObjectNull = false;
            // viewModel.dayMonday
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayMonday = null;
            // mViewModel is read at event time, not when the listener is created. Because of this,
            // the listener that executeBindings installs once still writes into whichever view
            // model setViewModel supplied last.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The getter is called on every toggle, so a view model that swaps its LiveData
                // object still gets the write on the current instance.
                viewModelDayMonday = viewModel.getDayMonday();

                viewModelDayMondayJavaLangObjectNull = (viewModelDayMonday) != (null);
                if (viewModelDayMondayJavaLangObjectNull) {




                    // setValue notifies the observer registered under local id 13. That sets bit
                    // 0x2000, and the next executeBindings calls setChecked on day1 with the same
                    // value. CompoundButtonBindingAdapter.setChecked skips the write when the
                    // state already matches, which stops this round trip from looping.
                    // MutableLiveData.setValue has to run on the main thread.
                    viewModelDayMonday.setValue(((boolean) (dayMondayVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener day2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies day2's check state into viewModel.dayTuesday. The resulting notification sets bit
        // 0x1000 and re-applies the value to day2.
        @Override
        public void onChange() {
            // Inverse of viewModel.dayTuesday.getValue()
            boolean dayTuesdayVmValue = day2.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dayTuesday != null
            boolean viewModelDayTuesdayJavaLangObjectNull = false;
            // viewModel.dayTuesday
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayTuesday = null;
            // The view model is read when the event happens, so a null model at that moment means
            // the change is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDayTuesday = viewModel.getDayTuesday();

                viewModelDayTuesdayJavaLangObjectNull = (viewModelDayTuesday) != (null);
                if (viewModelDayTuesdayJavaLangObjectNull) {




                    // If getDayTuesday returns null, this write is skipped and the checkbox shows
                    // a state that the view model does not hold.
                    viewModelDayTuesday.setValue(((boolean) (dayTuesdayVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener day3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies day3's check state into viewModel.dayWednesday; the write comes back as bit 0x10
        // on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.dayWednesday.getValue()
            boolean dayWednesdayVmValue = day3.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dayWednesday != null
            boolean viewModelDayWednesdayJavaLangObjectNull = false;
            // viewModel.dayWednesday
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayWednesday = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDayWednesday = viewModel.getDayWednesday();

                viewModelDayWednesdayJavaLangObjectNull = (viewModelDayWednesday) != (null);
                if (viewModelDayWednesdayJavaLangObjectNull) {




                    // This is a boolean-to-Boolean boxing write, so the LiveData never receives
                    // null from this path.
                    viewModelDayWednesday.setValue(((boolean) (dayWednesdayVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener day4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies day4's check state into viewModel.dayThursday; the write comes back as bit
        // 0x20000, which is tested under the mask 0xe0000.
        @Override
        public void onChange() {
            // Inverse of viewModel.dayThursday.getValue()
            boolean dayThursdayVmValue = day4.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dayThursday != null
            boolean viewModelDayThursdayJavaLangObjectNull = false;
            // viewModel.dayThursday
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayThursday = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDayThursday = viewModel.getDayThursday();

                viewModelDayThursdayJavaLangObjectNull = (viewModelDayThursday) != (null);
                if (viewModelDayThursdayJavaLangObjectNull) {




                    viewModelDayThursday.setValue(((boolean) (dayThursdayVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener day5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies day5's check state into viewModel.dayFriday; the write comes back as bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.dayFriday.getValue()
            boolean dayFridayVmValue = day5.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dayFriday != null
            boolean viewModelDayFridayJavaLangObjectNull = false;
            // viewModel.dayFriday
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayFriday = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDayFriday = viewModel.getDayFriday();

                viewModelDayFridayJavaLangObjectNull = (viewModelDayFriday) != (null);
                if (viewModelDayFridayJavaLangObjectNull) {




                    viewModelDayFriday.setValue(((boolean) (dayFridayVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener day6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies day6's check state into viewModel.daySaturday; the write comes back as bit 0x1,
        // the lowest flag.
        @Override
        public void onChange() {
            // Inverse of viewModel.daySaturday.getValue()
            boolean daySaturdayVmValue = day6.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.daySaturday != null
            boolean viewModelDaySaturdayJavaLangObjectNull = false;
            // viewModel.daySaturday
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDaySaturday = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDaySaturday = viewModel.getDaySaturday();

                viewModelDaySaturdayJavaLangObjectNull = (viewModelDaySaturday) != (null);
                if (viewModelDaySaturdayJavaLangObjectNull) {




                    viewModelDaySaturday.setValue(((boolean) (daySaturdayVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener day7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies day7's check state into viewModel.daySunday; the write comes back as bit 0x800.
        @Override
        public void onChange() {
            // Inverse of viewModel.daySunday.getValue()
            boolean daySundayVmValue = day7.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.daySunday != null
            boolean viewModelDaySundayJavaLangObjectNull = false;
            // viewModel.daySunday
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDaySunday = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDaySunday = viewModel.getDaySunday();

                viewModelDaySundayJavaLangObjectNull = (viewModelDaySunday) != (null);
                if (viewModelDaySundayJavaLangObjectNull) {




                    viewModelDaySunday.setValue(((boolean) (daySundayVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in etName, through the watcher that setTextWatcher installs.
        // TextViewBindingAdapter.getTextString turns the field's current text into a String and
        // writes it into viewModel.name.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            String etName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentNewAreaBehaviourBindingImpl.this.etName);
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Writing the name sets bit 0x200, so the next pass calls setText on etName
                    // with the same string. TextViewBindingAdapter.setText leaves the view alone
                    // when the contents have not changed, so the cursor and the user's typing are
                    // not disturbed.
                    viewModelName.setValue(((String) (etName)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the state of the first trigger radio button (mboundView4) into
        // viewModel.triggerOnEntry. The other two radio buttons are not touched here, so they only
        // change if the view model changes their own LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.triggerOnEntry.getValue()
            boolean triggerOnEntryVmValue = mboundView4.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.triggerOnEntry != null
            boolean viewModelTriggerOnEntryJavaLangObjectNull = false;
            // viewModel.triggerOnEntry
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTriggerOnEntry = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTriggerOnEntry = viewModel.getTriggerOnEntry();

                viewModelTriggerOnEntryJavaLangObjectNull = (viewModelTriggerOnEntry) != (null);
                if (viewModelTriggerOnEntryJavaLangObjectNull) {




                    viewModelTriggerOnEntry.setValue(((boolean) (triggerOnEntryVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the state of mboundView5 into viewModel.triggerOnLeave, which comes back as bit
        // 0x80.
        @Override
        public void onChange() {
            // Inverse of viewModel.triggerOnLeave.getValue()
            boolean triggerOnLeaveVmValue = mboundView5.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.triggerOnLeave != null
            boolean viewModelTriggerOnLeaveJavaLangObjectNull = false;
            // viewModel.triggerOnLeave
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTriggerOnLeave = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTriggerOnLeave = viewModel.getTriggerOnLeave();

                viewModelTriggerOnLeaveJavaLangObjectNull = (viewModelTriggerOnLeave) != (null);
                if (viewModelTriggerOnLeaveJavaLangObjectNull) {




                    viewModelTriggerOnLeave.setValue(((boolean) (triggerOnLeaveVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the state of mboundView6 into viewModel.triggerOnEntryAndLeave, which comes back
        // as bit 0x100.
        @Override
        public void onChange() {
            // Inverse of viewModel.triggerOnEntryAndLeave.getValue()
            boolean triggerOnEntryAndLeaveVmValue = mboundView6.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.triggerOnEntryAndLeave != null
            boolean viewModelTriggerOnEntryAndLeaveJavaLangObjectNull = false;
            // viewModel.triggerOnEntryAndLeave
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTriggerOnEntryAndLeave = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTriggerOnEntryAndLeave = viewModel.getTriggerOnEntryAndLeave();

                viewModelTriggerOnEntryAndLeaveJavaLangObjectNull = (viewModelTriggerOnEntryAndLeave) != (null);
                if (viewModelTriggerOnEntryAndLeaveJavaLangObjectNull) {




                    viewModelTriggerOnEntryAndLeave.setValue(((boolean) (triggerOnEntryAndLeaveVmValue)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener swalwaysandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the state of swalways into viewModel.switchAlways. The resulting bit 0x10000
        // makes the next pass update both the switch and the visibility of mboundView8 together.
        @Override
        public void onChange() {
            // Inverse of viewModel.switchAlways.getValue()
            boolean switchAlwaysVmValue =swalways.isChecked();
            // viewModel
            NewAreaBehaviourViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.switchAlways != null
            boolean viewModelSwitchAlwaysJavaLangObjectNull = false;
            // viewModel.switchAlways
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwitchAlways = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchAlways = viewModel.getSwitchAlways();

                viewModelSwitchAlwaysJavaLangObjectNull = (viewModelSwitchAlways) != (null);
                if (viewModelSwitchAlwaysJavaLangObjectNull) {




                    // A switch toggled while the view model or its LiveData is null does not hide
                    // or show mboundView8, because only the LiveData value drives that visibility.
                    viewModelSwitchAlways.setValue(((boolean) (switchAlwaysVmValue)));
                }
            }
        }
    };
    /**
     * One bit per tracked source, as listed in the flag mapping at the end of the class. The
     * starting value -1L is replaced in the constructor by invalidateAll with 0x80000. All access
     * goes through synchronized(this), because observer callbacks and setters can set bits while a
     * binding pass is running.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 28-slot array with the views that
     * have tags or ids, plus the included title bar binding. This array is then handed to the
     * private constructor.
     */
    public FragmentNewAreaBehaviourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentNewAreaBehaviourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local field ids, 0 to 17, which matches the eighteen
        // cases in onFieldChange. The casts that follow take slots in the order of the base class
        // constructor's parameters, so a slot number here must match the layout's position for
        // that view.
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[18]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.view.View) bindings[24]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ScrollView) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[26]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[7]
            , (com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        // Each bound view's tag is cleared after it has been located, so tags used for finding
        // views do not stay on the views.
        this.btnClearName.setTag(null);
        this.btnNext.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.swalways.setTag(null);
        // Marks the root view with this binding so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 2);
        // The numbers 1 to 4 given to these callbacks are the sourceId values that
        // _internalCallbackOnClick switches on. Changing one here without changing the matching
        // case would send that click to the wrong view model method.
        mCallback8 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 3);
        // This call comes last so the first binding pass sees bit 0x80000. That bit installs every
        // listener and reads every field once the views and callbacks above have been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 19 is set, yet every field mask in executeBindings contains 0x80000.
                // For example, 0x80000 & 0xc0001 is non-zero, so this single bit makes the next
                // pass re-read all eighteen sources and reinstall every listener.
                mDirtyFlags = 0x80000L;
        }
        // The included title bar keeps its own dirty state, so it has to be invalidated separately
        // to be fully refreshed.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means a pass is still due for this binding's own views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work counts as pending work for this binding, because
        // executeBindings finishes by running it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. The cast throws ClassCastException if another
        // type is passed under that id, and any other id returns false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((NewAreaBehaviourViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewAreaBehaviourViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass that takes the bit always reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 18 (0x40000) is part of every per-field mask, such as 0xc0002. The next pass
            // therefore re-reads every LiveData from the new model, re-registers the observers
            // onto it, and passes the model to the title bar. Listeners are not reinstalled,
            // because they read mViewModel each time they run.
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding itself that the viewModel variable changed, separately
        // from rebinding the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observers registered by updateLiveDataRegistration are tied to this owner, so
        // without one, LiveData changes do not reach onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar has its own observers, so it needs the same owner to receive its LiveData
        // changes.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration in
        // executeBindings, so each case must match that registration number. Returning true marks
        // the change as handled, which leads the base class to schedule a rebind, while false
        // leaves the view unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDaySaturday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSaving((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeFrom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDayWednesday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDayFriday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTriggerOnLeave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTriggerOnEntryAndLeave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTriggerOnEntry((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDaySunday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelDayTuesday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelDayMonday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) object, fieldId);
            case 15 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelSwitchAlways((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelDayThursday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, which is how a LiveData change is reported. Any other fieldId
     * returns false and sets no bit.
     */
    private boolean onChangeViewModelDaySaturday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDaySaturday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: the view model posts a new daySaturday value. Bit 0x1 is set, and
                    // the next pass meets the mask 0xc0001, re-reads Saturday and calls setChecked
                    // on day6. A mask such as 0xc1000, which has neither bit 0 nor bits 18 and 19,
                    // stays untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 1, which the pass tests with 0xc0002 to re-read buttonText and set
                    // the text of btnNext.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 2, which drives both the re-read of isSaving and the spinner's
                    // visibility under the mask 0xc0004.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeFrom(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 3; the time-from button's text is refreshed under 0xc0008.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayWednesday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDayWednesday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 4; day3 is refreshed under 0xc0010.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayFriday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDayFriday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 5; day5 is refreshed under 0xc0020.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeTo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 6; the time-to button's text is refreshed under 0xc0040.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTriggerOnLeave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTriggerOnLeave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 7; mboundView4's neighbour mboundView5 is refreshed under 0xc0080.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTriggerOnEntryAndLeave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTriggerOnEntryAndLeave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 8; mboundView6 is refreshed under 0xc0100.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 9; etName's text is refreshed under 0xc0200.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTriggerOnEntry(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTriggerOnEntry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 10; mboundView4 is refreshed under 0xc0400.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDaySunday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDaySunday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 11; day7 is refreshed under 0xc0800.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayTuesday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDayTuesday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 12; day2 is refreshed under 0xc1000.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayMonday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDayMonday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 13; day1 is refreshed under 0xc2000.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 14 is the one bit left out of the 0xfbfff guard in executeBindings. A
                    // change reported from the title bar alone therefore skips all view model
                    // reads and leads only to executeBindingsOn for the title bar at the end of
                    // the pass.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 15, which the pass tests with 0xc8000 to recompute the visibility
                    // of mboundView1.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchAlways(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwitchAlways, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 16, which is tested with 0xd0000 to update both swalways and
                    // mboundView8.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayThursday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDayThursday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 17, which is tested with 0xe0000 to update day4.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied into a local and cleared in one synchronized step. A bit that an
        // observer sets while this pass is running is kept in mDirtyFlags for the next pass rather
        // than being lost, and the rest of the method works only from the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every value in this pass comes from the same model even if
        // setViewModel runs during the pass.
        NewAreaBehaviourViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or a LiveData is null: false
        // for the checkboxes and switches, null for text, and 0 (VISIBLE) for the two computed
        // visibilities unless their block runs.
        boolean viewModelDaySaturdayValue = false;
        java.lang.String viewModelButtonTextValue = null;
        int viewModelIsSavingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTimeFromValue = null;
        boolean viewModelDayWednesdayValue = false;
        boolean viewModelDayFridayValue = false;
        java.lang.String viewModelTimeToValue = null;
        boolean viewModelTriggerOnLeaveValue = false;
        boolean viewModelTriggerOnEntryAndLeaveValue = false;
        java.lang.String viewModelNameValue = null;
        boolean viewModelTriggerOnEntryValue = false;
        boolean viewModelDaySundayValue = false;
        boolean viewModelDayTuesdayValue = false;
        boolean viewModelDayMondayValue = false;
        boolean viewModelIsEditModeInverse = false;
        boolean viewModelSwitchAlwaysValue = false;
        int viewModelSwitchAlwaysViewGONEViewVISIBLE = 0;
        boolean viewModelDayThursdayValue = false;

        // 0xfbfff covers bits 0 to 19 except bit 14, so any view model field, a new model or a
        // full invalidation leads into the read section. A change reported only from the title bar
        // does not.
        if ((dirtyFlags & 0xfbfffL) != 0) {


            // Each mask is the field's own bit plus bit 18 (new model) and bit 19 (full
            // invalidation). For daySaturday, 0x1 | 0x40000 | 0x80000 = 0xc0001.
            if ((dirtyFlags & 0xc0001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDaySaturday = null;
                if (viewModel != null) {
                    // read viewModel.daySaturday
                    viewModelDaySaturday = viewModel.getDaySaturday();
                }
                // This is called even when the LiveData is null. It moves the observer for local
                // id 0 onto the current LiveData, or drops it, so a replaced model's LiveData
                // stops sending changes into this binding.
                updateLiveDataRegistration(0, viewModelDaySaturday);
                // read viewModel.daySaturday.getValue()
                viewModelDaySaturdayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDaySaturday != null ? viewModelDaySaturday.getValue() : null);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
                // Registered as local id 1, which must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelButtonText);
                // When the LiveData is null, the text stays null and btnNext's text is set to
                // null.
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    viewModelButtonTextValue = viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSaving = null;
                if (viewModel != null) {
                    // read viewModel.isSaving()
                    viewModelIsSaving = viewModel.isSaving();
                }
                // Registered as local id 2. The unboxed value decides the spinner visibility just
                // below.
                updateLiveDataRegistration(2, viewModelIsSaving);
                // read viewModel.isSaving().getValue()
                boolean viewModelIsSavingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaving != null ? viewModelIsSaving.getValue() : null);
                if ((dirtyFlags & 0xc0004L) != 0) {
                    if (viewModelIsSavingValue) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // the spinner is only shown while saving
                viewModelIsSavingViewVISIBLEViewGONE = viewModelIsSavingValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeFrom = null;
                if (viewModel != null) {
                    // read viewModel.timeFrom
                    viewModelTimeFrom = viewModel.getTimeFrom();
                }
                // Registered as local id 3 for the time-from text.
                updateLiveDataRegistration(3, viewModelTimeFrom);
                if (viewModelTimeFrom != null) {
                    // read viewModel.timeFrom.getValue()
                    viewModelTimeFromValue = viewModelTimeFrom.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayWednesday = null;
                if (viewModel != null) {
                    // read viewModel.dayWednesday
                    viewModelDayWednesday = viewModel.getDayWednesday();
                }
                // Registered as local id 4 for Wednesday.
                updateLiveDataRegistration(4, viewModelDayWednesday);
                // read viewModel.dayWednesday.getValue()
                viewModelDayWednesdayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayWednesday != null ? viewModelDayWednesday.getValue() : null);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayFriday = null;
                if (viewModel != null) {
                    // read viewModel.dayFriday
                    viewModelDayFriday = viewModel.getDayFriday();
                }
                // Registered as local id 5 for Friday.
                updateLiveDataRegistration(5, viewModelDayFriday);
                // read viewModel.dayFriday.getValue()
                viewModelDayFridayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayFriday != null ? viewModelDayFriday.getValue() : null);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeTo = null;
                if (viewModel != null) {
                    // read viewModel.timeTo
                    viewModelTimeTo = viewModel.getTimeTo();
                }
                // Registered as local id 6 for the time-to text.
                updateLiveDataRegistration(6, viewModelTimeTo);
                if (viewModelTimeTo != null) {
                    // read viewModel.timeTo.getValue()
                    viewModelTimeToValue = viewModelTimeTo.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTriggerOnLeave = null;
                if (viewModel != null) {
                    // read viewModel.triggerOnLeave
                    viewModelTriggerOnLeave = viewModel.getTriggerOnLeave();
                }
                // Registered as local id 7 for the leave trigger.
                updateLiveDataRegistration(7, viewModelTriggerOnLeave);
                // read viewModel.triggerOnLeave.getValue()
                viewModelTriggerOnLeaveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTriggerOnLeave != null ? viewModelTriggerOnLeave.getValue() : null);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTriggerOnEntryAndLeave = null;
                if (viewModel != null) {
                    // read viewModel.triggerOnEntryAndLeave
                    viewModelTriggerOnEntryAndLeave = viewModel.getTriggerOnEntryAndLeave();
                }
                // Registered as local id 8 for the entry-and-leave trigger.
                updateLiveDataRegistration(8, viewModelTriggerOnEntryAndLeave);
                // read viewModel.triggerOnEntryAndLeave.getValue()
                viewModelTriggerOnEntryAndLeaveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTriggerOnEntryAndLeave != null ? viewModelTriggerOnEntryAndLeave.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Registered as local id 9 for the name text.
                updateLiveDataRegistration(9, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTriggerOnEntry = null;
                if (viewModel != null) {
                    // read viewModel.triggerOnEntry
                    viewModelTriggerOnEntry = viewModel.getTriggerOnEntry();
                }
                // Registered as local id 10 for the entry trigger.
                updateLiveDataRegistration(10, viewModelTriggerOnEntry);
                // read viewModel.triggerOnEntry.getValue()
                viewModelTriggerOnEntryValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTriggerOnEntry != null ? viewModelTriggerOnEntry.getValue() : null);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDaySunday = null;
                if (viewModel != null) {
                    // read viewModel.daySunday
                    viewModelDaySunday = viewModel.getDaySunday();
                }
                // Registered as local id 11 for Sunday.
                updateLiveDataRegistration(11, viewModelDaySunday);
                // read viewModel.daySunday.getValue()
                viewModelDaySundayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDaySunday != null ? viewModelDaySunday.getValue() : null);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayTuesday = null;
                if (viewModel != null) {
                    // read viewModel.dayTuesday
                    viewModelDayTuesday = viewModel.getDayTuesday();
                }
                // Registered as local id 12 for Tuesday.
                updateLiveDataRegistration(12, viewModelDayTuesday);
                // read viewModel.dayTuesday.getValue()
                viewModelDayTuesdayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayTuesday != null ? viewModelDayTuesday.getValue() : null);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayMonday = null;
                if (viewModel != null) {
                    // read viewModel.dayMonday
                    viewModelDayMonday = viewModel.getDayMonday();
                }
                // Registered as local id 13 for Monday.
                updateLiveDataRegistration(13, viewModelDayMonday);
                // read viewModel.dayMonday.getValue()
                viewModelDayMondayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayMonday != null ? viewModelDayMonday.getValue() : null);
            }
            // Id 14 is skipped in this sequence because it belongs to the title bar. Edit mode
            // therefore uses local id 15 and bit 0x8000.
            if ((dirtyFlags & 0xc8000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;
                if (viewModel != null) {
                    // read viewModel.isEditMode()
                    viewModelIsEditMode = viewModel.isEditMode();
                }
                // A null edit-mode value unboxes to false, so the negated value becomes true.
                updateLiveDataRegistration(15, viewModelIsEditMode);
                // read !(viewModel.isEditMode().getValue())
                viewModelIsEditModeInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditMode != null ? viewModelIsEditMode.getValue() : null);
            }
            // 0xd0000 is bit 16 plus bits 18 and 19. The switch value computed here drives two
            // views, so both are updated in one block further down.
            if ((dirtyFlags & 0xd0000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwitchAlways = null;
                if (viewModel != null) {
                    // read viewModel.switchAlways
                    viewModelSwitchAlways = viewModel.getSwitchAlways();
                }
                updateLiveDataRegistration(16, viewModelSwitchAlways);
                // read viewModel.switchAlways.getValue()
                viewModelSwitchAlwaysValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchAlways != null ? viewModelSwitchAlways.getValue() : null);
                if ((dirtyFlags & 0xd0000L) != 0) {
                    if (viewModelSwitchAlwaysValue) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // the time settings are hidden while "always" is switched on
                viewModelSwitchAlwaysViewGONEViewVISIBLE = viewModelSwitchAlwaysValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xe0000 is bit 17 (Thursday) plus bits 18 and 19.
            if ((dirtyFlags & 0xe0000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayThursday = null;
                if (viewModel != null) {
                    // read viewModel.dayThursday
                    viewModelDayThursday = viewModel.getDayThursday();
                }
                updateLiveDataRegistration(17, viewModelDayThursday);
                // read viewModel.dayThursday.getValue()
                viewModelDayThursdayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayThursday != null ? viewModelDayThursday.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {

            // Click listeners and change watchers are installed only on a full invalidation (bit
            // 19), which the constructor triggers, and are not reinstalled on ordinary value
            // changes.
            this.btnClearName.setOnClickListener(mCallback8);
            this.btnNext.setOnClickListener(mCallback11);
            // The first null means no extra OnCheckedChangeListener of its own; the inverse
            // listener is the only one notified when the check state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.day1, (android.widget.CompoundButton.OnCheckedChangeListener)null, day1androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.day2, (android.widget.CompoundButton.OnCheckedChangeListener)null, day2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.day3, (android.widget.CompoundButton.OnCheckedChangeListener)null, day3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.day4, (android.widget.CompoundButton.OnCheckedChangeListener)null, day4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.day5, (android.widget.CompoundButton.OnCheckedChangeListener)null, day5androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.day6, (android.widget.CompoundButton.OnCheckedChangeListener)null, day6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.day7, (android.widget.CompoundButton.OnCheckedChangeListener)null, day7androidCheckedAttrChanged);
            // The three nulls leave out the before, on and after text hooks, so the inverse
            // listener is the only consumer of text edits in etName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.mboundView16.setOnClickListener(mCallback9);
            this.mboundView17.setOnClickListener(mCallback10);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swalways, (android.widget.CompoundButton.OnCheckedChangeListener)null, swalwaysandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // Writes the button text only when buttonText changed or a full or model-wide refresh
            // is due. Otherwise the text on screen is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, viewModelButtonTextValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            // Each checkbox is written under the same mask that guarded its read above. The value
            // is therefore always freshly read in this pass and never one of the defaults, unless
            // the model or the LiveData is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day1, viewModelDayMondayValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day2, viewModelDayTuesdayValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day3, viewModelDayWednesdayValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day4, viewModelDayThursdayValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day5, viewModelDayFridayValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day6, viewModelDaySaturdayValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day7, viewModelDaySundayValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // Shown and written under the same mask as its read, so a user's half-typed text is
            // only overwritten when viewModel.name actually differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            // The negated edit-mode flag is converted to a visibility by
            // BindingConversionsKt.convertBooleanToVisibility before it is applied.
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsEditModeInverse));
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTimeFromValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelTimeToValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // Applies the VISIBLE or GONE value computed in the isSaving block.
            this.mboundView19.setVisibility(viewModelIsSavingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelTriggerOnEntryValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelTriggerOnLeaveValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelTriggerOnEntryAndLeaveValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // The visibility and the check state are updated in the same block, so mboundView8 and
            // swalways cannot disagree after a pass.
            this.mboundView8.setVisibility(viewModelSwitchAlwaysViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swalways, viewModelSwitchAlwaysValue);
        }
        // 0xc0000 means only a new model or a full refresh passes the model on. Changes to
        // individual fields are left to the title bar's own observers.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.titleBar.setViewModel(viewModel);
        }
        // Runs the title bar's pending work at the end of this same pass, which is how its bit 14
        // changes are applied.
        executeBindingsOn(titleBar);
    }
    /**
     * Receives every click from the four callbacks, with sourceId set to the number each callback
     * was built with. The view model is read fresh in each case, and a click made while it is null
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NewAreaBehaviourViewModel viewModel = null;

        // The cases go 1: clear name, 2: time from, 3: time to, 4: save. A sourceId outside these
        // values falls through the switch without any effect.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // btnClearName's click is passed on with no arguments; any change to the name
                    // that follows arrives back through viewModel.name and bit 0x200.
                    viewModel.onClearNameClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click on mboundView16 goes to onTimeFromClicked; a new time returned
                    // through timeFrom becomes the button text under the mask 0xc0008.
                    viewModel.onTimeFromClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click on mboundView17 goes to onTimeToClicked; its result appears through
                    // timeTo under the mask 0xc0040.
                    viewModel.onTimeToClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The save click is the only one that passes callbackArg_0, the clicked
                    // btnNext view, on to the view model.
                    viewModel.onSaveClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.daySaturday
        flag 1 (0x2L): viewModel.buttonText
        flag 2 (0x4L): viewModel.isSaving()
        flag 3 (0x8L): viewModel.timeFrom
        flag 4 (0x10L): viewModel.dayWednesday
        flag 5 (0x20L): viewModel.dayFriday
        flag 6 (0x40L): viewModel.timeTo
        flag 7 (0x80L): viewModel.triggerOnLeave
        flag 8 (0x100L): viewModel.triggerOnEntryAndLeave
        flag 9 (0x200L): viewModel.name
        flag 10 (0x400L): viewModel.triggerOnEntry
        flag 11 (0x800L): viewModel.daySunday
        flag 12 (0x1000L): viewModel.dayTuesday
        flag 13 (0x2000L): viewModel.dayMonday
        flag 14 (0x4000L): titleBar
        flag 15 (0x8000L): viewModel.isEditMode()
        flag 16 (0x10000L): viewModel.switchAlways
        flag 17 (0x20000L): viewModel.dayThursday
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewModel.isSaving() is false
        flag 21 (0x200000L): viewModel.isSaving() is true
        flag 22 (0x400000L): viewModel.switchAlways is false
        flag 23 (0x800000L): viewModel.switchAlways is true
    flag mapping end*/
}
