/*
 * Declares three views of activity_splash, a text button named foss, a headline text and a retry
 * button, plus a model variable of type SplashViewModel. Its base is ViewDataBinding itself, given
 * a local field count. setModel is abstract and getModel returns whatever mModel holds. inflate
 * and bind create instances through the default binding component.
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
 * Base of the binding made for layout/activity_splash: the views that have ids and the layout's variables.
 */
public abstract class ActivitySplashBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton foss;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView headline;

    @NonNull
    public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton retry;

    /**
     * Bindable gives the model a property id that can be used to report changes to it.
     */
    @Bindable
    protected com.ixtatia.mbappfamily.splash.SplashViewModel mModel;

    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton foss
        , com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView headline
        , com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton retry
        ) {
        // The count goes straight to ViewDataBinding, which uses it to size storage for observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.foss = foss;
        this.headline = headline;
        this.retry = retry;
    }

    public abstract void setModel(@Nullable com.ixtatia.mbappfamily.splash.SplashViewModel Model);

    @Nullable
    public com.ixtatia.mbappfamily.splash.SplashViewModel getModel() {
        // Returns null before any model is stored.
        return mModel;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return (ActivitySplashBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
    }
}
