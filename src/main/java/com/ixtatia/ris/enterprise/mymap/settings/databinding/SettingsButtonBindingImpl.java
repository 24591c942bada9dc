/*
 * Connects a settings_button view to a SettingsButton: a click on the button calls the item's
 * onClicked, and the item's title becomes the button text. setItem stores the item, announces
 * BR.item and requests a rebind; executeBindings then clears mDirty and sets the text. The click
 * lambda reads mItem when clicked, so it follows whichever item was set last.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.BR;

/**
 * Binds settings_button: each observed value is re-read on every rebind.
 */
public class SettingsButtonBindingImpl extends SettingsButtonBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.Button settingsButton;

  private boolean mDirty = true;

  public SettingsButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 the outer view and 1 the button. Both are kept in private fields because the
    // base binding is given no views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private SettingsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.settingsButton = (android.widget.Button) bindings[1];
    this.settingsButton.setTag(null);
    // With a null item at click time the click does nothing.
    this.settingsButton.setOnClickListener(view -> {
      if (mItem != null) mItem.onClicked();
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Casts the value to SettingsButton; any other id returns false.
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.ui.models.SettingsButton) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.models.SettingsButton item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared before the text is set, so a setItem call during binding requests a new pass.
    synchronized(this) {
      mDirty = false;
    }
    if (mItem != null) this.settingsButton.setText(mItem.getTitle());
  }
}
