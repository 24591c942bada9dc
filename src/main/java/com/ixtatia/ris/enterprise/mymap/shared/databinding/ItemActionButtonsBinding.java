/*
 * Declares the binding for the item_action_buttons layout. It exposes four TextView buttons and
 * the bound ActionButtonsItem, and leaves setItem to the concrete subclass. The static inflate and
 * bind factories all delegate to ViewDataBinding, using the default DataBindingComponent unless
 * one is passed.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem;

public abstract class ItemActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView route;
    @NonNull
    public final TextView send2car;
    @NonNull
    public final TextView share;
    @NonNull
    public final TextView walking;
    @Bindable
    protected ActionButtonsItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the four views come
     * from its mapped bindings array.
     */
    protected ItemActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView route, TextView send2car, TextView share, TextView walking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.route = route;
        this.send2car = send2car;
        this.share = share;
        this.walking = walking;
    }

    public abstract void setItem(@Nullable ActionButtonsItem item);

    @Nullable
    public ActionButtonsItem getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemActionButtonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_action_buttons, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the row is not attached to any view and no parent supplies its
     * layout parameters.
     */
    @NonNull
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemActionButtonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_action_buttons, null, false, component);
    }
    @NonNull
    public static ItemActionButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view that must be the root of item_action_buttons, and casts the result to
     * this type.
     */
    @Deprecated
    public static ItemActionButtonsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemActionButtonsBinding)bind(component, view, R.layout.item_action_buttons);
    }
}
