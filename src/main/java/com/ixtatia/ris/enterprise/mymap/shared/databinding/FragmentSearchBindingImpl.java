/*
 * Binds a search screen to a BaseSearchViewModel and to an included search-view binding. Four
 * LiveData values from the view model are observed: category-list visibility, the places list, an
 * API-error flag and the POI category buttons. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the values whose masks match, and re-registers observers at local slots 0, 1, 2 and 4. It
 * then pushes visibility, constraint anchor, top margin, list items and a swipe touch helper to
 * the views. The nested searchView binding receives the same view model, lifecycle owner and
 * invalidation, and its bindings run after this binding's own.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * Seven binding slots in all; the root, slot 0, includes view_custom_search, whose binding
     * lands in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_custom_search"},
            new int[] {5},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.view_custom_search});
        // scroll_shadow has no expressions but still gets slot 6, so mapBindings finds it by id
        // rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_shadow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array indexed by the slot
        // numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local slots; onFieldChange handles ids 0 through 4.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view, so they
        // no longer carry layout binding tags.
        this.categorySearchRecyclerView.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchSuggestions.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from its root
        // view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, none of the views reflect the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x77, 0x61, 0x60,
                // 0x62, 0x64, 0x70), so assigning it alone makes every block run.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, because it is executed from this binding's
        // executeBindings and would otherwise keep stale values.
        searchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding has dirty bits or the included search view has work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false to signal that the variable is
        // not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model object itself is not registered as observable, so only its LiveData fields
     * trigger rebinds; replacing it goes through this setter.
     */
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every read mask, so a new view model forces every LiveData to be
            // fetched and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        searchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateLiveDataRegistration in executeBindings.
        // Returning true marks the binding dirty and triggers a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCategoryListVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlacesList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 2 :
                return onChangeViewModelEventShowApiError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchView((com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPoiCategoryButtons((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit when the notification is for BR._all; any other fieldId
     * returns false and nothing is rebound.
     */
    private boolean onChangeViewModelIsCategoryListVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCategoryListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlacesList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelPlacesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventShowApiError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEventShowApiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchView(com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding SearchView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoiCategoryButtons(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelPoiCategoryButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives while binding is
        // running sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the view id used as the top anchor of searchSuggestions.
        int viewModelIsCategoryListVisibleSearchSuggestionsAndroidCompatMAndroidappResGravityBottomViewModelIsCategoryListVisibleGetValueSafeUnboxViewModelIsCategoryListVisible = 0;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelPlacesListGetValue = null;
        androidx.recyclerview.widget.ItemTouchHelper swipeTouchHelper = null;
        float searchSuggestionsAndroidCompatMAndroidappResGravityBottomViewModelIsCategoryListVisibleSearchSuggestionsResourcesGetDimensionR_dimenMb_unit_x4 = 0f;
        com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel = mViewModel;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelPoiCategoryButtonsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCategoryListVisible1 = null;
        java.lang.Boolean boxedViewModelEventShowApiError = null;
        boolean viewModelEventShowApiError = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelPlacesList = null;
        boolean viewModelIsCategoryListVisibleGetValueSafeUnbox = false;
        java.lang.Boolean boxedViewModelIsCategoryListVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEventShowApiError1 = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelPoiCategoryButtons = null;
        boolean viewModelIsCategoryListVisibleGetValueSafeUnboxNotViewModelEventShowApiError = false;

        // 0x77 covers bits 0, 1, 2, 4, 5 and 6, which are all the bits that require reading from
        // the view model; the searchView bit 0x8 is not among them.
        if ((dirtyFlags & 0x77L) != 0) {


            // 0x61 means the visibility LiveData changed, the view model changed, or everything
            // was invalidated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCategoryListVisible()
                        viewModelIsCategoryListVisible1 = viewModel.isCategoryListVisible();
                    }
                    // Re-registering slot 0 on every pass moves the observer to the current
                    // LiveData; a null value leaves the slot observing nothing.
                    updateLiveDataRegistration(0, viewModelIsCategoryListVisible1);


                    if (viewModelIsCategoryListVisible1 != null) {
                        // read viewModel.isCategoryListVisible().getValue()
                        boxedViewModelIsCategoryListVisible = viewModelIsCategoryListVisible1.getValue();
                    }


                    // safeUnbox turns a null view model, null LiveData or null value into false,
                    // so the category list is treated as hidden.
                    viewModelIsCategoryListVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(boxedViewModelIsCategoryListVisible);
                // Records which side of the conditional below was taken in the local copy only
                // (0x100 and 0x400 for true, 0x80 and 0x200 for false); these bits never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsCategoryListVisibleGetValueSafeUnbox) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // suggestions sit below the divider while the category list is shown, otherwise below the category list
                    viewModelIsCategoryListVisibleSearchSuggestionsAndroidCompatMAndroidappResGravityBottomViewModelIsCategoryListVisibleGetValueSafeUnboxViewModelIsCategoryListVisible = ((viewModelIsCategoryListVisibleGetValueSafeUnbox) ? (R.id.divider) : (R.id.category_search_recycler_view));
                    // top margin only while the category list is hidden
                    searchSuggestionsAndroidCompatMAndroidappResGravityBottomViewModelIsCategoryListVisibleSearchSuggestionsResourcesGetDimensionR_dimenMb_unit_x4 = ((viewModelIsCategoryListVisibleGetValueSafeUnbox) ? (0f) : (searchSuggestions.getResources().getDimension(R.dimen.mb_unit_x4)));
            }
            // The touch helper is not observable, so it is re-read only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSwipeDeleteTouchHelper()
                        swipeTouchHelper = viewModel.getSwipeDeleteTouchHelper();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlacesList()
                        viewModelPlacesList = viewModel.getPlacesList();
                    }
                    // Slot 1 follows the places list, so an update to it sets bit 0x2 and only the
                    // suggestions adapter is re-bound.
                    updateLiveDataRegistration(1, viewModelPlacesList);


                    if (viewModelPlacesList != null) {
                        // read viewModel.getPlacesList().getValue()
                        viewModelPlacesListGetValue = viewModelPlacesList.getValue();
                    }
            }
            // 0x64 means the error LiveData changed, the view model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEventShowApiError()
                        viewModelEventShowApiError1 = viewModel.getEventShowApiError();
                    }
                    updateLiveDataRegistration(2, viewModelEventShowApiError1);


                    if (viewModelEventShowApiError1 != null) {
                        // read viewModel.getEventShowApiError().getValue()
                        boxedViewModelEventShowApiError = viewModelEventShowApiError1.getValue();
                    }


                    viewModelEventShowApiError = androidx.databinding.ViewDataBinding.safeUnbox(boxedViewModelEventShowApiError);
                    // Despite its name, this value depends only on the error flag: the suggestions
                    // are visible exactly when no API error is set, and a null error value counts
                    // as no error.
                    viewModelIsCategoryListVisibleGetValueSafeUnboxNotViewModelEventShowApiError = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelEventShowApiError);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPoiCategoryButtons()
                        viewModelPoiCategoryButtons = viewModel.getPoiCategoryButtons();
                    }
                    // Slot 4 follows the POI category buttons, which feed the category recycler
                    // view.
                    updateLiveDataRegistration(4, viewModelPoiCategoryButtons);


                    if (viewModelPoiCategoryButtons != null) {
                        // read viewModel.getPoiCategoryButtons().getValue()
                        viewModelPoiCategoryButtonsGetValue = viewModelPoiCategoryButtons.getValue();
                    }
            }
        }
        // Example: when the list is visible, the recycler view and divider are visible and the
        // suggestions sit under R.id.divider with a margin of 0; when it is hidden, both are
        // hidden and the suggestions anchor to category_search_recycler_view with the mb_unit_x4
        // dimension as margin.
        if ((dirtyFlags & 0x61L) != 0) {

            this.categorySearchRecyclerView.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsCategoryListVisibleGetValueSafeUnbox));
            this.divider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsCategoryListVisibleGetValueSafeUnbox));
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setTopToBottom(this.searchSuggestions, viewModelIsCategoryListVisibleSearchSuggestionsAndroidCompatMAndroidappResGravityBottomViewModelIsCategoryListVisibleGetValueSafeUnboxViewModelIsCategoryListVisible);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setTopMargin(this.searchSuggestions, searchSuggestionsAndroidCompatMAndroidappResGravityBottomViewModelIsCategoryListVisibleSearchSuggestionsResourcesGetDimensionR_dimenMb_unit_x4);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The list value can be null when there is no view model or no LiveData value; it is
            // passed through as is, along with a null Integer.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.categorySearchRecyclerView, viewModelPoiCategoryButtonsGetValue, (java.lang.Integer) null);
        }
        // The error text (mboundView1) and the suggestions list flip together: one is visible
        // while the other is hidden.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelEventShowApiError));
            this.searchSuggestions.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsCategoryListVisibleGetValueSafeUnboxNotViewModelEventShowApiError));
        }
        // The included search view gets the view model here, under the same 0x60 mask as the touch
        // helper, so it changes only when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindTouchHelperToRecyclerview(this.searchSuggestions, swipeTouchHelper);
            this.searchView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.searchSuggestions, viewModelPlacesListGetValue, (java.lang.Integer) null);
        }
        // The included binding runs after this binding's own views are updated, so both update in
        // the same pass.
        executeBindingsOn(searchView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCategoryListVisible()
        flag 1 (0x2L): viewModel.placesList
        flag 2 (0x4L): viewModel.eventShowApiError
        flag 3 (0x8L): searchView
        flag 4 (0x10L): viewModel.poiCategoryButtons
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flags 7 and 9 (0x80L, 0x200L): viewModel.isCategoryListVisible() is false
        flags 8 and 10 (0x100L, 0x400L): viewModel.isCategoryListVisible() is true
    flag mapping end*/
}
