/*
 * Gives a screen typed access to the single title text view of the item_soe_title layout, and
 * obtains the binding by inflating that layout or from a view already inflated from it.
 * ItemSoeTitleBindingImpl supplies the view to the protected constructor, and PlainViewDataBinding
 * handles the layout variable.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_soe_title: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSoeTitleBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSoeTitle;

    protected ItemSoeTitleBinding(Object bindingComponent, View root, android.widget.TextView tvSoeTitle) {
        super(bindingComponent, root);
        this.tvSoeTitle = tvSoeTitle;
    }

    @NonNull
    public static ItemSoeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // When attachToParent is true, the inflated root is added to root and the binding is still
        // returned for that inflated root.
        return androidx.databinding.ViewDataBinding.<ItemSoeTitleBinding>inflateInternal(inflater, R.layout.item_soe_title, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSoeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoeTitleBinding bind(@NonNull View view) {
        return (ItemSoeTitleBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_soe_title);
    }
}
