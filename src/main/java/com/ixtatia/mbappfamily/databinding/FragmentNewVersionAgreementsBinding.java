/*
 * Gives fragment_new_version_agreements typed entry points. Both inflate forms and bind hand this
 * layout's resource id and the default component to the data-binding library and cast the result.
 * No view fields are declared, so views are reached through the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_new_version_agreements: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentNewVersionAgreementsBinding extends PlainViewDataBinding {
    protected FragmentNewVersionAgreementsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentNewVersionAgreementsBinding>inflateInternal(inflater, R.layout.fragment_new_version_agreements, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewVersionAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root stays detached and its XML layout params go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewVersionAgreementsBinding bind(@NonNull View view) {
        // Expects the root of a view inflated from fragment_new_version_agreements.
        return (FragmentNewVersionAgreementsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_version_agreements);
    }
}
