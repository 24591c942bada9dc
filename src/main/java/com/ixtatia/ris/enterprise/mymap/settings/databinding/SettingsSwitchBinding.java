/*
 * Abstract binding for the settings_switch layout that holds the row's title text, its switch and
 * the SettingsSwitch item shown in them. Its static inflate and bind methods create the concrete
 * binding, and setItem is left to the subclass that tracks changes.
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
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

    /**
     * The view fields are fixed at construction; the subclass writes model values into them.
     */
    @NonNull
    public final TextView settingsItemTitle;
    @NonNull
    public final Switch switchActivation;
    @Bindable
    protected SettingsSwitch mItem;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView settingsItemTitle
        , Switch switchActivation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsItemTitle = settingsItemTitle;
        this.switchActivation = switchActivation;
    }

    public SettingsSwitch getItem() {
        return mItem;
    }
    public abstract void setItem(@Nullable SettingsSwitch Item);

    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsSwitchBinding>inflateInternal(inflater, R.layout.settings_switch, root, attachToRoot, component);
    }
    @NonNull
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsSwitchBinding>inflateInternal(inflater, R.layout.settings_switch, null, false, component);
    }
    /**
     * Wraps a view that was already inflated; the cast expects the view to come from
     * settings_switch.
     */
    public static SettingsSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsSwitchBinding)bind(component, view, R.layout.settings_switch);
    }
}
