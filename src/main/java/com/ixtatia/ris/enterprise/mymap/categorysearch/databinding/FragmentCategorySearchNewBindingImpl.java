/*
 * Connects a CategorySearchViewModel to the category search views by watching four LiveData values
 * on the model and recording each change as a bit in mDirtyFlags. setViewModel and the onChange
 * handlers only set bits and request a rebind. executeBindings then takes and clears the bits
 * under the lock, reads each value whose bit, the view-model bit or the invalidate bit is set,
 * re-registers observers, and writes only to the affected views. Three click listeners made in the
 * constructor are attached on a full invalidate and reach the model through
 * _internalCallbackOnClick by source id. With a null model, views receive null or false values and
 * clicks do nothing.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;

public class FragmentCategorySearchNewBindingImpl extends FragmentCategorySearchNewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put at fixed slots
        // of the bindings array; the constructor reads slot 10 as the search bar container and
        // slot 11 as the scroll shadow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar_container, 10);
        sViewsWithIds.put(R.id.scroll_shadow, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A view with a bound visibility but no id, so it has no public field and is kept here; it
     * comes from slot 7.
     */
    @NonNull
    private final android.view.View mboundView7;

    /**
     * mapBindings walks the root hierarchy and fills a 12-slot array, one slot per bound or
     * id-bearing view, which the private constructor unpacks by index.
     */
    public FragmentCategorySearchNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCategorySearchNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed live fields, matching localFieldId 0 to 3 in onFieldChange.
        // The slot indices must stay in step with the layout: slot 1 is the back button, slot 4
        // the detail filter and slot 9 the suggestions list.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Each bound view's tag is cleared once the view has been picked up by index.
        this.categoryBackButton.setTag(null);
        this.categoryClearButton.setTag(null);
        this.detailFilter.setTag(null);
        this.divider.setTag(null);
        this.filterDivider.setTag(null);
        this.filterList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.searchChip.setTag(null);
        this.searchSuggestions.setTag(null);
        // Links this binding to the root view so that a later lookup of the binding on that root
        // can find it.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 2);
        // Sets the invalidate bit so that the first executeBindings evaluates every expression and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits, yet nothing is skipped:
                // every section mask in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20) contains
                // 0x20.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so the bit left by invalidateAll keeps this true until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, so the caller can tell that
        // the variable does not belong to this layout. A non-null value of another type makes the
        // cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x31, 0x32, 0x34 and 0x38 masks, so a new model re-reads and
            // re-registers all four LiveData values. It is not part of 0x20, so the listeners are
            // not attached again.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the Bindable viewModel property before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // placesList, 1 categoryItemName, 2 quickFilterList and 3 areAllFiltersDefault. Returning
        // true tells the base class that a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlacesList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuickFilterList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 3 :
                return onChangeViewModelAreAllFiltersDefault((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlacesList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelPlacesList, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and asks for a rebind; any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryItemName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCategoryItemName, int fieldId) {
        // Same rule as placesList, for bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickFilterList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelQuickFilterList, int fieldId) {
        // Same rule for bit 0x4, which drives the filter row's visibility and items.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreAllFiltersDefault(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAreAllFiltersDefault, int fieldId) {
        // Same rule for bit 0x8, which drives the detail filter's background and tint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its section runs. Every view write below is guarded
        // by the same mask as the read that feeds it, so a default value never reaches a view.
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> jArrayListGetValueViewModelPlacesListJavaLangObjectNull = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelPlacesList = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> jArrayListGetValueViewModelQuickFilterListJavaLangObjectNull = null;
        java.lang.Boolean viewModelAreAllFiltersDefaultValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelPlacesListSizeViewModelQuickFilterList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCategoryItemName = null;
        java.lang.String viewModelCategoryItemNameGetValue = null;
        // Reading mViewModel once makes the whole pass use one model even if setViewModel runs
        // during it.
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAreAllFiltersDefault = null;
        android.graphics.drawable.Drawable viewModelAreAllFiltersDefaultGetValueViewModelBooleanValueDrawableViaGetDrawableFromResourceDetailFilterRrDrawableBgChipUnselectedViewModelBooleanValueDrawableViaGetDrawableFromResourceDetailFilterRrDrawableBgChip = null;
        boolean viewModelPlacesListSizeViewModelQuickFilterListSize = false;
        boolean viewModelAreAllFiltersDefaultGetValue = false;
        boolean viewModelAreAllFiltersDefaultColorBlack = false;

        // 0x3f covers bits 0 to 5; when none of them is set, no value needs reading.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.placesList
                    viewModelPlacesList = null;
                if (viewModel != null) {
                    // read viewModel.getPlacesList()
                    viewModelPlacesList = viewModel.getPlacesList();
                }
                // Moves the slot-0 observer to whatever placesList the current model returns, so
                // later changes to that LiveData come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelPlacesList);


                if (viewModelPlacesList != null) {
                    // read viewModel.placesList.getValue()
                    jArrayListGetValueViewModelPlacesListJavaLangObjectNull = viewModelPlacesList.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.categoryItemName
                    viewModelCategoryItemName = null;
                if (viewModel != null) {
                    // read viewModel.getCategoryItemName()
                    viewModelCategoryItemName = viewModel.getCategoryItemName();
                }
                updateLiveDataRegistration(1, viewModelCategoryItemName);


                if (viewModelCategoryItemName != null) {
                    // read viewModel.categoryItemName.getValue()
                    viewModelCategoryItemNameGetValue = viewModelCategoryItemName.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.quickFilterList
                    viewModelPlacesListSizeViewModelQuickFilterList = null;
                if (viewModel != null) {
                    // read viewModel.getQuickFilterList()
                    viewModelPlacesListSizeViewModelQuickFilterList = viewModel.getQuickFilterList();
                }
                updateLiveDataRegistration(2, viewModelPlacesListSizeViewModelQuickFilterList);


                if (viewModelPlacesListSizeViewModelQuickFilterList != null) {
                    // read viewModel.quickFilterList.getValue()
                    jArrayListGetValueViewModelQuickFilterListJavaLangObjectNull = viewModelPlacesListSizeViewModelQuickFilterList.getValue();
                }


                // read viewModel.quickFilterList.getValue().size()
                viewModelPlacesListSizeViewModelQuickFilterListSize = (jArrayListGetValueViewModelQuickFilterListJavaLangObjectNull != null ? jArrayListGetValueViewModelQuickFilterListJavaLangObjectNull.size() : 0) != 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.areAllFiltersDefault
                    viewModelAreAllFiltersDefault = null;
                if (viewModel != null) {
                    // read viewModel.getAreAllFiltersDefault()
                    viewModelAreAllFiltersDefault = viewModel.getAreAllFiltersDefault();
                }
                updateLiveDataRegistration(3, viewModelAreAllFiltersDefault);


                if (viewModelAreAllFiltersDefault != null) {
                    // read viewModel.areAllFiltersDefault.getValue()
                    viewModelAreAllFiltersDefaultValue = viewModelAreAllFiltersDefault.getValue();
                }


                // read viewModel.areAllFiltersDefault.getValue().booleanValue()
                viewModelAreAllFiltersDefaultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreAllFiltersDefaultValue);
                // True picks the bg_chip_unselected background for the detail filter and false
                // picks bg_chip; the branch taken is also recorded in bits 0x40 to 0x200 of the
                // local flags.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelAreAllFiltersDefaultGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.areAllFiltersDefault.getValue().booleanValue() ? @drawable/bg_chip_unselected : @drawable/bg_chip
                viewModelAreAllFiltersDefaultGetValueViewModelBooleanValueDrawableViaGetDrawableFromResourceDetailFilterRrDrawableBgChipUnselectedViewModelBooleanValueDrawableViaGetDrawableFromResourceDetailFilterRrDrawableBgChip = getDrawableFromResource(this.detailFilter, viewModelAreAllFiltersDefaultGetValue ? com.ixtatia.ris.enterprise.mymap.categorysearch.R.drawable.bg_chip_unselected : com.ixtatia.ris.enterprise.mymap.categorysearch.R.drawable.bg_chip);

                // The same boolean later picks the icon tint: true gives ris_black and false gives
                // mb_button_primary_background.
                viewModelAreAllFiltersDefaultColorBlack = viewModelAreAllFiltersDefaultGetValue;
            }
        }
        // Listeners are attached only on a full invalidate, because they read mViewModel at click
        // time and need nothing new when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.categoryBackButton.setOnClickListener(mCallback17);
            this.categoryClearButton.setOnClickListener(mCallback18);
            this.detailFilter.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailFilter, viewModelAreAllFiltersDefaultGetValueViewModelBooleanValueDrawableViaGetDrawableFromResourceDetailFilterRrDrawableBgChipUnselectedViewModelBooleanValueDrawableViaGetDrawableFromResourceDetailFilterRrDrawableBgChip);

            // setImageTintList needs API 21, so on older devices only the background changes and
            // the icon tint is left as it is.
            if(getBuildSdkInt() >= 21) {
                int colorBlackGetId = 0;
                // read viewModel.areAllFiltersDefault.getValue().booleanValue() ? @color/ris_black : @color/mb_button_primary_background
                colorBlackGetId = getColorFromResource(this.detailFilter, viewModelAreAllFiltersDefaultColorBlack ? com.ixtatia.ris.enterprise.mymap.categorysearch.R.color.ris_black : com.ixtatia.ris.enterprise.mymap.categorysearch.R.color.mb_button_primary_background);

                this.detailFilter.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorBlackGetId));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The detail filter, both dividers, the filter list and the view at slot 7 all take
            // their visibility from the same non-empty test, and in the same block the filter
            // list's items go to bindItemsToListAdapter.
            this.detailFilter.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPlacesListSizeViewModelQuickFilterListSize));
            this.divider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPlacesListSizeViewModelQuickFilterListSize));
            this.filterDivider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPlacesListSizeViewModelQuickFilterListSize));
            this.filterList.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPlacesListSizeViewModelQuickFilterListSize));
                // read com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.filterList, viewModel.quickFilterList.getValue(), null)
                com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.filterList, jArrayListGetValueViewModelQuickFilterListJavaLangObjectNull, null);
            this.mboundView7.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelPlacesListSizeViewModelQuickFilterListSize));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs for a name change (0x2), a new model (0x10) or a full invalidate (0x20); a null
            // name is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchChip, viewModelCategoryItemNameGetValue);
        }
        // The suggestions list receives the placesList value, which is null when the model or its
        // LiveData is null.
        if ((dirtyFlags & 0x31L) != 0) {

                // read com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.searchSuggestions, viewModel.placesList.getValue(), null)
                com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.searchSuggestions, jArrayListGetValueViewModelPlacesListJavaLangObjectNull, null);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback18;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number each OnClickListener received in the constructor, and an unknown
        // id does nothing. Every case checks the local model for null, so clicks before
        // setViewModel are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackCategoryClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDetailFilterClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clearCategory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.placesList
        flag 1 (0x2L): viewModel.categoryItemName
        flag 2 (0x4L): viewModel.quickFilterList
        flag 3 (0x8L): viewModel.areAllFiltersDefault
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flags 6-9 (0x40L-0x200L): branches of viewModel.areAllFiltersDefault.getValue().booleanValue()
    flag mapping end*/
}
