/*
 * Keeps a geofence details screen in step with a GeofencingDetailViewModel. The view model's
 * geofence item feeds the included fence row, and its deleting flag sets whether the delete and
 * edit buttons are enabled and whether the loading spinner shows; both buttons call back into the
 * view model. All pending work is a dirty-flag bit mask, whose bits are listed in the flag mapping
 * at the end of the class. Setters and field-change callbacks only set bits and request a rebind,
 * and executeBindings later uses those bits to decide which views to touch. The included title bar
 * and fence bindings share this binding's lifecycle owner and are invalidated, checked and
 * executed along with it.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.geofencing.BR;
import com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem;
import com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel;

public class FragmentGeofencingDetailsBindingImpl extends FragmentGeofencingDetailsBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root ConstraintLayout, 1 to 3 are the secondary button,
        // primary button and spinner, 4 and 5 are the included title bar and fence layouts, and 6
        // is the divider. The constructor reads bindings[] at these same indexes, so the numbers
        // must stay in step.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included directly under slot 0, the root layout.
        sIncludes.setIncludes(0
            , new String[] {"layout_title_bar", "item_geofencing_fence"}
            , new int[] {4, 5}
            , new int[] {com.ixtatia.ris.enterprise.mymap.geofencing.R.layout.layout_title_bar,
                com.ixtatia.ris.enterprise.mymap.geofencing.R.layout.item_geofencing_fence});
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by its id and has no binding expressions, so it is only stored and
        // never updated.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener is shared for the edit button. It forwards to _internalCallbackOnClick with
     * source id 1, and that method reads the current view model at click time, so the listener
     * never has to be rebuilt when the view model changes.
     */
    @NonNull
    private final android.view.View.OnClickListener onEditClickListener;
    // listeners
    private OnClickListenerImpl deleteFenceListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x40
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentGeofencingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGeofencingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, ids 0 to 4, which match the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
            , (android.view.View) bindings[6]
            , (com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBinding) bindings[5]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3]
            , (com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) bindings[4]
            );
        this.btnDeleteArea.setTag(null);
        this.btnEditArea.setTag(null);
        this.loadingSpinner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onEditClickListener = new OnClickListener(this, 1);
        // Queues the first full bind, so every view is set even if no view model is ever supplied.
        invalidateAll();
    }

    /**
     * Assigns flag 0x40 instead of OR-ing it in, because every mask in executeBindings includes
     * 0x40 and so already covers any partial bits. The next pass then rereads the view model and
     * rewrites every bound view. Both child bindings are also invalidated so that they fully
     * rebind too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        fence.invalidateAll();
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
        if (fence.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x20, which is part of masks 0x69, 0x70 and 0x60. A new view model therefore
     * refreshes the item, the deleting state, the delete listener and the title bar. Null is
     * allowed: the fence then gets a null item and the screen shows the not-deleting state.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        fence.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGeofenceItemGetValue((com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem) object, fieldId);
            case 1 :
                return onChangeFence((com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelGeofenceItem((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem>) object, fieldId);
            case 4 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGeofenceItemGetValue(com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem ViewModelGeofenceItemGetValue, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. A notification for a single property
        // returns false and is ignored, and the four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFence(com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBinding Fence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeofenceItem(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem> ViewModelGeofenceItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * bits for the next pass instead of being lost. For example, after setViewModel alone
     * dirtyFlags is 0x20: masks 0x69, 0x70 and 0x60 all match, so the item, the deleting state,
     * the delete listener and the title bar are rebound, and the edit listener (0x40 only) is left
     * as it is.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel viewModel = mViewModel;
        boolean viewModelIsDeletingGetValue = false;
        boolean viewModelNotDeleting = false;
        OnClickListenerImpl deleteFenceClickListener = null;
        GeofenceViewItem viewModelGeofenceItemGetValue = null;

        // 0x79 is the union of 0x69 and 0x70. When only the child bits 0x2 or 0x4 are set, all
        // reads are skipped and only the child bindings run at the end.
        if ((dirtyFlags & 0x79L) != 0) {
            // 0x69 covers a full rebind, a new view model, a new geofenceItem LiveData or a change
            // inside the item.
            if ((dirtyFlags & 0x69L) != 0) {
                // read viewModel.geofenceItem
                MutableLiveData<GeofenceViewItem> viewModelGeofenceItem = null;
                if (viewModel != null) {
                    viewModelGeofenceItem = viewModel.getGeofenceItem();
                }
                // Moves the observer in slot 3 onto the current LiveData, or drops it when that is
                // null, so a later value change sets flag 0x8.
                updateLiveDataRegistration(3, viewModelGeofenceItem);

                // read viewModel.geofenceItem.getValue()
                if (viewModelGeofenceItem != null) {
                    viewModelGeofenceItemGetValue = viewModelGeofenceItem.getValue();
                }
                // Also observes the item object itself in slot 0, so a whole-object change on it
                // sets flag 0x1 even when the LiveData still holds the same item.
                updateRegistration(0, viewModelGeofenceItemGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.isDeleting
                MutableLiveData<Boolean> viewModelIsDeleting = null;
                if (viewModel != null) {
                    viewModelIsDeleting = viewModel.isDeleting();
                }
                updateLiveDataRegistration(4, viewModelIsDeleting);

                // read viewModel.isDeleting.getValue() and its negation
                viewModelIsDeletingGetValue = ViewDataBinding.safeUnbox(viewModelIsDeleting != null ? viewModelIsDeleting.getValue() : null);
                viewModelNotDeleting = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsDeletingGetValue));
            }
            // With a null view model deleteFenceClickListener stays null, and the step below then
            // clears the delete button's click listener.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                if (deleteFenceListener == null) {
                    deleteFenceListener = new OnClickListenerImpl();
                }
                deleteFenceClickListener = deleteFenceListener.setValue(viewModel);
            }
        }
        // The values used here are the ones read under mask 0x70 above, so the two checks must use
        // the same mask.
        if ((dirtyFlags & 0x70L) != 0) {
            this.btnDeleteArea.setEnabled(viewModelNotDeleting);
            this.btnEditArea.setEnabled(viewModelNotDeleting);
            this.loadingSpinner.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsDeletingGetValue));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.btnDeleteArea.setOnClickListener(deleteFenceClickListener);
            this.titleBar.setViewModel(viewModel);
        }
        // The edit listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnEditArea.setOnClickListener(onEditClickListener);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Receives null when there is no view model, no LiveData or no value.
            this.fence.setItem(viewModelGeofenceItemGetValue);
        }
        // The children run after their variables are set, so they bind in this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(fence);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GeofencingDetailViewModel value;
        /**
         * Returns null for a null view model, so the button gets no listener rather than one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(GeofencingDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue is only called with a non-null view model
            // before this instance is handed to a view.
            this.value.onDeleteFenceClicked(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel viewModel = mViewModel;
        // sourceId is not checked because id 1 is the only callback. mViewModel is read once into
        // a local so that the null check and the call see the same object, and a click with no
        // view model does nothing.
        if (viewModel != null) {
            viewModel.onEditAreaClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.geofenceItem.getValue()
        flag 1 (0x2L): fence
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewModel.geofenceItem
        flag 4 (0x10L): viewModel.isDeleting
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
