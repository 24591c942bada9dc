/*
 * Abstract binding for layout item_profile_field_check_box_settable that exposes its CheckBox with
 * an id as a public field; the subclass finds the CheckBox and passes it to the constructor, and
 * the static methods inflate or bind the layout through the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_profile_field_check_box_settable: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemProfileFieldCheckBoxSettableBinding extends PlainViewDataBinding {
    /**
     * Final, set once from the view the subclass maps to slot 1.
     */
    @NonNull
    public final android.widget.CheckBox cbProfileField;

    protected ItemProfileFieldCheckBoxSettableBinding(Object bindingComponent, View root, android.widget.CheckBox cbProfileField) {
        super(bindingComponent, root);
        this.cbProfileField = cbProfileField;
    }

    @NonNull
    public static ItemProfileFieldCheckBoxSettableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflates via inflateInternal; root is the optional parent, and attachToParent decides
        // whether the view joins it.
        return androidx.databinding.ViewDataBinding.<ItemProfileFieldCheckBoxSettableBinding>inflateInternal(inflater, R.layout.item_profile_field_check_box_settable, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProfileFieldCheckBoxSettableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileFieldCheckBoxSettableBinding bind(@NonNull View view) {
        return (ItemProfileFieldCheckBoxSettableBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_field_check_box_settable);
    }
}
