/*
 * Keeps a street-parking detail screen in step with its view model. The constructor looks up every
 * view and the included action-buttons binding, creates two click callbacks, and schedules a full
 * first bind. Each LiveData or observable the view model exposes has its own observer slot. A
 * change reported on a slot sets one bit in the shared mDirtyFlags mask and asks for a rebind.
 * executeBindings then takes a snapshot of the mask, re-reads only the properties whose bits are
 * set, re-registers their observers and writes the results into the views. Clicks are routed back
 * to the view model by source id.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Implementing the callback Listener lets both click callbacks built in the constructor report to
 * _internalCallbackOnClick, tagged with the source id each one was created with.
 */
public class FragmentParkingDetailBindingImpl extends FragmentParkingDetailBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Shared by every instance; it describes which of the 22 binding slots hold an included
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 15 to 21 so the base class
     * still receives references to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Slot 12 (the actions LinearLayout) hosts the item_action_buttons include, and the
        // include's own binding is stored in slot 14 of the array that mapBindings fills.
        sIncludes.setIncludes(12, 
            new String[] {"item_action_buttons"},
            new int[] {14},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_action_buttons});
        // Every slot from 15 to 21 here must match the index the private constructor casts from,
        // for example slot 21 is scroll_shadow and slot 20 is action_divider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.route_distance_marker_icon, 15);
        sViewsWithIds.put(R.id.dot_divider, 16);
        sViewsWithIds.put(R.id.route_duration_icon, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.parking_details, 19);
        sViewsWithIds.put(R.id.action_divider, 20);
        sViewsWithIds.put(R.id.scroll_shadow, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included action-buttons layout, read from slot 14; its invalidation,
     * lifecycle owner and execution are all driven from this binding.
     */
    @Nullable
    private final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding mboundView12;
    /**
     * Both listeners are created once in the constructor and stay the same for the binding's whole
     * life; they read mViewModel only at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * Public entry point: mapBindings walks the root view tree once and returns a 22-element array
     * indexed by the slot numbers used in sIncludes, sViewsWithIds and the private constructor.
     */
    public FragmentParkingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array and hands the typed views to the base class, then prepares the views
     * that carry binding expressions.
     */
    private FragmentParkingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 16 is the number of observer slots, matching cases 0 to 15 of onFieldChange. The casts
        // follow the order in which the base class takes its view fields, not slot order; for
        // example bindings[2] comes third and bindings[12] is the actions container.
        super(bindingComponent, root, 16
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[21]
            );
        // Views carrying expressions were found through layout tags; the tags are cleared here so
        // those marker values do not stay on the views.
        this.actions.setTag(null);
        this.closeParkingAddress.setTag(null);
        this.dotDividerOpeninghour.setTag(null);
        // Slot 0 is the layout root, kept as a private field because the base class takes no named
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included binding comes from slot 14, not from slot 12 where the include sits;
        // setContainedBinding then ties its lifecycle to this binding.
        this.mboundView12 = (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding) bindings[14];
        setContainedBinding(this.mboundView12);
        this.parkingDetailContainer.setTag(null);
        this.parkingIcon.setTag(null);
        this.parkingLocationAddress.setTag(null);
        this.parkingLocationTitle.setTag(null);
        this.parkingOnstreetIcon.setTag(null);
        this.parkingSpotAvailability.setTag(null);
        this.parkingSpotAvailabilityProgress.setTag(null);
        this.parkingSpotOpen.setTag(null);
        this.routeParkingSpotDistance.setTag(null);
        this.routeParkingSpotDuration.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Source id 1 (this callback) and source id 2 (mCallback25) are the values
        // _internalCallbackOnClick switches on; they are wired to parkingIcon and
        // closeParkingAddress in executeBindings.
        mCallback24 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Runs before any view model is set, so the first executeBindings attaches the click
        // listeners and writes empty values: null texts, progress 0 and the visibilities of false
        // booleans.
        invalidateAll();
    }

    /**
     * Forces every binding in this layout and in the included one to be re-applied on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed. Bit 0x20000 on its own is enough,
                // because every read block's mask contains 0x30000, so all properties are re-read
                // and any older bits would add nothing.
                mDirtyFlags = 0x20000L;
        }
        // Without this the action buttons would keep their old bound state while the rest of the
        // screen refreshes.
        mboundView12.invalidateAll();
        // Schedules executeBindings instead of running it now; several invalidations before the
        // next pass collapse into one.
        requestRebind();
    }

    /**
     * True while any local dirty bit is set or the included binding still has work; the lock
     * matches every other place that touches mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * viewModel is the only variable this layout accepts. Any other id returns false without
     * changing state, which lets a caller tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10000 is part of every read block's mask, so a new view model, or null, makes the next
     * pass re-read every property. Every observer slot that pass reaches is re-registered against
     * the new model's objects, or against null when the model is null.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Informs anything observing this binding's own viewModel property; the rebind request is
        // what refreshes the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included binding receives the same owner, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration or updateRegistration
     * during executeBindings. Returning true reports that a dirty bit was set and a rebind is
     * needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailabilityBarDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelActionButtons((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) object, fieldId);
            case 2 :
                return onChangeViewModelSpotProbabilityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAvailableParkingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOpenAllDay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsOnStreet((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSpotProbabilityColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelIsAvailabilityUnknown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelSpotAvailabilityColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelParkingPointDetails((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 14 :
                return onChangeViewModelAvailabilityCustomBarDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 15 :
                return onChangeViewModelIsFreeSlotsAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report changes with BR._all, so only that id marks the slot dirty; bit
     * 0x1 re-runs the availability drawable read and the drawable-start update on
     * parkingSpotAvailability.
     */
    private boolean onChangeViewModelAvailabilityBarDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelAvailabilityBarDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ActionButtonsItem is observed with updateRegistration instead of as LiveData, yet only a
     * whole-object change (BR._all) sets bit 0x2; a change to one of its properties returns false
     * and causes no rebind here.
     */
    private boolean onChangeViewModelActionButtons(com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem ViewModelActionButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is also inside the isOpenAllDay block mask 0x30084, because the open-hours text
     * depends on both values.
     */
    private boolean onChangeViewModelSpotProbabilityText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpotProbabilityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableParkingText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvailableParkingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpenAllDay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOpenAllDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOnStreet(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsOnStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpotProbabilityColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpotProbabilityColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds the combined availability visibility, which also depends on
     * isFreeSlotsAvailable.
     */
    private boolean onChangeViewModelIsAvailabilityUnknown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAvailabilityUnknown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpotAvailabilityColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpotAvailabilityColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParkingPointDetails(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelParkingPointDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailabilityCustomBarDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelAvailabilityCustomBarDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives both the progress bar visibility and the combined availability visibility,
     * so it appears in both masks 0x38000 and 0x38800.
     */
    private boolean onChangeViewModelIsFreeSlotsAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFreeSlotsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind fires. Bits 0x40000 to 0x2000000 are never stored in
     * mDirtyFlags: they are set only on the local copy and record which way a boolean branch went,
     * so later blocks read only the values that branch needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change arriving while the views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so every block in this pass works on the same instance, even
        // if setViewModel runs on another thread meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelAvailabilityBarDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpotProbabilityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOpenAllDay = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAvailabilityUnknown = null;
        int viewModelIsFreeSlotsAvailableVisibility = 0;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelAvailabilityCustomBarDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsFreeSlotsAvailable = null;
        boolean viewModelIsAvailabilityUnknownOrFreeSlotsAvailable = false;
        java.lang.String viewModelSpotProbabilityTextGetValue = null;
        android.graphics.drawable.Drawable viewModelAvailabilityCustomBarDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDuration = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelParkingPointDetailsGetValue = null;
        int viewModelSpotProbabilityColorGetValue = 0;
        java.lang.String viewModelDurationGetValue = null;
        java.lang.String viewModelAvailableParkingTextGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelAvailabilityBarDrawable = null;
        java.lang.String viewModelAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDistance = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem viewModelActionButtons = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpotProbabilityColor = null;
        int viewModelAvailabilityVisibility = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsOnStreet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpotAvailabilityColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvailableParkingText = null;
        java.lang.String viewModelDistanceGetValue = null;
        java.lang.Boolean viewModelIsFreeSlotsAvailableGetValue = null;
        boolean viewModelIsFreeSlotsAvailableSafeUnbox = false;
        java.lang.String viewModelSpotProbabilityTextViewModelIsOpenAllDay0ViewModelIsOpenAllDayParkingSpotOpenAndroidStringMystarChargingStationOpenWholeDayText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelParkingPointDetails = null;
        int viewModelSpotAvailabilityColorGetValue = 0;
        boolean viewModelIsOnStreetGetValue = false;
        boolean viewModelIsAvailabilityUnknownGetValue = false;
        boolean viewModelIsOpenAllDayGetValue = false;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelVacancyPercentage = 0;

        // 0x3ffff covers the stored bits 0 to 17; if none is set, the whole read phase is skipped,
        // but the writes below still test their own masks.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Pattern shared by the read blocks: fetch the LiveData from the view model,
            // re-register its slot even when it is null, then take its value. A null view model or
            // LiveData leaves the value null.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availabilityBarDrawable
                        viewModelAvailabilityBarDrawable = viewModel.getAvailabilityBarDrawable();
                    }
                    updateLiveDataRegistration(0, viewModelAvailabilityBarDrawable);


                    if (viewModelAvailabilityBarDrawable != null) {
                        // read viewModel.availabilityBarDrawable.getValue()
                        viewModelAvailabilityBarDrawableGetValue = viewModelAvailabilityBarDrawable.getValue();
                    }
            }
            // actionButtons is a plain observable object, not LiveData, so it is registered with
            // updateRegistration and passed on whole to the included binding.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtons
                        viewModelActionButtons = viewModel.getActionButtons();
                    }
                    updateRegistration(1, viewModelActionButtons);
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateLiveDataRegistration(3, viewModelDistance);


                    if (viewModelDistance != null) {
                        // read viewModel.distance.getValue()
                        viewModelDistanceGetValue = viewModelDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    updateLiveDataRegistration(4, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.getValue()
                        viewModelDurationGetValue = viewModelDuration.getValue();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableParkingText
                        viewModelAvailableParkingText = viewModel.getAvailableParkingText();
                    }
                    updateLiveDataRegistration(5, viewModelAvailableParkingText);


                    if (viewModelAvailableParkingText != null) {
                        // read viewModel.availableParkingText.getValue()
                        viewModelAvailableParkingTextGetValue = viewModelAvailableParkingText.getValue();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // The mask includes 0x4 (spotProbabilityText) as well as 0x80, because either change
            // can alter the open-hours text.
            if ((dirtyFlags & 0x30084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOpenAllDay
                        viewModelIsOpenAllDay = viewModel.isOpenAllDay();
                    }
                    updateLiveDataRegistration(7, viewModelIsOpenAllDay);


                    // read viewModel.isOpenAllDay.getValue()
                    viewModelIsOpenAllDayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenAllDay != null ? viewModelIsOpenAllDay.getValue() : null);
                // Records the branch on the local copy: 0x800000 for open all day, 0x400000
                // otherwise; only the false branch needs spotProbabilityText, read further down.
                if((dirtyFlags & 0x30084L) != 0) {
                    if(viewModelIsOpenAllDayGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(8, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOnStreet
                        viewModelIsOnStreet = viewModel.isOnStreet();
                    }
                    updateLiveDataRegistration(9, viewModelIsOnStreet);


                    // read viewModel.isOnStreet.getValue()
                    viewModelIsOnStreetGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOnStreet != null ? viewModelIsOnStreet.getValue() : null);
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spotProbabilityColor
                        viewModelSpotProbabilityColor = viewModel.getSpotProbabilityColor();
                    }
                    updateLiveDataRegistration(10, viewModelSpotProbabilityColor);


                    // read viewModel.spotProbabilityColor.getValue()
                    viewModelSpotProbabilityColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpotProbabilityColor != null ? viewModelSpotProbabilityColor.getValue() : null);
            }
            // The vacancy percentage is a plain getter with no observer slot, so it is only
            // re-read on a new view model or a full invalidation; changing it alone does not
            // update the progress bar.
            if ((dirtyFlags & 0x30000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parkingVacancyPercentage
                        viewModelVacancyPercentage = viewModel.getParkingVacancyPercentage();
                    }
            }
            // The mask includes 0x8000 because the result of this block feeds the combined
            // availability visibility together with isFreeSlotsAvailable.
            if ((dirtyFlags & 0x38800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAvailabilityUnknown
                        viewModelIsAvailabilityUnknown = viewModel.isAvailabilityUnknown();
                    }
                    updateLiveDataRegistration(11, viewModelIsAvailabilityUnknown);


                    // read viewModel.isAvailabilityUnknown.getValue()
                    viewModelIsAvailabilityUnknownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAvailabilityUnknown != null ? viewModelIsAvailabilityUnknown.getValue() : null);
                // 0x80000 means availability is unknown, which already makes the OR true; 0x40000
                // means it is known, so isFreeSlotsAvailable must also be read.
                if((dirtyFlags & 0x38800L) != 0) {
                    if(viewModelIsAvailabilityUnknownGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // safeUnbox turns a missing LiveData or null value into 0, which as a color int is
            // fully transparent.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spotAvailabilityColor
                        viewModelSpotAvailabilityColor = viewModel.getSpotAvailabilityColor();
                    }
                    updateLiveDataRegistration(12, viewModelSpotAvailabilityColor);


                    // read viewModel.spotAvailabilityColor.getValue()
                    viewModelSpotAvailabilityColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpotAvailabilityColor != null ? viewModelSpotAvailabilityColor.getValue() : null);
            }
            // The raw list held by the LiveData is passed to the recycler adapter helper as is; it
            // stays null when the model or LiveData is null.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parkingPointDetails
                        viewModelParkingPointDetails = viewModel.getParkingPointDetails();
                    }
                    updateLiveDataRegistration(13, viewModelParkingPointDetails);


                    if (viewModelParkingPointDetails != null) {
                        // read viewModel.parkingPointDetails.getValue()
                        viewModelParkingPointDetailsGetValue = viewModelParkingPointDetails.getValue();
                    }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availabilityCustomBarDrawable
                        viewModelAvailabilityCustomBarDrawable = viewModel.getAvailabilityCustomBarDrawable();
                    }
                    updateLiveDataRegistration(14, viewModelAvailabilityCustomBarDrawable);


                    if (viewModelAvailabilityCustomBarDrawable != null) {
                        // read viewModel.availabilityCustomBarDrawable.getValue()
                        viewModelAvailabilityCustomBarDrawableGetValue = viewModelAvailabilityCustomBarDrawable.getValue();
                    }
            }
            // Runs when the free-slots value or the model changes; it sets the progress bar
            // visibility and also the free-slots branch bits.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFreeSlotsAvailable
                        viewModelIsFreeSlotsAvailable = viewModel.isFreeSlotsAvailable();
                    }
                    updateLiveDataRegistration(15, viewModelIsFreeSlotsAvailable);


                    if (viewModelIsFreeSlotsAvailable != null) {
                        // read viewModel.isFreeSlotsAvailable.getValue()
                        viewModelIsFreeSlotsAvailableGetValue = viewModelIsFreeSlotsAvailable.getValue();
                    }
                    // safeUnbox maps a null Boolean to false, so an empty LiveData hides the
                    // progress bar (INVISIBLE, keeping its space) rather than failing.
                    viewModelIsFreeSlotsAvailableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFreeSlotsAvailableGetValue);
                if((dirtyFlags & 0x38000L) != 0) {
                    if(viewModelIsFreeSlotsAvailableSafeUnbox) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.isFreeSlotsAvailable.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsFreeSlotsAvailableVisibility = ((viewModelIsFreeSlotsAvailableSafeUnbox) ? (View.VISIBLE) : (View.INVISIBLE));
            }

            // 0x400000 is set only when isOpenAllDay is false, so spotProbabilityText is read and
            // observed only in that case; when open all day, slot 2 is not re-registered in this
            // pass.
            if ((dirtyFlags & 0x400000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.spotProbabilityText
                        viewModelSpotProbabilityText = viewModel.getSpotProbabilityText();
                    }
                    updateLiveDataRegistration(2, viewModelSpotProbabilityText);


                    if (viewModelSpotProbabilityText != null) {
                        // read viewModel.spotProbabilityText.getValue()
                        viewModelSpotProbabilityTextGetValue = viewModelSpotProbabilityText.getValue();
                    }
            }
        }
        // Follows the short-circuit of the OR below: free slots matter only when availability is
        // known. For example, if only bit 0x800 changed, the block above is skipped because its
        // mask 0x38000 lacks 0x800, so this block re-reads free slots to give the OR a current
        // value.
        if((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFreeSlotsAvailable
                    viewModelIsFreeSlotsAvailable = viewModel.isFreeSlotsAvailable();
                }
                updateLiveDataRegistration(15, viewModelIsFreeSlotsAvailable);


                if (viewModelIsFreeSlotsAvailable != null) {
                    // read viewModel.isFreeSlotsAvailable.getValue()
                    viewModelIsFreeSlotsAvailableGetValue = viewModelIsFreeSlotsAvailable.getValue();
                }
                viewModelIsFreeSlotsAvailableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFreeSlotsAvailableGetValue);
            // Repeats the branch bookkeeping for the free-slots value read just above; the test
            // uses the same 0x38000 mask as the earlier block.
            if((dirtyFlags & 0x38000L) != 0) {
                if(viewModelIsFreeSlotsAvailableSafeUnbox) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        // Example: unknown false and free slots true gives true, so the availability text and its
        // divider are GONE while the progress bar is VISIBLE. With both false, the text shows and
        // the bar is INVISIBLE. Unknown true hides the text whatever free slots holds.
        if((dirtyFlags & 0x38800L) != 0) {



                    // read (viewModel.isAvailabilityUnknown.getValue() || viewModel.isFreeSlotsAvailable.getValue())
                    viewModelIsAvailabilityUnknownOrFreeSlotsAvailable = ((viewModelIsAvailabilityUnknownGetValue) || (viewModelIsFreeSlotsAvailableSafeUnbox));
            if((dirtyFlags & 0x38800L) != 0) {
                if(viewModelIsAvailabilityUnknownOrFreeSlotsAvailable) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                    // read ((viewModel.isAvailabilityUnknown.getValue() || viewModel.isFreeSlotsAvailable.getValue()) ? View.GONE : View.VISIBLE)
                    viewModelAvailabilityVisibility = ((viewModelIsAvailabilityUnknownOrFreeSlotsAvailable) ? (View.GONE) : (View.VISIBLE));
        }
        // Open all day shows a fixed string taken from parkingSpotOpen's resources; otherwise it
        // shows spotProbabilityText, which is null when that LiveData or its value is missing.
        if ((dirtyFlags & 0x30084L) != 0) {

                    // read viewModel.isOpenAllDay.getValue() ? @string/mystar_charging_station_open_whole_day_text : viewModel.spotProbabilityText.getValue()
                    viewModelSpotProbabilityTextViewModelIsOpenAllDay0ViewModelIsOpenAllDayParkingSpotOpenAndroidStringMystarChargingStationOpenWholeDayText = ((viewModelIsOpenAllDayGetValue) ? (parkingSpotOpen.getResources().getString(R.string.mystar_charging_station_open_whole_day_text)) : (viewModelSpotProbabilityTextGetValue));
        }
        // Listeners are attached only on a full invalidation; they look up the view model at click
        // time, so a later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.parkingIcon.setOnClickListener(mCallback24);
            this.closeParkingAddress.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x38800L) != 0) {



            // The divider and the availability text share one visibility, so they always appear or
            // disappear together.
            this.dotDividerOpeninghour.setVisibility(viewModelAvailabilityVisibility);

            this.parkingSpotAvailability.setVisibility(viewModelAvailabilityVisibility);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // Only hands the item to the included binding; its views change when executeBindingsOn
            // runs at the end of this method.
            this.mboundView12.setItem(viewModelActionButtons);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // Passes the list value read in this pass, null included, with null as the helper's
            // third argument.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.parkingDetailContainer, viewModelParkingPointDetailsGetValue, null);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingLocationAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingLocationTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The on-street flag comes from a NonNullableLiveData, but the read still goes through
            // safeUnbox, so a null model yields false before conversion.
            this.parkingOnstreetIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsOnStreetGetValue));
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.parkingSpotAvailability, viewModelAvailabilityBarDrawableGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotAvailability, viewModelAvailableParkingTextGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // Reached with 0 when the color LiveData is empty, which makes the availability text
            // transparent.
            this.parkingSpotAvailability.setTextColor(viewModelSpotAvailabilityColorGetValue);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

            // Writes the vacancy percentage as progress; ProgressBar clamps any value outside its
            // min..max range.
            this.parkingSpotAvailabilityProgress.setProgress(viewModelVacancyPercentage);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            this.parkingSpotAvailabilityProgress.setProgressDrawable(viewModelAvailabilityCustomBarDrawableGetValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // Uses VISIBLE or INVISIBLE, never GONE, so the bar keeps its layout space while
            // hidden.
            this.parkingSpotAvailabilityProgress.setVisibility(viewModelIsFreeSlotsAvailableVisibility);
        }
        if ((dirtyFlags & 0x30084L) != 0) {

            // Writes the open-hours text chosen above; both of its inputs are covered by mask
            // 0x30084.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingSpotOpen, viewModelSpotProbabilityTextViewModelIsOpenAllDay0ViewModelIsOpenAllDayParkingSpotOpenAndroidStringMystarChargingStationOpenWholeDayText);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Like the availability color, an empty color LiveData writes 0 here, which is
            // transparent.
            this.parkingSpotOpen.setTextColor(viewModelSpotProbabilityColorGetValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeParkingSpotDistance, viewModelDistanceGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeParkingSpotDuration, viewModelDurationGetValue);
        }
        // Must run after setItem so the included layout writes the item just set in this same
        // pass, not on a later frame.
        executeBindingsOn(mboundView12);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel viewModel = mViewModel;

        // Source ids come from the two constructor callbacks: 2 is closeParkingAddress and 1 is
        // parkingIcon. A click that arrives while no view model is set is dropped.
        switch(sourceId) {
            case 2: {
                // The null check and the call use the same local copy, so a concurrent
                // setViewModel(null) cannot cause a null dereference between them.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 1 comes from parkingIcon, so tapping that icon calls onBackPressed
                    // on the view model rather than a close action.
                    viewModel.onBackPressed();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.availabilityBarDrawable
        flag 1 (0x2L): viewModel.actionButtons
        flag 2 (0x4L): viewModel.spotProbabilityText
        flag 3 (0x8L): viewModel.distance
        flag 4 (0x10L): viewModel.duration
        flag 5 (0x20L): viewModel.availableParkingText
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.isOpenAllDay
        flag 8 (0x100L): viewModel.address
        flag 9 (0x200L): viewModel.isOnStreet
        flag 10 (0x400L): viewModel.spotProbabilityColor
        flag 11 (0x800L): viewModel.isAvailabilityUnknown
        flag 12 (0x1000L): viewModel.spotAvailabilityColor
        flag 13 (0x2000L): viewModel.parkingPointDetails
        flag 14 (0x4000L): viewModel.availabilityCustomBarDrawable
        flag 15 (0x8000L): viewModel.isFreeSlotsAvailable
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.isAvailabilityUnknown.getValue() is false
        flag 19 (0x80000L): viewModel.isAvailabilityUnknown.getValue() is true
        flag 20 (0x100000L): (viewModel.isAvailabilityUnknown.getValue() || viewModel.isFreeSlotsAvailable.getValue()) is false
        flag 21 (0x200000L): (viewModel.isAvailabilityUnknown.getValue() || viewModel.isFreeSlotsAvailable.getValue()) is true
        flag 22 (0x400000L): viewModel.isOpenAllDay.getValue() is false
        flag 23 (0x800000L): viewModel.isOpenAllDay.getValue() is true
        flag 24 (0x1000000L): viewModel.isFreeSlotsAvailable.getValue() is false
        flag 25 (0x2000000L): viewModel.isFreeSlotsAvailable.getValue() is true
    flag mapping end*/
}
