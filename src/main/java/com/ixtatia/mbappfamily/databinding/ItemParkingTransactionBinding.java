/*
 * Abstract binding for layout item_parking_transaction that exposes three TextViews with ids;
 * ItemParkingTransactionBindingImpl finds them and passes them to the constructor, and the static
 * methods inflate or bind the layout through the default binding component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_parking_transaction: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemParkingTransactionBinding extends PlainViewDataBinding {
    /**
     * Each of the three fields is final and set once from the subclass's mapped slots 1 to 3.
     */
    @NonNull
    public final android.widget.TextView tvParkingAmount;

    @NonNull
    public final android.widget.TextView tvParkingDate;

    @NonNull
    public final android.widget.TextView tvParkingLocation;

    /**
     * All three parameters share the type TextView, so the compiler cannot catch a swap; the
     * subclass must pass them in this amount, date, location order.
     */
    protected ItemParkingTransactionBinding(Object bindingComponent, View root, android.widget.TextView tvParkingAmount, android.widget.TextView tvParkingDate, android.widget.TextView tvParkingLocation) {
        super(bindingComponent, root);
        this.tvParkingAmount = tvParkingAmount;
        this.tvParkingDate = tvParkingDate;
        this.tvParkingLocation = tvParkingLocation;
    }

    @NonNull
    public static ItemParkingTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemParkingTransactionBinding>inflateInternal(inflater, R.layout.item_parking_transaction, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParkingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParkingTransactionBinding bind(@NonNull View view) {
        return (ItemParkingTransactionBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_parking_transaction);
    }
}
