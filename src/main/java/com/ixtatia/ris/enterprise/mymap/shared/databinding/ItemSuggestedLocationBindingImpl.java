/*
 * Concrete binding for item_suggested_location that shows a PlacesViewItem and forwards clicks on
 * the row to it. On each rebind, executeBindings reads the item's four LiveData values and
 * registers an observer on each in slots 0 to 3. It then writes the values to the three text views
 * and to the highlight's visibility. A change in any of those LiveData reaches onFieldChange,
 * which marks the binding dirty and, by returning true, has ViewDataBinding schedule another
 * rebind.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

/**
 * Binds item_suggested_location: each observed value is re-read on every rebind.
 */
public class ItemSuggestedLocationBindingImpl extends ItemSuggestedLocationBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemSuggestedLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five tagged views: the root at index 0 and the four public views at 1 to 4, in the order the
    // super constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemSuggestedLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[4]
      );
    this.placeName.setTag(null);
    this.placeAddress.setTag(null);
    this.additionalInfo.setTag(null);
    this.highlight.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Reads mItem at click time, so a click reaches whichever item is bound then, and does nothing
    // while no item is set.
    this.mboundView0.setOnClickListener(view -> {
      if (mItem != null) mItem.onClickItem();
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem item) {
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
    synchronized(this) {
      // Cleared before the values are read, so a change that arrives during this pass sets the
      // flag again and causes one more rebind.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> placeNameData = mItem != null ? mItem.getPlaceName() : null;
    // Moves observation in slot 0 to the new LiveData, or drops it when null, so a replaced item
    // stops driving these views.
    updateLiveDataRegistration(0, placeNameData);
    Object placeNameValue = placeNameData != null ? placeNameData.getValue() : null;
    androidx.lifecycle.LiveData<?> placeAddressData = mItem != null ? mItem.getPlaceAddress() : null;
    updateLiveDataRegistration(1, placeAddressData);
    Object placeAddressValue = placeAddressData != null ? placeAddressData.getValue() : null;
    androidx.lifecycle.LiveData<?> additionalInfoData = mItem != null ? mItem.getAdditionalInfo() : null;
    updateLiveDataRegistration(2, additionalInfoData);
    Object additionalInfoValue = additionalInfoData != null ? additionalInfoData.getValue() : null;
    androidx.lifecycle.LiveData<?> highlightData = mItem != null ? mItem.getHighlight() : null;
    updateLiveDataRegistration(3, highlightData);
    Object highlightValue = highlightData != null ? highlightData.getValue() : null;
    // A value that is not a CharSequence, such as a number, shows as empty text rather than as its
    // toString form.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, placeNameValue instanceof CharSequence ? (CharSequence) placeNameValue : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeAddress, placeAddressValue instanceof CharSequence ? (CharSequence) placeAddressValue : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfo, additionalInfoValue instanceof CharSequence ? (CharSequence) additionalInfoValue : null);
    // Only a value equal to Boolean.TRUE shows the highlight. False, null, a missing item or a
    // value of another type all give GONE, which also takes the view out of layout.
    this.highlight.setVisibility(Boolean.TRUE.equals(highlightValue) ? View.VISIBLE : View.GONE);
  }
}
