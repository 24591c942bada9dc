/*
 * Binds activity_new_version_agreements, exposing no child views. Its factories inflate the layout
 * or wrap an existing view of it, each using the library's default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_new_version_agreements: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityNewVersionAgreementsBinding extends PlainViewDataBinding {
    /**
     * Only the component and root are passed up; no view in this layout is mapped by id.
     */
    protected ActivityNewVersionAgreementsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates activity_new_version_agreements under the optional root and returns its
        // binding.
        return androidx.databinding.ViewDataBinding.<ActivityNewVersionAgreementsBinding>inflateInternal(inflater, R.layout.activity_new_version_agreements, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewVersionAgreementsBinding bind(@NonNull View view) {
        // Valid only for a view inflated from activity_new_version_agreements, as the cast
        // assumes.
        return (ActivityNewVersionAgreementsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_version_agreements);
    }
}
