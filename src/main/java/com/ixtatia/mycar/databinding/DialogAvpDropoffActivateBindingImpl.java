/*
 * Binds a dialog layout to a DropOffActivateViewModel so that txtTitle shows the current value of
 * the view model's dropOffActivateTitle LiveData. The constructor finds the views, hands the
 * spinner, info text and title to the superclass, then calls invalidateAll to schedule the first
 * pass. setViewModel and LiveData change callbacks set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings takes and clears those bits, re-registers the LiveData
 * observer in slot 0, and writes the title text. Bit 0x1 is the title LiveData, bit 0x2 is the
 * view model, and bit 0x4 is a full invalidation.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import com.ixtatia.ris.mercedesme.kr.android.R;

public class DialogAvpDropoffActivateBindingImpl extends DialogAvpDropoffActivateBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array. Index 0 (the root) and index 1 (txtTitle)
     * are not listed, so mapBindings finds them by their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.load_avp_progress_bar, 2);
        sViewsWithIds.put(R.id.txt_info, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout mboxView0;

    public DialogAvpDropoffActivateBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 4 is the size of the bindings array, indices 0 to 3, which the private constructor
        // reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAvpDropoffActivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot; slot 0 holds the title LiveData.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboxView0 = (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these two views.
        this.mboxView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules a first executeBindings even if no view model is ever set, so txtTitle starts
        // from a known value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside the 0x7 mask, so the next pass does a
                // full update either way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel) variable);
        }
        else {
            // Any id other than 17 returns false so the caller knows this binding did not take the
            // variable; nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so that a title change still waiting for a rebind is not dropped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered. Other slots return false, and false means no
                // rebind is scheduled.
                return onChangeViewModelDropOffActivateTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // fields invalidate flags
    private boolean onChangeViewModelDropOffActivateTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDropOffActivateTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDropOffActivateTitle = null;
        java.lang.String textViewTextViewModelDropOffActivateTitleGetValue = null;
        com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three bits. A title-only change (0x1) therefore also re-reads
        // the view model, and so does a new view model (0x2).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dropOffActivateTitle
                    viewModelDropOffActivateTitle = viewModel.getDropOffActivateTitle();
                }
                // Runs even when the LiveData is null, so replacing the view model or setting it
                // to null drops the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelDropOffActivateTitle);


                // If the view model or its LiveData is null, the text stays null and txtTitle is
                // set to null.
                if (viewModelDropOffActivateTitle != null) {
                    // read viewModel.dropOffActivateTitle.getValue()
                    textViewTextViewModelDropOffActivateTitleGetValue = viewModelDropOffActivateTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, textViewTextViewModelDropOffActivateTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dropOffActivateTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
