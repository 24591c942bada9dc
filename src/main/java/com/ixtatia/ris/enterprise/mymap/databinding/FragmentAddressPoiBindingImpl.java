/*
 * Connects the POI address fragment layout to a PoiDetailViewModel. It observes five of the
 * model's values, pushes them into the title, address, spinner, back-button and icon views, and
 * forwards clicks on back and close to the model. Each setter or change notification sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. An included action-buttons binding sits
 * inside, and invalidation, pending checks, lifecycle owner and bind execution are all passed on
 * to it.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Implements OnClickListener.Listener so the two click listeners built in the constructor call
 * back into _internalCallbackOnClick with their source ids.
 */
public class FragmentAddressPoiBindingImpl extends FragmentAddressPoiBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: the include lives inside the view at slot 7 and its
     * binding is stored at slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no extra id-to-slot table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 must equal the slot count passed to mapBindings in the public constructor, since slots
        // 0 to 8 are all read there.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(7, 
            new String[] {"item_action_buttons"},
            new int[] {8},
            new int[] {R.layout.item_action_buttons});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    private final android.widget.LinearLayout actionButtonsContainer;
    /**
     * Binding of the included action-buttons layout; this class feeds it its item and runs its
     * bindings at the end of each pass.
     */
    @NonNull
    private final com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding actionButtonsBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Both listeners are created once and attached only when the full-invalidation bit 0x40 is
     * set.
     */
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    // currentPendingBindings
    private long mDirtyFlags = -1L;

    public FragmentAddressPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the root view, and the private constructor casts
        // each slot into its typed field, so the indices must stay in step with sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddressPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed values; their local field ids 0 to 4 are the ones used by
        // the registration calls in executeBindings and matched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnBack.setTag(null);
        this.closePoiAddress.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.actionButtonsContainer = (android.widget.LinearLayout) bindings[7];
        this.actionButtonsContainer.setTag(null);
        this.actionButtonsBinding = (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.actionButtonsBinding);
        this.poiAddress.setTag(null);
        this.poiAddressProgressBar.setTag(null);
        this.poiIcon.setTag(null);
        this.poiLocationTitle.setTag(null);
        // Ties this binding to its root view.
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // Ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 is back, 2 is close.
        closeClickListener = new OnClickListener(this, 2);
        // Marks everything dirty so the first bind pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Plain assignment of 0x40 is enough: every block mask in executeBindings (0x61, 0x62, 0x64,
     * 0x68, 0x70) contains 0x40, so this one bit recomputes all five values, and it is the only
     * bit that attaches click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        actionButtonsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has unprocessed bits or the included binding still has work; the own
     * check is done under the lock that guards mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false. A non-null value of the wrong
     * type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every block mask, so a new model makes the next pass re-read and re-register
     * all five values, moving observation off the old model's LiveData. Listeners are not
     * reattached, because they read mViewModel at click time.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel ViewModel) {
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
        // Passes the same owner on so the included binding's LiveData is observed under the same
        // lifecycle.
        actionButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to the registration calls in executeBindings. Ids 0 to 4 each
     * set one dirty bit, and an unknown id returns false with nothing marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtons((com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBackVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks its bit only for BR._all; any other fieldId leaves the flags
     * alone and returns false.
     */
    private boolean onChangeViewModelActionButtons(com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem ViewModelActionButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoadingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBackVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside one lock means a change that arrives during this pass
     * sets fresh bits for the next pass rather than being cleared unseen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsBackVisibleGetValue = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelTitle = null;
        boolean safeUnboxViewModelIsBackVisibleGetValue = false;
        com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem viewModelActionButtons = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBackVisible = null;
        java.lang.String viewModelTitleGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel viewModel = mViewModel;
        int viewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> viewModelAddress = null;
        float poiIconAndroidDimenMbUnitX4PoiIconAndroidDimenMbUnitX2 = 0;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelLoadingAddress = null;
        java.lang.Boolean viewModelLoadingAddressGetValue = null;
        boolean safeUnboxViewModelLoadingAddressGetValue = false;
        java.lang.String viewModelAddressGetValue = null;
        int viewModelIsBackVisibleGetValueBtnBackAndroidVisibilityVISIBLEBtnBackAndroidVisibilityGONE = 0;
        int poiIconAndroidVisibilityGONEPoiIconAndroidVisibilityVISIBLE = 0;

        // 0x7f covers bits 0 to 6; if none is set, nothing is read from the model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after ActionButtons notifies, dirtyFlags is 0x1, and 0x1 & 0x61 is nonzero,
            // so only this block and the setItem step below run.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.ActionButtons
                    viewModelActionButtons = (viewModel != null) ? viewModel.getActionButtons() : null;

                    // Points slot 0 at the current item, or at null when there is no model, so
                    // later changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelActionButtons);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        // viewModel.LoadingAddress
                        viewModelLoadingAddress = (viewModel != null) ? viewModel.getLoadingAddress() : null;

                        updateLiveDataRegistration(1, viewModelLoadingAddress);


                        if (viewModelLoadingAddress != null) {
                            // read viewModel.LoadingAddress.getValue()
                            viewModelLoadingAddressGetValue = viewModelLoadingAddress.getValue();
                        }


                        // read ViewModel.LoadingAddress.getValue()
                        safeUnboxViewModelLoadingAddressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingAddressGetValue);
                    // safeUnbox turns a null value into false, so a missing model or value leaves
                    // the address VISIBLE.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(safeUnboxViewModelLoadingAddressGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                // read ViewModel.LoadingAddress.getValue() ? View.INVISIBLE : View.VISIBLE
                viewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE = ((safeUnboxViewModelLoadingAddressGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Example: true gives back button VISIBLE, icon GONE and start margin mb_unit_x2;
            // false or null gives back button GONE, icon VISIBLE and mb_unit_x4.
            if ((dirtyFlags & 0x64L) != 0) {

                        // viewModel.IsBackVisible
                        viewModelIsBackVisible = (viewModel != null) ? viewModel.isBackVisible() : null;

                        updateLiveDataRegistration(2, viewModelIsBackVisible);


                        if (viewModelIsBackVisible != null) {
                            // read viewModel.IsBackVisible.getValue()
                            viewModelIsBackVisibleGetValue = viewModelIsBackVisible.getValue();
                        }


                        // read ViewModel.IsBackVisible.getValue()
                        safeUnboxViewModelIsBackVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBackVisibleGetValue);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(safeUnboxViewModelIsBackVisibleGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                // read ViewModel.IsBackVisible.getValue() ? @dimen/mb_unit_x2 : @dimen/mb_unit_x4
                poiIconAndroidDimenMbUnitX4PoiIconAndroidDimenMbUnitX2 = ((safeUnboxViewModelIsBackVisibleGetValue) ? (poiIcon.getResources().getDimension(com.ixtatia.ris.enterprise.mymap.R.dimen.mb_unit_x2)) : (poiIcon.getResources().getDimension(com.ixtatia.ris.enterprise.mymap.R.dimen.mb_unit_x4)));
                // read ViewModel.IsBackVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelIsBackVisibleGetValueBtnBackAndroidVisibilityVISIBLEBtnBackAndroidVisibilityGONE = ((safeUnboxViewModelIsBackVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.IsBackVisible.getValue() ? View.GONE : View.VISIBLE
                poiIconAndroidVisibilityGONEPoiIconAndroidVisibilityVISIBLE = ((safeUnboxViewModelIsBackVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Title text, re-read when bit 3, the model bit or the full-invalidation bit is set.
            if ((dirtyFlags & 0x68L) != 0) {

                        // viewModel.Title
                        viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;

                        updateLiveDataRegistration(3, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.Title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
            }
            // Address text, under the same rule with bit 4.
            if ((dirtyFlags & 0x70L) != 0) {

                        // viewModel.Address
                        viewModelAddress = (viewModel != null) ? viewModel.getAddress() : null;

                        updateLiveDataRegistration(4, viewModelAddress);


                        if (viewModelAddress != null) {
                            // read viewModel.Address.getValue()
                            viewModelAddressGetValue = viewModelAddress.getValue();
                        }
            }
        }
        // Only full invalidation attaches listeners; they stay attached across model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnBack.setOnClickListener(backClickListener);
            this.closePoiAddress.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnBack.setVisibility(viewModelIsBackVisibleGetValueBtnBackAndroidVisibilityVISIBLEBtnBackAndroidVisibilityGONE);
            this.poiIcon.setVisibility(poiIconAndroidVisibilityGONEPoiIconAndroidVisibilityVISIBLE);
            // The margin is the pixel dimension chosen above from the back-button visibility.
            com.ixtatia.ris.enterprise.mymap.imageview.Bindings.setMarginStart(this.poiIcon, poiIconAndroidDimenMbUnitX4PoiIconAndroidDimenMbUnitX2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The included binding applies this item when executeBindingsOn runs at the end of
            // this pass.
            this.actionButtonsBinding.setItem(viewModelActionButtons);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // INVISIBLE rather than GONE while loading, so the address keeps its space in the
            // layout while the spinner shows.
            this.poiAddress.setVisibility(viewModelLoadingAddressGetValueViewINVISIBLEViewVISIBLE);
            this.poiAddressProgressBar.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(safeUnboxViewModelLoadingAddressGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiLocationTitle, viewModelTitleGetValue);
        }
        // Runs last so the included binding sees the item set earlier in this same pass.
        executeBindingsOn(actionButtonsBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids come from the constructor's listeners; a click while no model is set does
        // nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
	/* flag mapping
        flag 0 (0x1L): viewModel.ActionButtons
        flag 1 (0x2L): viewModel.LoadingAddress
        flag 2 (0x4L): viewModel.IsBackVisible
        flag 3 (0x8L): viewModel.Title
        flag 4 (0x10L): viewModel.Address
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flags 7, 11, 13 (0x80L, 0x800L, 0x2000L): ViewModel.IsBackVisible.getValue() is false
        flags 8, 12, 14 (0x100L, 0x1000L, 0x4000L): ViewModel.IsBackVisible.getValue() is true
        flag 9 (0x200L): ViewModel.LoadingAddress.getValue() is false
        flag 10 (0x400L): ViewModel.LoadingAddress.getValue() is true
    flag mapping end*/
}
