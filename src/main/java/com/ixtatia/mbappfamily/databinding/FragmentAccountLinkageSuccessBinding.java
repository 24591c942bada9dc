/*
 * Gives typed access to the fragment_account_linkage_success layout. The static factories either
 * inflate that layout or attach to a view already inflated from it, and both hand back the
 * instance the data binding runtime builds for this layout id. The class declares no view fields,
 * so it adds nothing beyond the base class and the factories.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/fragment_account_linkage_success: its views with ids; the screen sets its model as the layout variable. */
public abstract class FragmentAccountLinkageSuccessBinding extends PlainViewDataBinding {
    /**
     * Protected, so instances come from the runtime-built subclass that the factories return. The
     * component is typed Object here and passed up unchanged.
     */
    protected FragmentAccountLinkageSuccessBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static FragmentAccountLinkageSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the app's default binding component. With attachToParent true the new view is added
        // to root; otherwise root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentAccountLinkageSuccessBinding>inflateInternal(inflater, R.layout.fragment_account_linkage_success, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountLinkageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root stays detached until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountLinkageSuccessBinding bind(@NonNull View view) {
        // The view must have been inflated from this layout, because the cast assumes the runtime
        // returns this binding's type for that layout id.
        return (FragmentAccountLinkageSuccessBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_linkage_success);
    }
}
