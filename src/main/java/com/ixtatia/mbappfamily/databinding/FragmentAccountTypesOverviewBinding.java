/*
 * Gives typed access to the fragment_account_types_overview layout. The static factories either
 * inflate that layout or attach to a view already inflated from it, and both return the instance
 * the data binding runtime builds for this layout id. No view fields are declared, so the class
 * adds nothing beyond the base class and the factories.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_account_types_overview: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentAccountTypesOverviewBinding extends PlainViewDataBinding {
    /**
     * Protected, so instances come from the runtime-built subclass. The component is typed Object
     * here and passed up as is.
     */
    protected FragmentAccountTypesOverviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentAccountTypesOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default binding component. With attachToParent true the view is added to root;
        // otherwise root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentAccountTypesOverviewBinding>inflateInternal(inflater, R.layout.fragment_account_types_overview, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountTypesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountTypesOverviewBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from this layout, so the runtime
        // returns this type.
        return (FragmentAccountTypesOverviewBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_types_overview);
    }
}
