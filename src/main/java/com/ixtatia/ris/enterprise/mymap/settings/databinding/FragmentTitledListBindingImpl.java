/*
 * Binds a TitledListViewModel to the fragment_titled_list views. Two pairs of rows show or hide
 * from the model's LiveData flags, a RecyclerView takes the model's item list, a title comes from
 * a string resource, and two rows forward their clicks to the model. setViewModel, or
 * onFieldChange for the three observed LiveData values, sets bits in mDirtyFlags. executeBindings
 * then takes and clears those bits under the lock, and rereads and applies only the values whose
 * masks they hit. _internalCallbackOnClick routes click sources 1 and 2 to whichever model is
 * current.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.BR;
import com.ixtatia.ris.enterprise.mymap.settings.R;

public class FragmentTitledListBindingImpl extends FragmentTitledListBinding implements com.ixtatia.ris.enterprise.mymap.settings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two views that have ids but no bound expressions into slots 7 and 8 of the bindings
     * array, after the tagged views in slots 0–6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.btn_arrow_next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Slot 3, shown or hidden together with mboundView4 by isMyChargingStationsRowVisible.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Slot 4, the charging stations row, whose clicks go to mCallback5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Slot 5, shown or hidden together with mboundView2.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 1, which _internalCallbackOnClick turns into onAreasRowClicked.
     */
    private final android.view.View.OnClickListener mCallback4;

    public FragmentTitledListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0–6 hold views referenced by expressions, and 7–8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTitledListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, matching registration indices 0–2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that was used to find each bound view; setRootTag then records this
        // binding on the root view.
        this.mapSettingsLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixtatia.ris.enterprise.mymap.settings.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.settings.generated.callback.OnClickListener(this, 1);
        // Called after the callbacks exist, because the pass it schedules is the one that attaches
        // them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with just 0x10. Every mask
                // in executeBindings includes 0x10, so a full pass still follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new model, a LiveData change or invalidateAll, means the
            // views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (17) is applied. Any other id, including viewmodel (18), returns false
        // so the caller knows the variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.TitledListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.TitledListViewModel ViewModel) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // model. Flag 0x8 hits every mask in executeBindings, so all values are reread.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the charging stations
        // flag, 1 the areas flag and 2 the item list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMyChargingStationsRowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMyAreasRowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMyChargingStationsRowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMyChargingStationsRowVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. Returning true asks for a
        // rebind; false ignores the notification.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMyAreasRowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMyAreasRowVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in force when the model or a LiveData is null: flags count as false
        // and the title resource is 0.
        boolean viewModelIsMyAreasRowVisibleBoolean = false;
        int viewModelTitleRes = 0;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem> viewModelItemsLiveList = null;
        boolean viewModelIsMyChargingStationsRowVisibleBoolean = false;
        int viewModelIsMyAreasRowVisibleViewGONEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.mymap.ui.TitledListViewModel viewModel = mViewModel;
        int viewModelIsMyChargingStationsRowVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMyAreasRowVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMyChargingStationsRowVisible = null;

        // 0x1f is the union of all five flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: reread on a full invalidate, on a new model, or on a change
            // of isMyChargingStationsRowVisible.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMyChargingStationsRowVisible
                        viewModelIsMyChargingStationsRowVisible = viewModel.isMyChargingStationsRowVisible();
                    }
                    // Ties slot 0 to the current model's LiveData, replacing whatever was observed
                    // there before; its later changes reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelIsMyChargingStationsRowVisible);


                    // read viewModel.isMyChargingStationsRowVisible.getValue(), null counts as false
                    viewModelIsMyChargingStationsRowVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsMyChargingStationsRowVisible != null ? viewModelIsMyChargingStationsRowVisible.getValue() : null);


                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModel.isMyChargingStationsRowVisible.getValue())
                    viewModelIsMyChargingStationsRowVisibleViewGONEViewVISIBLE = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsMyChargingStationsRowVisibleBoolean);
            }
            // 0x18: titleRes is not observed, so it is reread only on a full invalidate or a new
            // model.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.getTitleRes();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2. A change of the areas flag alone reaches this block and its
            // visibility update below, without rereading the charging stations flag.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMyAreasRowVisible
                        viewModelIsMyAreasRowVisible = viewModel.isMyAreasRowVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsMyAreasRowVisible);


                    // read viewModel.isMyAreasRowVisible.getValue(), null counts as false
                    viewModelIsMyAreasRowVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsMyAreasRowVisible != null ? viewModelIsMyAreasRowVisible.getValue() : null);


                    // read com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModel.isMyAreasRowVisible.getValue())
                    viewModelIsMyAreasRowVisibleViewGONEViewVISIBLE = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsMyAreasRowVisibleBoolean);
            }
            // 0x1c = 0x10 | 0x8 | 0x4. For example, an items change sets 0x4, so only this block
            // and the setItems call run.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItemsLiveList = viewModel.getItems();
                    }
                    updateLiveDataRegistration(2, viewModelItemsLiveList);


                    if (viewModelItemsLiveList != null) {
                        // read viewModel.items.getValue()
                        viewModelItemsLiveList.getValue();
                    }
            }
        }
        // Applies one visibility value to both the areas row and mboundView5.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelIsMyAreasRowVisibleViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsMyAreasRowVisibleViewGONEViewVISIBLE);
        }
        // 0x10 is set only by invalidateAll, so click listeners are attached on the first pass and
        // after later full invalidations, not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewModelIsMyChargingStationsRowVisibleViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelIsMyChargingStationsRowVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the LiveData list itself, which may be null, to the RecyclerView binding
            // helper.
            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerView, viewModelItemsLiveList);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.title.setText(viewModelTitleRes);
        }
    }

    /**
     * Reads mViewModel at click time, so clicks reach whichever model is current. With a null
     * model, or a source id other than 1 or 2, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixtatia.ris.enterprise.mymap.ui.TitledListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMyChargingStationsRowClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAreasRowClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMyChargingStationsRowVisible
        flag 1 (0x2L): viewModel.isMyAreasRowVisible
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
