/*
 * Declares the toolbar activity layout's view fields, a model slot typed as any ViewModel, and the
 * static factories. Overloads without a component pass DataBindingUtil's default component on to
 * the ones that take one, which inflate or bind R.layout.activity_mb_toolbar through
 * ViewDataBinding. What setModel does with the model is left to the implementing subclass.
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
 * Holds the views of activity_mb_toolbar: the toolbar and the container of the content layout.
 */
public abstract class ActivityMbToolbarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.toolbar.MBToolbar toolbar;

    /**
     * Typed as the ViewModel base class, so a screen can hand over its own model type; getModel
     * returns it with that base type.
     */
    @Bindable
    protected androidx.lifecycle.ViewModel mModel;

    /**
     * The views come in already found in the layout and are stored once in final fields.
     */
    protected ActivityMbToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout contentContainer
        , com.ixtatia.mbuikit.widgets.toolbar.MBToolbar toolbar
        ) {
            super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable androidx.lifecycle.ViewModel Model);

    @Nullable
    public androidx.lifecycle.ViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToParent true the root view is added to root; with false root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityMbToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityMbToolbarBinding)androidx.databinding.ViewDataBinding.<ActivityMbToolbarBinding>inflateInternal(inflater, R.layout.activity_mb_toolbar, root, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityMbToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMbToolbarBinding)androidx.databinding.ViewDataBinding.<ActivityMbToolbarBinding>inflateInternal(inflater, R.layout.activity_mb_toolbar, null, false, bindingComponent);
    }
    /**
     * Takes a view already inflated from activity_mb_toolbar and builds the binding for that
     * layout id.
     */
    @NonNull
    public static ActivityMbToolbarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMbToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMbToolbarBinding)bind(bindingComponent, view, R.layout.activity_mb_toolbar);
    }
}
