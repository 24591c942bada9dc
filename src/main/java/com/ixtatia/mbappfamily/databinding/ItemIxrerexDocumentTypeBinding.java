/*
 * Abstract binding for layout item_ixrerex_document_type with no view fields; its static factories
 * either inflate the layout or wrap a view already inflated from it, and both routes produce
 * ItemIxrerexDocumentTypeBindingImpl through the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_ixrerex_document_type: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemIxrerexDocumentTypeBinding extends PlainViewDataBinding {
    protected ItemIxrerexDocumentTypeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Inflates item_ixrerex_document_type; root supplies layout params and, when attachToParent is
     * true, also receives the new view.
     */
    @NonNull
    public static ItemIxrerexDocumentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemIxrerexDocumentTypeBinding>inflateInternal(inflater, R.layout.item_ixrerex_document_type, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIxrerexDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIxrerexDocumentTypeBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (ItemIxrerexDocumentTypeBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_ixrerex_document_type);
    }
}
