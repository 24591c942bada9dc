/*
 * Shows a SettingsSwitchWithDetails as primary text, secondary text, a switch and a margin view,
 * and writes user toggles of the switch back to the item. executeBindings reads three
 * ObservableFields from the item: secondary text, enabled and checked. It registers them in slots
 * 0 to 2, so later changes reach onFieldChange and schedule another pass, and then copies every
 * value into the views. The mApplyingBindings flag is shared between executeBindings and the
 * switch listener so that only changes not caused by the binding reach the item.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.BR;

/**
 * Binds settings_switch_with_details: each observed value is re-read on every rebind.
 */
public class SettingsSwitchWithDetailsBindingImpl extends SettingsSwitchWithDetailsBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  /**
   * True only while executeBindings pushes the checked state into the switch. The checked-change
   * listener ignores events while it is set.
   */
  private boolean mApplyingBindings = false;

  public SettingsSwitchWithDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five tagged views: the root at index 0, then the margin view, primary text, secondary text
    // and switch at indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private SettingsSwitchWithDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local field slots match the three ObservableField registrations made in
    // executeBindings.
    super(bindingComponent, root, 3
      , (android.view.View) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.Switch) bindings[4]
      );
    this.marginView.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.switchActivation.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // On a user toggle, the item's checked field is updated before onSwitchSettingChanged is
    // called. The write also fires the registration on checked; the rebind it schedules sets the
    // switch to the same state, which leaves it unchanged.
    this.switchActivation.setOnCheckedChangeListener((button, isChecked) -> {
      if (mItem != null && !mApplyingBindings) {
        mItem.getChecked().set(isChecked);
        mItem.onSwitchSettingChanged(isChecked);
      }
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
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitchWithDetails) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitchWithDetails Item) {
    this.mItem = Item;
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
    synchronized(this) {
      mDirty = false;
    }
    // Registration runs on every pass. It moves the listener to whatever field the current item
    // returns, and with a null item it drops the old listener, so a replaced item no longer
    // triggers rebinds.
    androidx.databinding.ObservableField<String> secondText = mItem != null ? mItem.getSecondTextDisplay() : null;
    updateRegistration(0, secondText);
    androidx.databinding.ObservableField<Boolean> enabled = mItem != null ? mItem.getEnabled() : null;
    updateRegistration(1, enabled);
    androidx.databinding.ObservableField<Boolean> checked = mItem != null ? mItem.getChecked() : null;
    updateRegistration(2, checked);
    // Primary text and secondary text colour are written only when an item is present. Otherwise
    // they keep their previous values.
    if (mItem != null) {
      this.primaryText.setText(mItem.getFirstText());
      this.secondaryText.setTextColor(mItem.getSecondTextColor());
    }
    // With a null field or null value, the secondary text is set to null.
    this.secondaryText.setText(secondText != null ? secondText.get() : null);
    // safeUnbox turns a null field or value into false. For example, with no item the switch ends
    // up disabled, and the checked call below unchecks it.
    this.switchActivation.setEnabled(safeUnbox(enabled != null ? enabled.get() : null));
    // Changing the checked state fires the checked-change listener. Raising the flag first stops
    // that echo from being written back to the item and reported as a user change. The finally
    // block resets the flag even if the call throws; otherwise every later user toggle would be
    // ignored.
    mApplyingBindings = true;
    try {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchActivation, safeUnbox(checked != null ? checked.get() : null));
    } finally {
      mApplyingBindings = false;
    }
    // The bottomExtraSpace flag counts as false when there is no item, and the shared
    // boolean-to-visibility conversion turns it into the margin view's visibility.
    this.marginView.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(mItem != null && mItem.getBottomExtraSpace()));
  }
}
