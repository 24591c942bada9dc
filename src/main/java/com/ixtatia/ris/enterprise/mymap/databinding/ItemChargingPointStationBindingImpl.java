/*
 * Binds a StationItem to the station row. The item's title LiveData drives the navigateTo text,
 * its hasDivider LiveData drives the divider view's visibility, its active LiveData (negated)
 * drives the image's visibility, and a tap on the root frame calls the item's onClick. Setting the
 * item, or a change in any observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. The item is observed as local field 0 and its three LiveData as fields 1 to
 * 3, re-registered on every pass that reads them.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemChargingPointStationBindingImpl extends ItemChargingPointStationBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Single listener for the root frame, created once in the constructor with this binding as its
     * Listener and source id 1; it is attached only on full-refresh passes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemChargingPointStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array that the private constructor
        // unpacks by index: root frame, navigateTo, image, divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here counts the observed local fields (item, title, hasDivider, active), matching
        // the ids handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.navigateTo.setTag(null);
        // Ties the root view to this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Runs last so every view and the listener exist before the first pass is requested; it
        // replaces the all-ones initial value of mDirtyFlags with bit 0x10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full refresh, because every mask tested in
                // executeBindings (0x13, 0x15, 0x19 and 0x10) contains 0x10.
                mDirtyFlags = 0x10L;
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
        // Only the item variable is known; other ids return false so the caller can tell nothing
        // was applied, and a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem Item) {
        // Registers the new item as observed local field 0, replacing the observation of any
        // previous item, so item-wide changes reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes all three item-dependent blocks in executeBindings run, since each of
            // their masks contains it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself; this is separate from the rebind requested
        // next.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration (0 item, 1 title, 2 hasDivider, 3
        // active); returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem) object, fieldId);
            case 1 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemHasDivider((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemActive((com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem Item, int fieldId) {
        // Only whole-object notifications count; a change reported for a single property id
        // returns false and leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemTitle, int fieldId) {
        // LiveData changes arrive as BR._all, so a new title value sets bit 0x2 and refreshes only
        // the text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHasDivider(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemHasDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActive(com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemActive, int fieldId) {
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
            // Bits are copied and cleared in one locked step, so a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitleGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem Item = mItem;
        boolean ItemHasDividerGetValue = false;
        boolean androidxDatabindin = false;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.String> ItemTitle = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemHasDivider = null;
        com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<java.lang.Boolean> ItemActive = null;
        java.lang.Boolean ItemHasDividerGetValueJavaLangObjec = null;
        java.lang.Boolean ItemActiveGetValue = null;
        java.lang.Boolean AndroidxDatabindingViewDataBindingSafeUnboxItemActiveGetV = null;
        java.lang.Boolean AndroidxDatabindingViewDatabindingSafeUnboxJavaLangBoolea = null;

        // 0x1f covers every defined bit; with none set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when the item, its title or the full-refresh bit changed (0x13 = 0x1 | 0x2 |
            // 0x10).
            if ((dirtyFlags & 0x13L) != 0) {

                    if (Item != null) {
                        // read Item.title
                        ItemTitle = Item.getTitle();
                    }
                    // Called even when ItemTitle is null, so replacing the item with null also
                    // stops observing the old title LiveData.
                    updateLiveDataRegistration(1, ItemTitle);


                    if (ItemTitle != null) {
                        // read Item.title.getValue()
                        ItemTitleGetValue = ItemTitle.getValue();
                    }
            }
            // 0x15 = item 0x1 | hasDivider 0x4 | full refresh 0x10; a null item or null value
            // unboxes to false.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (Item != null) {
                        // read Item.hasDivider
                        ItemHasDivider = Item.getHasDivider();
                    }
                    updateLiveDataRegistration(2, ItemHasDivider);


                    if (ItemHasDivider != null) {
                        // read Item.hasDivider.getValue()
                        ItemHasDividerGetValueJavaLangObjec = ItemHasDivider.getValue();
                    }


                    // read safeUnbox(Item.hasDivider.getValue())
                    ItemHasDividerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ItemHasDividerGetValueJavaLangObjec);
            }
            // 0x19 = item 0x1 | active 0x8 | full refresh 0x10. For example, a null item leaves
            // ItemActiveGetValue null, safeUnbox turns it into false, and the negation passed to
            // the image's visibility converter is true.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Item != null) {
                        // read Item.active
                        ItemActive = Item.getActive();
                    }
                    updateLiveDataRegistration(3, ItemActive);


                    if (ItemActive != null) {
                        // read Item.active.getValue()
                        ItemActiveGetValue = ItemActive.getValue();
                    }


                    // read safeUnbox(Item.active.getValue())
                    AndroidxDatabindingViewDataBindingSafeUnboxItemActiveGetV = androidx.databinding.ViewDataBinding.safeUnbox(ItemActiveGetValue);


                    // read !safeUnbox(Item.active.getValue())
                    androidxDatabindin = !AndroidxDatabindingViewDataBindingSafeUnboxItemActiveGetV;


                    // read safeUnbox(!safeUnbox(Item.active.getValue()))
                    AndroidxDatabindingViewDatabindingSafeUnboxJavaLangBoolea = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindin);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only when bit 0x10 is set, because the listener object never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        // Uses the same mask as the active block, so the image is written exactly when its value
        // was recomputed; otherwise the default false would overwrite it.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(AndroidxDatabindingViewDatabindingSafeUnboxJavaLangBoolea));
        }
        // This mask and the one below match the blocks that computed their values, for the same
        // reason: the defaults false and null must not reach the views.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemHasDividerGetValue));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null item or a null title value passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigateTo, ItemTitleGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // With no item bound the tap does nothing; sourceId is not read, because the root frame is
        // the only callback source.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.hasDivider
        flag 3 (0x8L): item.active
        flag 4 (0x10L): null
    flag mapping end*/
}
