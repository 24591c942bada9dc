/*
 * Abstract binding for the settings_switch_with_details layout. It holds the row's margin view,
 * primary and secondary texts and switch, together with the SettingsSwitchWithDetails item shown
 * in them. Static inflate and bind methods build the concrete binding from the layout, and setItem
 * is left to a subclass to implement.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.R;
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitchWithDetails;

public abstract class SettingsSwitchWithDetailsBinding extends ViewDataBinding {

    /**
     * A plain View rather than a text or switch, kept so the binding can reach it like the other
     * fields.
     */
    @NonNull
    public final View marginView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final Switch switchActivation;
    /**
     * Protected so the subclass's setItem can store the item, which getItem then returns.
     */
    @Bindable
    protected SettingsSwitchWithDetails mItem;

    /**
     * The four views are passed in by the subclass after it maps the layout; _localFieldCount is
     * the number of observable slots it will use.
     */
    protected SettingsSwitchWithDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View marginView
        , TextView primaryText
        , TextView secondaryText
        , Switch switchActivation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marginView = marginView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.switchActivation = switchActivation;
    }

    public SettingsSwitchWithDetails getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable SettingsSwitchWithDetails Item);

    @NonNull
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit component overload that the other inflate forms end in;
        // R.layout.settings_switch_with_details selects the layout to inflate.
        return ViewDataBinding.<SettingsSwitchWithDetailsBinding>inflateInternal(inflater, R.layout.settings_switch_with_details, root, attachToRoot, component);
    }
    @NonNull
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchWithDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned view is not attached to any view group.
        return ViewDataBinding.<SettingsSwitchWithDetailsBinding>inflateInternal(inflater, R.layout.settings_switch_with_details, null, false, component);
    }
    /**
     * Wraps a view that was already inflated, using the default component.
     */
    public static SettingsSwitchWithDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsSwitchWithDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from settings_switch_with_details.
        return (SettingsSwitchWithDetailsBinding)bind(component, view, R.layout.settings_switch_with_details);
    }
}
