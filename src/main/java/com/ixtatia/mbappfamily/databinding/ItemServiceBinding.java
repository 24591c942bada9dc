/*
 * Provides the typed binding for the item_service layout and exposes a SwitchCompat plus two text
 * views, one for the service hint and one for its name. The factories reach the data binding
 * library with the default component, and the library creates the concrete subclass. That subclass
 * finds the three views by id and passes them to the protected constructor in the order switch,
 * hint, name, and the constructor stores each in a final field.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_service: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemServiceBinding extends PlainViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchService;

    @NonNull
    public final android.widget.TextView tvServiceHint;

    @NonNull
    public final android.widget.TextView tvServiceName;

    /**
     * The argument order has to match the order in which the subclass passes the array entries;
     * otherwise the two TextView fields would be swapped.
     */
    protected ItemServiceBinding(Object bindingComponent, View root, androidx.appcompat.widget.SwitchCompat switchService, android.widget.TextView tvServiceHint, android.widget.TextView tvServiceName) {
        super(bindingComponent, root);
        this.switchService = switchService;
        this.tvServiceHint = tvServiceHint;
        this.tvServiceName = tvServiceName;
    }

    @NonNull
    public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemServiceBinding>inflateInternal(inflater, R.layout.item_service, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceBinding bind(@NonNull View view) {
        return (ItemServiceBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_service);
    }
}
