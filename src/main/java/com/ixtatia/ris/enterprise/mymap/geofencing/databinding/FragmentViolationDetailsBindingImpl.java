/*
 * Binds the violation details screen to a ViolationDetailsViewModel. Setting the view model, or a
 * change in one of its seven observed LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, rereads only the values whose bits
 * are set, and pushes them into the text views, the dismiss button and the loading spinner. The
 * included title bar binding gets the same view model and is invalidated, checked and executed
 * along with this one. Dismiss clicks reach the view model through one callback that forwards to
 * onDeleteClicked.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.geofencing.BR;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;

/**
 * Implementing the callback listener lets the click wrapper mCallback4 route clicks back into
 * _internalCallbackOnClick.
 */
public class FragmentViolationDetailsBindingImpl extends FragmentViolationDetailsBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 14 view slots, and slot 0, the root, includes the title bar layout,
        // whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {8},
            new int[] {R.layout.layout_title_bar});
        // Views in slots 9 to 13 have ids but no bound expressions, so they are found by id and
        // handed to the base constructor like the bound ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back_placeholder, 9);
        sViewsWithIds.put(R.id.btn_close_placeholder, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.img_location, 12);
        sViewsWithIds.put(R.id.layout_bottom_actionbuttons, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree once and fills a 14-element array by slot index, which
     * the private constructor then unpacks.
     */
    public FragmentViolationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentViolationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed fields and matches localFieldId 0 to 6 in onFieldChange;
        // each array entry is cast by slot to the base class's view fields.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[6]
            , (android.view.View) bindings[11]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared once they have been mapped, and setRootTag then
        // marks the root with this binding.
        this.btnDismiss.setTag(null);
        this.geofencingLoadingSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvViolationDetails.setTag(null);
        this.tvViolationTime.setTag(null);
        this.txtViolationLocation.setTag(null);
        this.txtViolationLocationSubtext.setTag(null);
        this.txtViolationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener(this, 1);
        // invalidateAll has to come after mCallback4 exists, because the first executeBindings
        // pass attaches that listener to btnDismiss.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 8 is set, yet every mask in executeBindings includes 0x100, so this
                // one bit forces every value to be reread and every view, the click listener
                // included, to be rebound. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        // The included title bar is invalidated as well, so its own bindings rerun on the next
        // pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if any dirty bit is set here or if the title bar still has
            // bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; every other id returns false, so the caller can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before flag 7 (0x80) is marked. Every mask but the title bar's
     * includes 0x80, so a new or null view model rereads every LiveData and re-registers the
     * observers against the new instance.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarding the lifecycle owner lets the title bar's LiveData observers follow the same
     * lifecycle as this layout's.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, with slot
     * 2 for the title bar. Returning true asks for a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViolationTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelViolationLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelViolationLocationSubtext((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelViolationDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelViolationTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which a LiveData change reports, and sets its own bit.
     * Other field ids are ignored and cause no rebind.
     */
    private boolean onChangeViewModelViolationTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets flag 2, which no mask in executeBindings tests, so a title bar change never
     * rebinds this layout's own views. The title bar itself is still executed at the end of every
     * pass.
     */
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationLocationSubtext(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationLocationSubtext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViolationTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals for skipped branches stay null, but each view setter below tests the same mask as
        // the branch that fills its value, so an unchanged field is never overwritten with null.
        java.lang.String viewModelViolationDetailsGetValue = null;
        java.lang.String viewModelViolationTimeGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsDeletingGetValue = null;
        java.lang.String viewModelViolationLocationGetValue = null;
        java.lang.String viewModelViolationLocationSubtextGetValue = null;
        boolean viewModelIsDeletingBooleanValueViewModelIsDeletingBooleanValueFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationLocationSubtext = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationDetails = null;
        boolean viewModelIsDeletingBooleanValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleting = null;
        java.lang.String viewModelViolationTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViolationLocation = null;

        // 0x1fb covers every flag except the title bar's 0x4. For example, a violationTime change
        // sets only 0x40, so just the 0x1c0 branch runs and only tvViolationTime is updated.
        if ((dirtyFlags & 0x1fbL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.violationTitle
                        viewModelViolationTitle = viewModel.getViolationTitle();
                    }
                    // Registering on the LiveData just read from the view model routes its later
                    // emissions to onFieldChange slot 0. With no view model, the null passed here
                    // drops any earlier observer.
                    updateLiveDataRegistration(0, viewModelViolationTitle);


                    // Both a null LiveData and a null current value leave the title text as null.
                    if (viewModelViolationTitle != null) {
                        // read viewModel.violationTitle.getValue()
                        viewModelViolationTitleGetValue = viewModelViolationTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.violationLocation
                        viewModelViolationLocation = viewModel.getViolationLocation();
                    }
                    updateLiveDataRegistration(1, viewModelViolationLocation);


                    if (viewModelViolationLocation != null) {
                        // read viewModel.violationLocation.getValue()
                        viewModelViolationLocationGetValue = viewModelViolationLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.violationLocationSubtext
                        viewModelViolationLocationSubtext = viewModel.getViolationLocationSubtext();
                    }
                    updateLiveDataRegistration(3, viewModelViolationLocationSubtext);


                    if (viewModelViolationLocationSubtext != null) {
                        // read viewModel.violationLocationSubtext.getValue()
                        viewModelViolationLocationSubtextGetValue = viewModelViolationLocationSubtext.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.violationDetails
                        viewModelViolationDetails = viewModel.getViolationDetails();
                    }
                    updateLiveDataRegistration(4, viewModelViolationDetails);


                    if (viewModelViolationDetails != null) {
                        // read viewModel.violationDetails.getValue()
                        viewModelViolationDetailsGetValue = viewModelViolationDetails.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. With no view model or no value yet, the
            // button is enabled and the spinner receives false; with isDeleting true, the button
            // is disabled.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleting
                        viewModelIsDeleting = viewModel.isDeleting();
                    }
                    updateLiveDataRegistration(5, viewModelIsDeleting);


                    if (viewModelIsDeleting != null) {
                        // read viewModel.isDeleting.getValue()
                        viewModelIsDeletingGetValue = viewModelIsDeleting.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleting.getValue())
                    viewModelIsDeletingBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeletingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleting.getValue())
                    viewModelIsDeletingBooleanValueViewModelIsDeletingBooleanValueFalse = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsDeletingBooleanValue);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.violationTime
                        viewModelViolationTime = viewModel.getViolationTime();
                    }
                    updateLiveDataRegistration(6, viewModelViolationTime);


                    if (viewModelViolationTime != null) {
                        // read viewModel.violationTime.getValue()
                        viewModelViolationTimeGetValue = viewModelViolationTime.getValue();
                    }
            }
        }
        // The dismiss button is enabled exactly when isDeleting is false, and the spinner's
        // visibility comes from the same value, so the two always change together.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.btnDismiss.setEnabled(viewModelIsDeletingBooleanValueViewModelIsDeletingBooleanValueFalse);
            this.geofencingLoadingSpinner.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsDeletingBooleanValue));
        }
        // mCallback4 never changes, so it is attached only on a full invalidate, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnDismiss.setOnClickListener(mCallback4);
        }
        // The title bar receives the same view model object whenever the view model is set or
        // everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

            this.titleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViolationDetails, viewModelViolationDetailsGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViolationTime, viewModelViolationTimeGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViolationLocation, viewModelViolationLocationGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViolationLocationSubtext, viewModelViolationLocationSubtextGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtViolationTitle, viewModelViolationTitleGetValue);
        }
        // The title bar's pending bindings run at the end of every pass, whether or not any flag
        // here was set.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot clear it
        // between the check and the call. sourceId is not consulted because btnDismiss holds the
        // only callback, created with id 1. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeleteClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.violationTitle
        flag 1 (0x2L): viewModel.violationLocation
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewModel.violationLocationSubtext
        flag 4 (0x10L): viewModel.violationDetails
        flag 5 (0x20L): viewModel.isDeleting
        flag 6 (0x40L): viewModel.violationTime
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
