/*
 * Declares the typed binding for the item_named_poi layout: an image view, a title text view and
 * the CategoryButtonItem variable that a subclass pushes into them. Every inflate overload ends in
 * inflateInternal with that layout id, using either the component the caller passes or the default
 * from DataBindingUtil. bind wraps a view that was already inflated from the layout. Writes go
 * through the abstract setItem, so the subclass can record the change and schedule a rebind;
 * getItem returns the stored field.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemNamedPoiBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageButton;
    @NonNull
    public final TextView textViewPlaces;
    @Bindable
    protected CategoryButtonItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the two views arrive
     * already resolved from the mapped bindings.
     */
    protected ItemNamedPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageButton, TextView textViewPlaces) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.textViewPlaces = textViewPlaces;
    }
    public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem Item);
    @Nullable
    public com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: root supplies layout params, and the row is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ItemNamedPoiBinding>inflateInternal(inflater, R.layout.item_named_poi, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNamedPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false inflates the row detached, and no parent layout params are
        // applied.
        return ViewDataBinding.<ItemNamedPoiBinding>inflateInternal(inflater, R.layout.item_named_poi, null, false, component);
    }
    public static ItemNamedPoiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNamedPoiBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on item_named_poi, so the view passed in must come from that layout.
        return (ItemNamedPoiBinding)bind(component, view, R.layout.item_named_poi);
    }
}
