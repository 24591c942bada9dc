/*
 * Abstract binding for layout item_profile_edit_text that declares no view fields; the two inflate
 * overloads and bind return ItemProfileEditTextBindingImpl, each passing the default binding
 * component from DataBindingUtil.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_profile_edit_text: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemProfileEditTextBinding extends PlainViewDataBinding {
    protected ItemProfileEditTextBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * With attachToParent true the view is added to root; with false, root only shapes its layout
     * params.
     */
    @NonNull
    public static ItemProfileEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemProfileEditTextBinding>inflateInternal(inflater, R.layout.item_profile_edit_text, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProfileEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view already inflated from item_profile_edit_text.
     */
    @NonNull
    public static ItemProfileEditTextBinding bind(@NonNull View view) {
        return (ItemProfileEditTextBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_edit_text);
    }
}
