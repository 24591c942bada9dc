/*
 * Exposes one FrameLayout of the activity_search_merchant layout, merchantContainer, which the
 * constructor sets once. The binding is created with inflate or bind through the default
 * component. What goes inside the container is up to the code using the binding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/activity_search_merchant: its views with ids; the screen sets its model as the layout variable. */
public abstract class ActivitySearchMerchantBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout merchantContainer;

    /**
     * Called by a subclass with the container it found in the inflated tree.
     */
    protected ActivitySearchMerchantBinding(Object bindingComponent, View root, android.widget.FrameLayout merchantContainer) {
        super(bindingComponent, root);
        this.merchantContainer = merchantContainer;
    }

    @NonNull
    public static ActivitySearchMerchantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ActivitySearchMerchantBinding>inflateInternal(inflater, R.layout.activity_search_merchant, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, which the caller must attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchMerchantBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout.
        return (ActivitySearchMerchantBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_merchant);
    }
}
