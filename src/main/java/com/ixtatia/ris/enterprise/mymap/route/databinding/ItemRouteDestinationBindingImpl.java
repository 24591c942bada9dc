/*
 * Concrete binding for a destination row. It keeps a bit mask of stale expressions and watches
 * four observable slots: the DestinationItem, the RouteWayPoint inside its info LiveData, the info
 * LiveData itself and the isEmpty LiveData. On each rebind it reads only what the dirty bits call
 * for, then writes the icon, the title text, the text alpha and the click listener. setItem and
 * invalidateAll set bits and request a rebind, while onFieldChange only sets bits and returns
 * true. executeBindings takes and clears the mask under the lock and works from its copy. Clicks
 * on the title view arrive in _internalCallbackOnClick, which forwards them to the item.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;

public class ItemRouteDestinationBindingImpl extends ItemRouteDestinationBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts to handle and no id table to
     * locate views by.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public ItemRouteDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: index 0 is the root, index 1 the icon and index 2
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRouteDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are reset to null once the views are mapped.
        this.mboundView0.setTag(null);
        this.routeDestinationIcon.setTag(null);
        this.txtDestination.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings also attaches the click listener.
        // This overwrites the -1 left by the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit for the binding that depends on no variable, the click listener.
                // Every read mask below (0x7f, 0x77, 0x67, 0x57, 0x49) includes 0x40, so setting
                // it makes every view update run on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some expression is waiting for executeBindings, the only place
            // in this class that resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.item, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem Item) {
        // Moves observable slot 0 onto the new item so its changes arrive through onFieldChange
        // case 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new item re-reads info, title, icon and isEmpty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings rather than running the view updates here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem) object, fieldId);
            case 1 :
                return onChangeItemInfoGetValue((com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint) object, fieldId);
            case 2 :
                return onChangeItemInfo((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint>) object, fieldId);
            case 3 :
                return onChangeItemIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfoGetValue(com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint ItemInfoGetValue, int fieldId) {
        // _all means the whole waypoint changed. Icon and title changes set narrower bits so only
        // the matching view updates: 0x10 is in the icon mask 0x57 but not in the title mask 0x67.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint> ItemInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEmpty, int fieldId) {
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
            // Copying and clearing under the lock means changes that arrive during the update set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoTitle = null;
        com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsEmpty = null;
        com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint itemInfoValue = null;
        int itemInfoIcon = 0;
        float androidxDatabindingViewDataBindingSafeUnboxItemIsEmptyOne = 0.0f;
        androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint> itemInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsEmpty = false;

        // 0x7f covers bits 0 to 6, every expression read below.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x77 is every bit except 0x8, so a change to isEmpty alone does not re-read info.
            if ((dirtyFlags & 0x77L) != 0) {

                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }
                // Re-registered on each read so slot 2 watches whichever LiveData the item
                // currently holds, or nothing when it is null.
                updateLiveDataRegistration(2, itemInfo);


                if (itemInfo != null) {
                    // read item.info.getValue()
                    itemInfoValue = itemInfo.getValue();
                }
                // Slot 1 watches the RouteWayPoint value, whose icon and title changes arrive in
                // onChangeItemInfoGetValue.
                updateRegistration(1, itemInfoValue);

                // 0x67 is item, value, info, title and the 0x40 bit. itemInfoTitle stays null when
                // there is no waypoint.
                if ((dirtyFlags & 0x67L) != 0) {

                    if (itemInfoValue != null) {
                        // read item.info.getValue().title
                        itemInfoTitle = itemInfoValue.getTitle();
                    }
                }
                // 0x57 has the icon bit in place of the title bit. With no waypoint, itemInfoIcon
                // stays 0.
                if ((dirtyFlags & 0x57L) != 0) {

                    if (itemInfoValue != null) {
                        // read item.info.getValue().icon
                        itemInfoIcon = itemInfoValue.getIcon();
                    }
                }
            }
            // 0x49 is item (0x1), isEmpty (0x8) and the 0x40 bit.
            if ((dirtyFlags & 0x49L) != 0) {

                if (item != null) {
                    // read item.isEmpty
                    itemIsEmpty = item.isEmpty();
                }
                updateLiveDataRegistration(3, itemIsEmpty);


                if (itemIsEmpty != null) {
                    // read item.isEmpty.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxItemIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(itemIsEmpty.getValue());
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read item.isEmpty.getValue() ? 0.4f : 1.0f
                androidxDatabindingViewDataBindingSafeUnboxItemIsEmptyOne = ((androidxDatabindingViewDataBindingSafeUnboxItemIsEmpty) ? (0.4f) : (1.0f));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x57L) != 0) {

            // With no waypoint, resource 0 is passed to setImageFromRes.
            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.routeDestinationIcon, itemInfoIcon);
        }
        // Worked case: only the isEmpty LiveData fires, giving mask 0x8. 0x8 & 0x77 is 0, so info
        // is not re-read; 0x8 & 0x49 is non-zero, so alpha becomes 0.4 when the value is true and
        // 1.0 otherwise.
        if ((dirtyFlags & 0x49L) != 0) {

            // setAlpha is skipped when the build SDK is below 11.
            if (getBuildSdkInt() >= 11) {
                this.txtDestination.setAlpha(androidxDatabindingViewDataBindingSafeUnboxItemIsEmptyOne);
            }
        }
        // Only the 0x40 bit sets the listener, so it is attached on the first pass and after
        // invalidateAll, not on item changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.txtDestination.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            // A null title is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDestination, itemInfoTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is copied to a local first, so a concurrent setItem cannot change it between the
        // check and the call. A click with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.info.getValue()
        flag 2 (0x4L): item.info
        flag 3 (0x8L): item.isEmpty
        flag 4 (0x10L): item.info.getValue().icon
        flag 5 (0x20L): item.info.getValue().title
        flag 6 (0x40L): null
        flag 7 (0x80L): item.isEmpty.getValue() ? 0.4f : 1.0f
        flag 8 (0x100L): item.isEmpty.getValue() ? 0.4f : 1.0f
    flag mapping end*/
}
