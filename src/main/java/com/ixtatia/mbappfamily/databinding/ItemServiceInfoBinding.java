/*
 * Supplies the typed binding for the item_service_info layout and exposes a hint text view and a
 * name text view, the same fields as the item_service binding minus its switch. The factories
 * inflate or bind through the data binding library with the default component. The concrete
 * subclass passes the two views to the protected constructor, hint first and then name, and both
 * are kept in final fields.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_service_info: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemServiceInfoBinding extends PlainViewDataBinding {
    @NonNull
    public final android.widget.TextView tvServiceHint;

    @NonNull
    public final android.widget.TextView tvServiceName;

    /**
     * Hint comes before name both here and in the subclass call, so changing the order on only one
     * side would swap the two fields.
     */
    protected ItemServiceInfoBinding(Object bindingComponent, View root, android.widget.TextView tvServiceHint, android.widget.TextView tvServiceName) {
        super(bindingComponent, root);
        this.tvServiceHint = tvServiceHint;
        this.tvServiceName = tvServiceName;
    }

    @NonNull
    public static ItemServiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemServiceInfoBinding>inflateInternal(inflater, R.layout.item_service_info, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceInfoBinding bind(@NonNull View view) {
        return (ItemServiceInfoBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_service_info);
    }
}
