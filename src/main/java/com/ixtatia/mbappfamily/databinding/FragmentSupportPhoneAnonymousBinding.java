/*
 * Binding for fragment_support_phone_anonymous that exposes no id-bearing view fields, so the only
 * view a caller reaches is the root through getRoot(). The static methods inflate or bind the
 * layout through the data binding library, which builds the concrete subclass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_support_phone_anonymous: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentSupportPhoneAnonymousBinding extends PlainViewDataBinding {
    /**
     * Takes no view arguments because the binding stores no views of its own.
     */
    protected FragmentSupportPhoneAnonymousBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * With attachToParent false, root only supplies layout parameters and the caller attaches
     * getRoot().
     */
    @NonNull
    public static FragmentSupportPhoneAnonymousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<FragmentSupportPhoneAnonymousBinding>inflateInternal(inflater, R.layout.fragment_support_phone_anonymous, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupportPhoneAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from fragment_support_phone_anonymous, since the result is cast to this
     * type.
     */
    @NonNull
    public static FragmentSupportPhoneAnonymousBinding bind(@NonNull View view) {
        return (FragmentSupportPhoneAnonymousBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_support_phone_anonymous);
    }
}
