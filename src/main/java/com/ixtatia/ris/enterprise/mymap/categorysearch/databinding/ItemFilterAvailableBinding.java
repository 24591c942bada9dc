/*
 * Gives typed access to the views of the item_filter_available layout, a text label and an
 * MBSwitch, and holds the AvailableItem shown in them. The constructor stores views the subclass
 * has already located, and the subclass's setItem decides how the item reaches them. The inflate
 * overloads build a new view tree from the layout, and the bind overloads wrap a view tree that
 * already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to its sibling that takes one.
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

import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem;

public abstract class ItemFilterAvailableBinding extends ViewDataBinding {
    @NonNull
    public final TextView chargingStationAvailabilityFilter;
    @NonNull
    public final MBSwitch switchActivation;
    /**
     * Current item, returned by getItem and set through the subclass's setItem; it may be null.
     */
    @Bindable
    protected AvailableItem mItem;

    protected ItemFilterAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView chargingStationAvailabilityFilter, MBSwitch switchActivation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargingStationAvailabilityFilter = chargingStationAvailabilityFilter;
        this.switchActivation = switchActivation;
    }

    /**
     * The implementation below stores the item, observes it and schedules a rebind of the switch.
     */
    public abstract void setItem(@Nullable AvailableItem item);

    @Nullable
    public AvailableItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFilterAvailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterAvailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFilterAvailableBinding>inflateInternal(inflater, R.layout.item_filter_available, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFilterAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterAvailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view gets no parent and no layout
        // parameters from one.
        return ViewDataBinding.<ItemFilterAvailableBinding>inflateInternal(inflater, R.layout.item_filter_available, null, false, component);
    }

    @NonNull
    public static ItemFilterAvailableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilterAvailableBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on view having been inflated from item_filter_available.
        return (ItemFilterAvailableBinding)bind(component, view, R.layout.item_filter_available);
    }
}
