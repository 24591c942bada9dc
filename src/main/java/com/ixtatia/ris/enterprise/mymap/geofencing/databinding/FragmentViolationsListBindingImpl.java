/*
 * Binds a violations-list screen's views to a ViolationsListViewModel and keeps them in step with
 * its LiveData values. Field-change callbacks and setViewModel record what changed as bits in
 * mDirtyFlags, following the flag mapping at the end of the class. executeBindings later takes and
 * clears those bits, re-reads only the view-model values whose masks match, and pushes them into
 * the delete button, empty-state views, spinners, list and swipe-to-refresh layout. The included
 * title bar binding shares the view model and the lifecycle owner, and its own bindings run at the
 * end of each pass. Swipe-to-refresh and delete-all gestures go back to the view model through
 * mCallback14 and OnClickListenerImpl.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.geofencing.BR;

/**
 * Implements the refresh callback interface so that the listener built in the constructor can call
 * back into _internalCallbackOnRefresh.
 */
public class FragmentViolationsListBindingImpl extends FragmentViolationsListBinding implements com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots in total, and the title bar layout is included into the
        // root view at slot 0 with its binding landing in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {9},
            new int[] {com.ixtatia.ris.enterprise.mymap.geofencing.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title divider has an id but no expressions, so it is only looked up and lands in
        // slot 10 of the bindings array.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.geofencing.R.id.divider_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This second spinner is found only through slot 8 and follows isDeleting.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView8;
    /**
     * Built once in the constructor with source id 1, and forwards to _internalCallbackOnRefresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback14;

    /**
     * The delete-all click adapter is created on the first pass with a non-null view model and is
     * re-pointed at the current view model on later passes.
     */
    private OnClickListenerImpl mViewModelOnDeleteAllClickedAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to
     * 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentViolationsListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 11-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentViolationsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, ids 0 to 5, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The lookup tags are cleared once each view has been captured from the bindings array.
        this.btnDeleteAll.setTag(null);
        this.ivNoViolations.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerGfViolations.setTag(null);
        this.shadowBottom.setTag(null);
        this.srGfViolations.setTag(null);
        this.tvNoViolations.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.ixtatia.ris.enterprise.mymap.geofencing.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-rebind flag so that the first executeBindings pass applies every binding,
        // including the one-time swipe-to-refresh setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x80 alone is enough: every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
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
        // Bindings are pending if this binding's flags are non-zero or if the included title bar
        // still has unapplied changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id leaves the state untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x40 re-runs every view-model block, because every mask except the 0x80-only
            // test contains 0x40, so all LiveData are read from the new view model and
            // re-registered to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title bar's LiveData observers follow the same lifecycle as this
        // screen's.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or to the included binding,
        // and each case maps it to that value's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecyclerItemList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerItemList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelRecyclerItemList, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty, and returning true tells
        // the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The 0x2 bit is left out of the 0xfd mask, so a title bar change on its own
                    // reads no view-model values and only reaches executeBindingsOn(titleBar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsDeletingGetValueBtnDeleteAllAndroidStringEmptyStringBtnDeleteAllAndroidStringMyStarLeafpageViolationListDeleteButtonLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        // With a null view model every local below stays null or false, so views are bound to
        // these defaults rather than skipped.
        com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleting = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelRecyclerItemList = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelRecyclerItemListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        OnClickListenerImpl viewModelOnDeleteAllClickedAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        boolean notViewModelIsListEmptyGetValue = false;
        androidx.recyclerview.widget.ItemTouchHelper viewModelSwipeTouchHelper = null;
        boolean viewModelIsRefreshingGetValue = false;
        boolean viewModelIsDeletingGetValue = false;
        boolean viewModelIsListEmptyGetValue = false;
        boolean viewModelIsLoadingGetValue = false;

        // Example: when isLoading changes, onFieldChange sets 0x8, and here only the 0xc8 block
        // matches and reads isLoading, so only progressBar is updated below.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xc0L) != 0) {

                if(viewModel != null) {
                    // read (viewModel != null ? viewModel::onDeleteAllClicked : null)
                    if (mViewModelOnDeleteAllClickedAndroidViewViewOnClickListener == null) { mViewModelOnDeleteAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();}
                    // setValue returns null for a null view model, which leaves the button with no
                    // click listener.
                    viewModelOnDeleteAllClickedAndroidViewViewOnClickListener = mViewModelOnDeleteAllClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel != null ? viewModel.getSwipeTouchHelper() : null
                    viewModelSwipeTouchHelper = viewModel.getSwipeTouchHelper();
                }
            }
            // Runs when the list LiveData fired (0x1), the view model was replaced (0x40) or
            // everything was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.getRecyclerItemList() : null
                    viewModelRecyclerItemList = viewModel.getRecyclerItemList();
                }
                // Registration runs even when the LiveData is null, which drops the observer left
                // over from an earlier view model.
                updateLiveDataRegistration(0, viewModelRecyclerItemList);

                if (viewModelRecyclerItemList != null) {
                    viewModelRecyclerItemListGetValue = viewModelRecyclerItemList.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.isDeleting() : null
                    viewModelIsDeleting = viewModel.isDeleting();
                }
                updateLiveDataRegistration(2, viewModelIsDeleting);

                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelIsDeletingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeleting != null ? viewModelIsDeleting.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelIsDeletingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // hide the button label while deleting
                viewModelIsDeletingGetValueBtnDeleteAllAndroidStringEmptyStringBtnDeleteAllAndroidStringMyStarLeafpageViolationListDeleteButtonLabel = viewModelIsDeletingGetValue ? this.btnDeleteAll.getResources().getString(com.ixtatia.ris.enterprise.mymap.geofencing.R.string.empty_string) : this.btnDeleteAll.getResources().getString(com.ixtatia.ris.enterprise.mymap.geofencing.R.string.mystar_leafpage_violation_list_delete_button_label);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.isLoading() : null
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading);

                viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.isListEmpty() : null
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                updateLiveDataRegistration(4, viewModelIsListEmpty);

                // A null isListEmpty value gives false here and true for the negation below.
                viewModelIsListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListEmpty != null ? viewModelIsListEmpty.getValue() : null);
                // read !viewModelIsListEmptyGetValue
                notViewModelIsListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsListEmptyGetValue));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel != null ? viewModel.isRefreshing() : null
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateLiveDataRegistration(5, viewModelIsRefreshing);

                viewModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
            }
        }
        // The listener, the swipe touch helper and the title bar's view model depend only on the
        // view model, so they are rebound only on 0x40 or 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnDeleteAll.setOnClickListener(viewModelOnDeleteAllClickedAndroidViewViewOnClickListener);
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindTouchHelperToRecyclerview(this.recyclerGfViolations, viewModelSwipeTouchHelper);
            this.titleBar.setViewModel(viewModel);
        }
        // The button label and the second spinner both follow isDeleting, so they are updated
        // together.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDeleteAll, viewModelIsDeletingGetValueBtnDeleteAllAndroidStringEmptyStringBtnDeleteAllAndroidStringMyStarLeafpageViolationListDeleteButtonLabel);
            this.mboundView8.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsDeletingGetValue));
        }
        // The delete button and the bottom shadow use the negated flag, while the no-violations
        // image and text use the flag itself, so each visibility state switches one pair of views.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.btnDeleteAll.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notViewModelIsListEmptyGetValue));
            this.ivNoViolations.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmptyGetValue));
            this.shadowBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notViewModelIsListEmptyGetValue));
            this.tvNoViolations.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsListEmptyGetValue));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsLoadingGetValue));
        }
        // The list value passed here is null whenever the view model or its list LiveData is null.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.recyclerGfViolations, viewModelRecyclerItemListGetValue, (java.lang.Integer) null);
        }
        // The colour scheme and the refresh listener do not depend on the view model, so they are
        // set only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {

            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindColorSchemeToSwipeRefreshLayout(this.srGfViolations, getColorFromResource(this.srGfViolations, com.ixtatia.ris.enterprise.mymap.geofencing.R.color.mb_accent_primary));
            this.srGfViolations.setOnRefreshListener(mCallback14);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.srGfViolations.setRefreshing(viewModelIsRefreshingGetValue);
        }
        // The included title bar applies its own pending bindings after this binding's views have
        // been updated.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The view model is read once into a local, and the refresh is dropped when none is bound;
        // sourceId is not checked because mCallback14 is the only refresh listener.
        com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefresh();
        }
    }

    /**
     * Holds the current view model for the delete-all button; one instance is kept per binding and
     * reused through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel value;
        public OnClickListenerImpl setValue(com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the button's listener
            // instead of keeping one for an old view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's delete-all handler.
            this.value.onDeleteAllClicked(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.recyclerItemList
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.isDeleting
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel.isListEmpty
        flag 5 (0x20L): viewModel.isRefreshing
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isDeleting false
        flag 9 (0x200L): viewModel.isDeleting true
    flag mapping end*/
}
