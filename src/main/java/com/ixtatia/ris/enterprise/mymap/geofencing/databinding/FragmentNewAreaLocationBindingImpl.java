/*
 * Binds a NewAreaLocationViewModel to the new-area location screen. The view model is passed on to
 * the included title bar, and the next button calls the view model's onNextClicked. Pending work
 * is a three-bit dirty mask, listed in the flag mapping at the end of the class. setViewModel and
 * title bar changes set bits, and executeBindings uses them to update the listener and the title
 * bar, then runs the title bar's own bindings.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;
import com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener;

public class FragmentNewAreaLocationBindingImpl extends FragmentNewAreaLocationBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the next button, 2 the included title bar, and 3 to 6 are
        // views found by id. The constructor reads bindings[] at these same indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_title_bar"}
            , new int[] {2}
            , new int[] {com.ixtatia.ris.enterprise.mymap.geofencing.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.txt_description, 3);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.txt_progress_1, 4);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.divider, 5);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.txt_progress_2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A single listener, created once, that forwards clicks to _internalCallbackOnClick with
     * source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener onNextClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewAreaLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewAreaLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the title bar.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[1]
            , (android.view.View) bindings[5]
            , (com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.btnNext.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onNextClickListener = new OnClickListener(this, 1);
        // Queues the first full bind so that the listener and the title bar are set even before
        // any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2, which only mask 0x6 tests, so a new view model is pushed to the title bar
     * alone. The next button needs no update because the click callback reads mViewModel when it
     * runs.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the title bar observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change sets flag 0x1. That bit is in no mask, so it only makes
        // executeBindings run the title bar's bindings.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            this.btnNext.setOnClickListener(onNextClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setViewModel(viewModel);
        }
        // Runs the title bar after its view model is set, so it binds in this same pass.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is ignored because id 1 is the only callback. Reading mViewModel once keeps the
        // check and the call on the same object, and a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNextClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
