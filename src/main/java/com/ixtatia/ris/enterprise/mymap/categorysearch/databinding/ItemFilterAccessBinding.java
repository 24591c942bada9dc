/*
 * Gives typed access to the views of the item_filter_access layout and holds the AccessItem shown
 * in them, while a subclass's setItem decides how that item reaches the views. The constructor
 * receives views the subclass has already located and stores them in final fields, so callers use
 * divider, the three labels and title without any lookup. The static inflate overloads build a new
 * view tree from the layout, and the bind overloads wrap a view tree that already exists. Each
 * overload without a component argument passes DataBindingUtil's default component to its sibling
 * that takes one.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem;

public abstract class ItemFilterAccessBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView mmeCard;
    @NonNull
    public final TextView mmeMbux;
    @NonNull
    public final TextView mmePlugNCharge;
    @NonNull
    public final TextView title;
    /**
     * Current item, returned by getItem; the shown subclass writes it in setItem and reads it both
     * when rebinding and when a switch is toggled.
     */
    @Bindable
    protected AccessItem mItem;

    protected ItemFilterAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextView mmeCard, TextView mmeMbux, TextView mmePlugNCharge,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.mmeCard = mmeCard;
        this.mmeMbux = mmeMbux;
        this.mmePlugNCharge = mmePlugNCharge;
        this.title = title;
    }

    /**
     * The implementation below stores the item, starts observing it and schedules a rebind; a null
     * item is accepted and leaves every value false.
     */
    public abstract void setItem(@Nullable AccessItem item);

    @Nullable
    public AccessItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFilterAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, LayoutInflater uses root only for layout
        // parameters and does not add the new view to it.
        return ViewDataBinding.<ItemFilterAccessBinding>inflateInternal(inflater, R.layout.item_filter_access, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFilterAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemFilterAccessBinding>inflateInternal(inflater, R.layout.item_filter_access, null, false, component);
    }

    @NonNull
    public static ItemFilterAccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterAccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from item_filter_access, so bind returns
        // this layout's binding class.
        return (ItemFilterAccessBinding)bind(component, view, R.layout.item_filter_access);
    }
}
