/*
 * Declares the binding type for the user locale change screen: the contentContainer frame and the
 * MBToolbar from the layout, plus the model variable. It extends ViewDataBinding directly and
 * leaves setModel abstract, so a concrete subclass decides how a new model reaches the views,
 * while getModel only reads mModel. The static inflate and bind methods build or wrap a tree from
 * R.layout.activity_user_locale_change.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixtatia.mbappfamily.R;

/**
 * Base of the binding made for layout/activity_user_locale_change: the views that have ids and the layout's variables.
 */
public abstract class ActivityUserLocaleChangeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.toolbar.MBToolbar toolbar;

    /**
     * Marked bindable so the model property has a BR id for change notices. This class never
     * assigns it, so getModel returns null until a subclass does.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeViewModel mModel;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observed fields the layout
     * tracks; the two views are kept as given.
     */
    protected ActivityUserLocaleChangeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout contentContainer
        , com.ixtatia.mbuikit.widgets.toolbar.MBToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityUserLocaleChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivityUserLocaleChangeBinding>inflateInternal(inflater, R.layout.activity_user_locale_change, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserLocaleChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserLocaleChangeBinding bind(@NonNull View view) {
        return (ActivityUserLocaleChangeBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_locale_change);
    }
}
