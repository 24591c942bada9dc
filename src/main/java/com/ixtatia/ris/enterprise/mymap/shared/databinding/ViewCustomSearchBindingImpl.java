/*
 * Connects a BaseSearchViewModel to a search bar. The view model's LiveData flags decide the
 * visibility of the back button, the clear button and the whole bar, and the back flag also picks
 * the input's start padding. searchText flows both ways between the view model and the EditText.
 * LiveData are observed in six local slots (0–5). Their changes, setViewModel and invalidateAll
 * only set bits in mDirtyFlags, and executeBindings later swaps the bits out, reads just the
 * values those bits gate and updates the affected views. Clicks pass through two OnClickListener
 * wrappers into _internalCallbackOnClick, which forwards them to the view model.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener;

public class ViewCustomSearchBindingImpl extends ViewCustomSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback17;
    @NonNull
    private final View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers

    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each EditText text change once the invalidate-all pass has installed this
        // listener as the text watcher. It writes the current text into viewModel.searchText. If
        // the view model or its searchText is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BaseSearchViewModel viewModel = mViewModel;
            // viewModel.searchText
            NonNullableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModelSearchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    viewModelSearchText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with all bits set, so every mask passes until the constructor's invalidateAll narrows
     * it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ViewCustomSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 mapped views are indexed as the private constructor casts them: 0 is the root
        // FrameLayout, 1 the EditText, 2 the back button and 3 the clear button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewCustomSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 slots match the cases in onFieldChange. isBackVisible occupies two of them: slot 1
        // drives button visibility and slot 3 drives input padding.
        super(bindingComponent, root, 6
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (EditText) bindings[1]
        );
        this.backButton.setTag(null);
        this.imageViewClear.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on, for back
        // and clear.
        mCallback18 = new OnClickListener(this, 2);
        // Only a pass carrying 0x80 attaches the click listeners and text watcher, so this call
        // guarantees they are installed on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every source mask used below (0xe1, 0xc8, 0xc2, 0xc4, 0xd0), so all
            // values are re-read and the listeners re-attached.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseSearchViewModel viewModel) {
        // The view model object itself is not observed; its LiveData are registered during
        // executeBindings. 0x40 is in every source mask, so a new model forces every value to be
        // re-read from it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // each slot sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClearVisible((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBackVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCategoryVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBackVisible1((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchText((NonNullableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRouteVisible((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsClearVisible(NonNullableLiveData<java.lang.Boolean> ViewModelIsClearVisible, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBackVisible(MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCategoryVisible(MutableLiveData<java.lang.Boolean> ViewModelIsCategoryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBackVisible1(MutableLiveData<java.lang.Boolean> ViewModelIsBackVisible1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(NonNullableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRouteVisible(NonNullableLiveData<java.lang.Boolean> ViewModelIsRouteVisible, int fieldId) {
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
            // Copying and clearing under the lock means LiveData changes that arrive during this
            // pass set fresh bits and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsClearVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsClearVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible = false;
        MutableLiveData<java.lang.Boolean> viewModelIsBackVisible = null;
        java.lang.Boolean viewModelIsBackVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRouteVisible = false;
        java.lang.Boolean viewModelIsRouteVisibleGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsBackVisible1 = null;
        java.lang.String viewModelSearchTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryVisibleViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> viewModelIsCategoryVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryVisible = false;
        float searchInputResourcesGetDimensionAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleMbUnitX10MbUnitX4 = 0f;
        java.lang.Boolean viewModelIsCategoryVisible1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsClearVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRouteVisible = false;
        BaseSearchViewModel viewModel = mViewModel;
        NonNullableLiveData<java.lang.Boolean> viewModelIsClearVisible1 = null;
        MutableLiveData<java.lang.Boolean> viewModelIsBackVisible2 = null;

        NonNullableLiveData<java.lang.String> viewModelSearchText = null;

        NonNullableLiveData<java.lang.Boolean> viewModelIsRouteVisible = null;

        // 0xff covers the six slot bits, the view model bit and invalidate-all.
        if ((dirtyFlags & 0xffL) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isClearVisible)
                if ((dirtyFlags & 0xe1L) != 0) {
                    // 0xe1 is isClearVisible 0x1, isRouteVisible 0x20, viewModel 0x40 and
                    // invalidate-all 0x80, because the clear button depends on both flags.
                    if (viewModel != null) {
                        // read viewModel.isClearVisible
                        viewModelIsClearVisible1 = viewModel.isClearVisible();
                    }
                    // Moves the slot-0 observer onto the current LiveData, or drops it when that
                    // is null, so later isClearVisible changes set 0x1.
                    updateLiveDataRegistration(0, viewModelIsClearVisible1);


                    if (viewModelIsClearVisible1 != null) {
                        // read viewModel.isClearVisible.getValue()
                        viewModelIsClearVisible = viewModelIsClearVisible1.getValue();
                    }
                    // safeUnbox turns a null Boolean, or a missing view model, into false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsClearVisible = ViewDataBinding.safeUnbox(viewModelIsClearVisible);
                    if ((dirtyFlags & 0xe1L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsClearVisible) {
                                // 0x2000 (isClearVisible true) alone decides below whether
                                // isRouteVisible is read. When clear is false, the && result is
                                // false regardless, so the route value is not needed.
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBackVisible)
                if ((dirtyFlags & 0xc8L) != 0) {


                    // 0xc8 is the padding copy of isBackVisible 0x8, viewModel and invalidate-all;
                    // it reads the same LiveData as slot 1 but observes it in slot 3.
                    if (viewModel != null) {
                        // read viewModel.isBackVisible
                        viewModelIsBackVisible2 = viewModel.isBackVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsBackVisible2);


                    if (viewModelIsBackVisible2 != null) {
                        // read viewModel.isBackVisible.getValue()
                        viewModelIsBackVisible1 = viewModelIsBackVisible2.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible1 = ViewDataBinding.safeUnbox(viewModelIsBackVisible1);
                    // The padding value set below follows this flag: true picks mb_unit_x10 and
                    // false or null picks mb_unit_x4, both read with getDimension.
                    if ((dirtyFlags & 0xc8L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBackVisible) ? @dimen/mb_unit_x10 : @dimen/mb_unit_x4
                    searchInputResourcesGetDimensionAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleMbUnitX10MbUnitX4 = androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible1 ? searchInput.getResources().getDimension(R.dimen.mb_unit_x10) : searchInput.getResources().getDimension(R.dimen.mb_unit_x4);
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRouteVisible)
                if ((dirtyFlags & 0x2000L) != 0) {
                    // Reached only when isClearVisible is true; otherwise slot 5 is neither
                    // refreshed nor read in this pass.
                    if (viewModel != null) {
                        // read viewModel.isRouteVisible
                        viewModelIsRouteVisible = viewModel.isRouteVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsRouteVisible);


                    if (viewModelIsRouteVisible != null) {
                        // read viewModel.isRouteVisible.getValue()
                        viewModelIsRouteVisibleGetValue = viewModelIsRouteVisible.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRouteVisible = ViewDataBinding.safeUnbox(viewModelIsRouteVisibleGetValue);
                }
                // The clear button shows only if clear is true and route is false. For example,
                // clear true with route true gives false, so the button takes the hidden state.
                if ((dirtyFlags & 0xe1L) != 0) {

                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isClearVisible) && !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRouteVisible)
                            androidxDatabindingViewDataBindingSafeUnboxViewModelIsClearVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRouteVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelIsClearVisible && !androidxDatabindingViewDataBindingSafeUnboxViewModelIsRouteVisible;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBackVisible) ? View.VISIBLE : View.GONE
                if ((dirtyFlags & 0xc2L) != 0) {
                    // 0xc2 is the button copy of isBackVisible 0x2, viewModel and invalidate-all,
                    // observed in slot 1.
                    if (viewModel != null) {
                        // read viewModel.isBackVisible
                        viewModelIsBackVisible = viewModel.isBackVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsBackVisible);


                    if (viewModelIsBackVisible != null) {
                        // read viewModel.isBackVisible.getValue()
                        viewModelIsBackVisibleGetValue = viewModelIsBackVisible.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible = ViewDataBinding.safeUnbox(viewModelIsBackVisibleGetValue);
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // true gives VISIBLE; false or null gives GONE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisible) ? (View.VISIBLE) : (View.GONE));
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCategoryVisible) ? View.GONE : View.VISIBLE
                if ((dirtyFlags & 0xc4L) != 0) {
                    // 0xc4 is isCategoryVisible 0x4, viewModel and invalidate-all, observed in
                    // slot 2.
                    if (viewModel != null) {
                        // read viewModel.isCategoryVisible
                        viewModelIsCategoryVisible = viewModel.isCategoryVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsCategoryVisible);


                    if (viewModelIsCategoryVisible != null) {
                        // read viewModel.isCategoryVisible.getValue()
                        viewModelIsCategoryVisible1 = viewModelIsCategoryVisible.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryVisible = ViewDataBinding.safeUnbox(viewModelIsCategoryVisible1);
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // The mapping is inverted: category true hides the whole bar (the root
                    // FrameLayout) with GONE, and false or null shows it.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryVisible) ? (View.GONE) : (View.VISIBLE));
                }
                // read viewModel.searchText.getValue()
                if ((dirtyFlags & 0xd0L) != 0) {
                    // 0xd0 is searchText 0x10, viewModel and invalidate-all, observed in slot 4.
                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    updateLiveDataRegistration(4, viewModelSearchText);


                    // A null view model or LiveData leaves the text null.
                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextGet = viewModelSearchText.getValue();
                    }
                }
        }

        // All writes follow all reads, each gated by the same mask as the value it uses.
        if ((dirtyFlags & 0xe1L) != 0) {

            this.imageViewClear.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsClearVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRouteVisible));
        }
        // Listeners are attached only on invalidate-all passes. A later setViewModel does not
        // re-attach them, but both read mViewModel when invoked, so they act on the current model.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backButton.setOnClickListener(mCallback17);
            this.imageViewClear.setOnClickListener(mCallback18);
            // Only the inverse listener is installed; the before, on and after text callbacks are
            // left null.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.backButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCategoryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The float pixel size from getDimension becomes the start padding; the other paddings
            // are left unchanged.
            ViewBindingAdapter.setPaddingStart(this.searchInput, searchInputResourcesGetDimensionAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsBackVisibleMbUnitX10MbUnitX4);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText skips text whose contents are unchanged, so echoing
            // back a value the watcher just stored does not reset the EditText.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseSearchViewModel viewModel = mViewModel;



        // Id 1 (back) calls onBackClicked and id 2 (clear) calls onClearClicked. With a null view
        // model, or any other id, the click does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClearClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: viewModel.isClearVisible
        0x2L: viewModel.isBackVisible (back button visibility)
        0x4L: viewModel.isCategoryVisible
        0x8L: viewModel.isBackVisible (search input padding)
        0x10L: viewModel.searchText
        0x20L: viewModel.isRouteVisible
        0x40L: viewModel
        0x80L: invalidate all
        0x100L / 0x200L: isBackVisible false / true (back button visibility)
        0x400L / 0x800L: isCategoryVisible false / true
        0x1000L / 0x2000L: isClearVisible false / true
        0x4000L / 0x8000L: isBackVisible false / true (search input padding)
    flag mapping end*/
}
