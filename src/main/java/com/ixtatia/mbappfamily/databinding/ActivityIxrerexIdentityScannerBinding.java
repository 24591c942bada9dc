/*
 * Binds activity_ixrerex_identity_scanner without exposing any child views. Its three factories
 * either inflate the layout or wrap a view already inflated from it, all through the library's
 * default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_ixrerex_identity_scanner: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivityIxrerexIdentityScannerBinding extends PlainViewDataBinding {
    /**
     * Only the component and root are needed because no view in this layout is mapped by id.
     */
    protected ActivityIxrerexIdentityScannerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ActivityIxrerexIdentityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates the scanner layout and returns its binding. root may be null, in which case the
        // result is detached.
        return androidx.databinding.ViewDataBinding.<ActivityIxrerexIdentityScannerBinding>inflateInternal(inflater, R.layout.activity_ixrerex_identity_scanner, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIxrerexIdentityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIxrerexIdentityScannerBinding bind(@NonNull View view) {
        // Correct only for a view that is the root of activity_ixrerex_identity_scanner; the cast
        // relies on that.
        return (ActivityIxrerexIdentityScannerBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ixrerex_identity_scanner);
    }
}
