/*
 * Binds layout/activity_agreements. The layout has no views with ids, so this binding offers only
 * static inflate and bind methods backed by the data binding library's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_agreements: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityAgreementsBinding extends PlainViewDataBinding {
    protected ActivityAgreementsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates into root and attaches the result only when attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityAgreementsBinding>inflateInternal(inflater, R.layout.activity_agreements, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves attaching the root view to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementsBinding bind(@NonNull View view) {
        // Casts the binding found for view. The view must be the root of an activity_agreements
        // layout.
        return (ActivityAgreementsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_agreements);
    }
}
