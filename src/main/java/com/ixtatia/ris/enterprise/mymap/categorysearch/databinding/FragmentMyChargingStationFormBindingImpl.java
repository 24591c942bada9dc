/*
 * Binds the charging-station form layout to a MyChargingStationFormViewModel. The title shows an
 * edit or an add string depending on the model's edit-mode LiveData, the RecyclerView shows the
 * model's items list, and the back and close buttons pass clicks to the model. setViewModel and
 * the two observed LiveData slots each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose bits are
 * set. Clicks come back through _internalCallbackOnClick with source id 1 or 2.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class FragmentMyChargingStationFormBindingImpl extends FragmentMyChargingStationFormBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no binding expression a slot in the mapped views array, so
     * they are still found and exposed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll shadow has no binding expression, so this entry puts it at index 5, which is
        // the index the private constructor casts.
        sViewsWithIds.put(R.id.scroll_shadow, 5);
    }
    /**
     * Back button listener, built with source id 1 so its clicks reach case 1 of
     * _internalCallbackOnClick; mCallback2 uses id 2 for the close button.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentMyChargingStationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of six views, using the layout's
        // binding tags and sViewsWithIds; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyChargingStationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the edit-mode LiveData and slot 1
        // for the items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            );
        // Clears the marker tags the layout used to identify bound views, now that the views are
        // mapped.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.fragmentContainer.setTag(null);
        this.itemList.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        // Starts with the full-refresh bit, so the first pass sets the listeners and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is enough because it falls under every
                // mask executeBindings checks (0xf, 0xd, 0xe and 0x8), so the title, the list and
                // the listeners are all refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model rebinds the title and the list and
            // re-registers both observers. The click listeners are not reset because they read
            // mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInEditMode((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInEditMode(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsInEditMode, int fieldId) {
        // Only whole-object changes (BR._all) count; any other field id returns false and causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is only in mask 0xd, so an edit-mode change refreshes the title alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is only in mask 0xe, so an items change rebinds the list alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are read and cleared under the lock. A change recorded while the views
        // are being updated sets new bits and gets its own pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsInEditModeViewTitleTextViewModelGet = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsInEditMode = null;
        boolean viewModelIsInEditModeValueInt1Int2ViewTitleAndroidStringMystarEmspMyChargingStationsEditViewTitleAndroidStringMystarEmspMyChargingStationsAdd = false;
        // The model is read once into a local so every step of this pass sees the same one.
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelItems = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem> viewModelItemsValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a pass with only 0x2 set gives 0x2 & 0xd == 0, so the edit mode is not read
            // and the title is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInEditMode()
                        viewModelIsInEditMode = viewModel.isInEditMode();
                    }
                    // Observes the edit-mode LiveData under slot 0 so its updates reach
                    // onChangeViewModelIsInEditMode. When there is no model, this is null.
                    updateLiveDataRegistration(0, viewModelIsInEditMode);


                    // read viewModel.isInEditMode().getValue()
                    viewModelIsInEditModeValueInt1Int2ViewTitleAndroidStringMystarEmspMyChargingStationsEditViewTitleAndroidStringMystarEmspMyChargingStationsAdd = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInEditMode != null ? viewModelIsInEditMode.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    // safeUnbox turned a null LiveData or null value into false, so with no model
                    // the title falls back to the add string.
                    if(viewModelIsInEditModeValueInt1Int2ViewTitleAndroidStringMystarEmspMyChargingStationsEditViewTitleAndroidStringMystarEmspMyChargingStationsAdd) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModelIsInEditModeValueInt1Int2ViewTitleAndroidStringMystarEmspMyChargingStationsEditViewTitleAndroidStringMystarEmspMyChargingStationsAdd ? @string/mystar_emsp_my_charging_stations_edit : @string/mystar_emsp_my_charging_stations_add
                    viewModelIsInEditModeViewTitleTextViewModelGet = ((viewModelIsInEditModeValueInt1Int2ViewTitleAndroidStringMystarEmspMyChargingStationsEditViewTitleAndroidStringMystarEmspMyChargingStationsAdd) ? (title.getResources().getString(R.string.mystar_emsp_my_charging_stations_edit)) : (title.getResources().getString(R.string.mystar_emsp_my_charging_stations_add)));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    // Observes the items list under slot 1, which feeds onChangeViewModelItems.
                    updateLiveDataRegistration(1, viewModelItems);


                    // read viewModel.getItems().getValue()
                    viewModelItemsValue = (java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem>) (viewModelItems != null ? viewModelItems.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // These run only on a full refresh; the listener objects never change, so setting them
            // once is enough.
            this.btnBack.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the list the LiveData holds, or null when there is no model or no value; the
            // third argument is always null here.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.itemList, viewModelItemsValue, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelIsInEditModeViewTitleTextViewModelGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id the listener was built with: 1 for back, 2 for close. A click while
        // no model is set does nothing.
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



                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isInEditMode()
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isInEditMode() ? @string/mystar_emsp_my_charging_stations_edit : @string/mystar_emsp_my_charging_stations_add
        flag 5 (0x20L): viewModel.isInEditMode() ? @string/mystar_emsp_my_charging_stations_edit : @string/mystar_emsp_my_charging_stations_add
    flag mapping end*/
}
