/*
 * Creates the typed binding for the item_profile_field_switch layout, either by inflating that
 * layout or by wrapping a view already inflated from it. Each factory passes the layout id and the
 * library's default component to the data binding library, which builds the concrete subclass. No
 * views are exposed as fields, so callers work through the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_profile_field_switch: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemProfileFieldSwitchBinding extends PlainViewDataBinding {
    protected ItemProfileFieldSwitchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemProfileFieldSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemProfileFieldSwitchBinding>inflateInternal(inflater, R.layout.item_profile_field_switch, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing no parent leaves the root's layout attributes unresolved until the view is added to
     * a container.
     */
    @NonNull
    public static ItemProfileFieldSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileFieldSwitchBinding bind(@NonNull View view) {
        return (ItemProfileFieldSwitchBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_profile_field_switch);
    }
}
