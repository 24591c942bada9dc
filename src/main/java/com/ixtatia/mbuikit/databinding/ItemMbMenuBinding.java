/*
 * Declares the drawer entry layout's icon and title views, the MBMenuItem slot and the static
 * factories. Overloads without a component pass DataBindingUtil's default component to those with
 * one, which inflate or bind R.layout.item_mb_menu; the implementing subclass supplies setItem.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbuikit.R;

/**
 * Holds the views of item_mb_menu: the icon and title of one drawer entry.
 */
public abstract class ItemMbMenuBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.imageviews.CheckableImageView ivMenuIcon;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvMenuTitle;

    @Bindable
    protected com.ixtatia.mbuikit.menu.MBMenuItem mItem;

    /**
     * The icon is a CheckableImageView so its checked state can follow the item's selection, as
     * the implementing class does; both views are assigned once.
     */
    protected ItemMbMenuBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.imageviews.CheckableImageView ivMenuIcon
        , com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView tvMenuTitle
        ) {
            super(bindingComponent, root, localFieldCount);
        this.ivMenuIcon = ivMenuIcon;
        this.tvMenuTitle = tvMenuTitle;
    }

    public abstract void setItem(@Nullable com.ixtatia.mbuikit.menu.MBMenuItem Item);

    @Nullable
    public com.ixtatia.mbuikit.menu.MBMenuItem getItem() {
        return mItem;
    }

    /**
     * attachToParent true adds the row's root to root; false, as a RecyclerView row needs, leaves
     * attaching to the caller.
     */
    @NonNull
    public static ItemMbMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMbMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemMbMenuBinding)androidx.databinding.ViewDataBinding.<ItemMbMenuBinding>inflateInternal(inflater, R.layout.item_mb_menu, root, attachToParent, bindingComponent);
    }
    /**
     * No parent given, so no container layout parameters are applied to the root.
     */
    @NonNull
    public static ItemMbMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMbMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemMbMenuBinding)androidx.databinding.ViewDataBinding.<ItemMbMenuBinding>inflateInternal(inflater, R.layout.item_mb_menu, null, false, bindingComponent);
    }
    /**
     * Builds the binding for a view already inflated from item_mb_menu, chosen by that layout id.
     */
    @NonNull
    public static ItemMbMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMbMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMbMenuBinding)bind(bindingComponent, view, R.layout.item_mb_menu);
    }
}
