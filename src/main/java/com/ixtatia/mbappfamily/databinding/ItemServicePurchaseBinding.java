/*
 * Gives typed access to the item_service_purchase layout through inflate and bind factories. No
 * child views are exposed, so the root is the only handle. Each factory passes this layout id and
 * the library's default component to the data binding library, which creates the matching concrete
 * subclass.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_service_purchase: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemServicePurchaseBinding extends PlainViewDataBinding {
    protected ItemServicePurchaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ItemServicePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemServicePurchaseBinding>inflateInternal(inflater, R.layout.item_service_purchase, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not applied until it is added
     * to a container.
     */
    @NonNull
    public static ItemServicePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicePurchaseBinding bind(@NonNull View view) {
        return (ItemServicePurchaseBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_service_purchase);
    }
}
