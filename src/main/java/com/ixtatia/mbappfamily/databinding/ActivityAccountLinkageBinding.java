/*
 * Binds layout/activity_account_linkage. The static inflate and bind methods build the binding
 * through the data binding library's default component, and accountLinkageContainer gives direct
 * access to the container view.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_account_linkage: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityAccountLinkageBinding extends PlainViewDataBinding {
    /**
     * The FrameLayout with id account_linkage_container, assigned once in the constructor from the
     * mapped views.
     */
    @NonNull
    public final android.widget.FrameLayout accountLinkageContainer;

    protected ActivityAccountLinkageBinding(Object bindingComponent, View root, android.widget.FrameLayout accountLinkageContainer) {
        super(bindingComponent, root);
        this.accountLinkageContainer = accountLinkageContainer;
    }

    @NonNull
    public static ActivityAccountLinkageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // inflateInternal inflates the layout into root and attaches it only when attachToParent
        // is true.
        return androidx.databinding.ViewDataBinding.<ActivityAccountLinkageBinding>inflateInternal(inflater, R.layout.activity_account_linkage, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountLinkageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so adding the root view is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountLinkageBinding bind(@NonNull View view) {
        // The cast assumes that view is the root of an activity_account_linkage layout.
        return (ActivityAccountLinkageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_account_linkage);
    }
}
