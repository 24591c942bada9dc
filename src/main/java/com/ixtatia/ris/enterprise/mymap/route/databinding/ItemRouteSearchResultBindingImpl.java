/*
 * Binds a search result row to a RouteSearchResultItem. The item's title and address LiveData fill
 * two text views, and a change in either sets a dirty bit that executeBindings turns into a view
 * update. Clicks go through two listener objects that carry source ids 1 and 2 back to
 * _internalCallbackOnClick, which calls onClicked for the whole row and onAutoFillTextClicked for
 * the fill icon. Bit 0x8 marks everything stale; invalidateAll sets it from the constructor, and
 * the listeners are attached only on a pass where it is set.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem;

public class ItemRouteSearchResultBindingImpl extends ItemRouteSearchResultBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Both are created once in the constructor and reused, so each pass that attaches listeners
     * attaches the same objects.
     */
    private final android.view.View.OnClickListener mCallbackAutoFill;
    private final android.view.View.OnClickListener mCallbackClick;

    public ItemRouteSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root layout at 0, the title at 1, the address text at 2 and the
        // fill icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRouteSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: the item (0), its title (1) and its address (2).
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.fillTextIcon.setTag(null);
        this.maneuverName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackAutoFill = new OnClickListener(this, 2);
        mCallbackClick = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone, since that bit matches every mask in executeBindings.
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
        // Only BR.item is handled; any other id returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((RouteSearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RouteSearchResultItem Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RouteSearchResultItem) object, fieldId);
            case 1 :
                return onChangeItemTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeItemAddress((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the two handlers below, this sets a bit only for BR._all and otherwise returns false.
     */
    private boolean onChangeItem(RouteSearchResultItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(MutableLiveData<String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddress(MutableLiveData<String> ItemAddress, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RouteSearchResultItem item = mItem;
        MutableLiveData<String> itemTitle = null;
        MutableLiveData<String> itemAddress = null;
        java.lang.String itemTitleValue = null;
        boolean itemValueIsNot = false;
        java.lang.String itemAddressValue = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is invalidate-all (0x8), title (0x2) and item (0x1). A null item leaves the
            // LiveData and the text null.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateLiveDataRegistration(1, itemTitle);


                    // read item.title.getValue()
                    itemTitleValue = itemTitle != null ? itemTitle.getValue() : null;
            }
            // 0xd is invalidate-all, address (0x4) and item. The visibility input is true only for
            // a non-empty address; for example, null or "" gives false.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.address
                        itemAddress = item.getAddress();
                    }
                    updateLiveDataRegistration(2, itemAddress);


                    // read item.address.getValue()
                    itemAddressValue = itemAddress != null ? itemAddress.getValue() : null;


                    // read !android.text.TextUtils.isEmpty(item.address.getValue())
                    itemValueIsNot = android.text.TextUtils.isEmpty(itemAddressValue);
                    itemValueIsNot = !itemValueIsNot;
            }
        }
        // Only a full invalidate attaches the listeners. A plain item change leaves them in place,
        // which still works because the callbacks read mItem when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fillTextIcon.setOnClickListener(mCallbackAutoFill);
            this.mboundView0.setOnClickListener(mCallbackClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverName, itemTitleValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAddressValue);
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemValueIsNot));
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The fill icon's click.
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                RouteSearchResultItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onAutoFillTextClicked();
                }
                break;
            }
            // The whole row's click, through the root layout.
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                RouteSearchResultItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    item.onClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.address
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
