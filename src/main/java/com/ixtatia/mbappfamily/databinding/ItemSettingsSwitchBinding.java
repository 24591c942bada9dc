/*
 * Gives a screen typed access to the switch and title views of the settings switch row, and
 * obtains the binding either by inflating the layout or from a view that is already inflated.
 * ItemSettingsSwitchBindingImpl fills the fields once, through the protected constructor, with the
 * views it located by id. Variable handling and rebinding come from PlainViewDataBinding.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

/** Binding of layout/item_settings_switch: its views with ids; the screen sets its model as the layout variable. */
public abstract class ItemSettingsSwitchBinding extends PlainViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSettings;

    @NonNull
    public final android.widget.TextView tvSettingsTitle;

    protected ItemSettingsSwitchBinding(Object bindingComponent, View root, androidx.appcompat.widget.SwitchCompat switchSettings, android.widget.TextView tvSettingsTitle) {
        super(bindingComponent, root);
        this.switchSettings = switchSettings;
        this.tvSettingsTitle = tvSettingsTitle;
    }

    @NonNull
    public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return androidx.databinding.ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_settings_switch, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's XML layout parameters are not applied until the
        // caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsSwitchBinding bind(@NonNull View view) {
        return (ItemSettingsSwitchBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.item_settings_switch);
    }
}
