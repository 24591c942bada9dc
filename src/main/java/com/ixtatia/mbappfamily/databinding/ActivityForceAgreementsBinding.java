/*
 * Exposes the activity_force_agreements layout's container view as a typed field. It creates the
 * binding either by inflating that layout or by wrapping a view already inflated from it. All
 * three factories pass the library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_force_agreements: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityForceAgreementsBinding extends PlainViewDataBinding {
    /**
     * Set once in the constructor from the view whose id is force_agreements_container, and never
     * reassigned.
     */
    @NonNull
    public final android.widget.FrameLayout forceAgreementsContainer;

    protected ActivityForceAgreementsBinding(Object bindingComponent, View root, android.widget.FrameLayout forceAgreementsContainer) {
        super(bindingComponent, root);
        this.forceAgreementsContainer = forceAgreementsContainer;
    }

    @NonNull
    public static ActivityForceAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // inflateInternal inflates the layout under root and returns the binding for it, cast to
        // this type. It attaches only when attachToParent is true.
        return androidx.databinding.ViewDataBinding.<ActivityForceAgreementsBinding>inflateInternal(inflater, R.layout.activity_force_agreements, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForceAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root comes back detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForceAgreementsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout. The cast assumes the view came from
        // activity_force_agreements.
        return (ActivityForceAgreementsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_force_agreements);
    }
}
