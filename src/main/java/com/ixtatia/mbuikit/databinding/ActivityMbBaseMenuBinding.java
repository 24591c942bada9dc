/*
 * Declares the menu activity layout's view fields, its model slot and the static factories that
 * produce instances. Each overload without a component passes DataBindingUtil's default component
 * to its twin, which inflates or binds R.layout.activity_mb_base_menu through ViewDataBinding. The
 * implementing subclass fills the view fields through the protected constructor and supplies
 * setModel; getModel returns what setModel last stored.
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
 * Holds the views of activity_mb_base_menu: the drawer with its menu list, the toolbar and the content container.
 */
public abstract class ActivityMbBaseMenuBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    protected com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel mModel;

    /**
     * localFieldCount sizes the base class's table of observed fields; the views arrive already
     * found in the layout and are assigned once.
     */
    protected ActivityMbBaseMenuBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout contentContainer
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , androidx.recyclerview.widget.RecyclerView menuList
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
            super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.drawerLayout = drawerLayout;
        this.menuList = menuList;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel Model);

    @Nullable
    public com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel getModel() {
        return mModel;
    }

    /**
     * As with LayoutInflater, true adds the new root view to root, while false only uses root for
     * layout parameters.
     */
    @NonNull
    public static ActivityMbBaseMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbBaseMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityMbBaseMenuBinding)androidx.databinding.ViewDataBinding.<ActivityMbBaseMenuBinding>inflateInternal(inflater, R.layout.activity_mb_base_menu, root, attachToParent, bindingComponent);
    }
    /**
     * Inflates without a parent, so no container's layout parameters are applied.
     */
    @NonNull
    public static ActivityMbBaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbBaseMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMbBaseMenuBinding)androidx.databinding.ViewDataBinding.<ActivityMbBaseMenuBinding>inflateInternal(inflater, R.layout.activity_mb_base_menu, null, false, bindingComponent);
    }
    /**
     * Works on a view already inflated from activity_mb_base_menu; the layout id tells the base
     * bind which binding class to build.
     */
    @NonNull
    public static ActivityMbBaseMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbBaseMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMbBaseMenuBinding)bind(bindingComponent, view, R.layout.activity_mb_base_menu);
    }
}
