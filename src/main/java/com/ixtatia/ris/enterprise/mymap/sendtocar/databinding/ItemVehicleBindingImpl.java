/*
 * Concrete binding for one vehicle row. It shows a VehicleItem's model and license plate, its
 * disabled state and reason, and its selection mark, and it forwards row clicks to the item.
 * Observation slot 0 tracks the item itself (bit 0x1) and slot 1 tracks its isVehicleSelected
 * ObservableBoolean (bit 0x2); invalidateAll adds 0x4. executeBindings copies and clears these
 * bits, then recomputes text, colour, enabled state and visibility for whichever parts are dirty.
 * Bits 0x8 to 0x40 are set only on the local copy during a pass, to record which branch of a
 * condition was taken.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public class ItemVehicleBindingImpl extends ItemVehicleBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is located by id; the root and all four children are found through tags in the
    // layout.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.view.View.OnClickListener mCallback4;  // VehicleItem.onClick

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The five slots are: 0 the root ConstraintLayout, 1 the model name, 2 the selection icon, 3
    // the error icon and 4 the reason text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for the item and 1 for its isVehicleSelected flag.
    super(bindingComponent, root, 2
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.ivError.setTag(null);
    this.ivIsSelected.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvModelName.setTag(null);
    this.tvNotSupportedReason.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside both the 0x5 and 0x7 masks, so a full invalidate redraws every view and
        // also sets the click listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem Item) {
    // Registers the item in slot 0 before storing it, so a later whole-object change on the item
    // reaches onChangeItem and sets 0x1.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem) object, fieldId);
      case 1 :
        // Slot 1 is the item's isVehicleSelected flag, registered during executeBindings.
        return onChangeItemIsVehicleSelected((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem Item, int fieldId) {
    // Reacts only to BR._all. Notifications for a single property id are ignored, so only
    // whole-object updates redraw the row's text and state.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemIsVehicleSelected(androidx.databinding.ObservableBoolean ItemIsVehicleSelected, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemIsDisabled1 = false;
    com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem item = mItem;
    java.lang.String itemLicensePlate = null;
    java.lang.String itemDisabledReason = null;
    int tvModelNameAndroidColorMbBlackTvModelNameAndroidColorRisGrey3 = 0;
    boolean TextUtilsIsEmptyItemLicensePlate = false;
    boolean textUtilsIsEmptyItemLicensePlateNot = false;
    boolean itemIsVehicleSelectedGet = false;
    java.lang.String itemModel = null;
    androidx.databinding.ObservableBoolean itemIsVehicleSelected = null;
    java.lang.String javaLangStringFormatItemModelCombinedLicensePlateTextBuilderItemLicensePlateJavaLangObjectEmpty = null;
    java.lang.String combinedLicensePlateTextBuilder = null;
    boolean combinedLicensePlateTextBuilder1 = false;

    if ((dirtyFlags & 0x7L) != 0) {


            // Runs when the item changed or on a full invalidate. With a null item the fields stay
            // at their defaults, and itemIsDisabled1 stays false.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.licensePlate
                    itemLicensePlate = item.getLicensePlate();
                    // read item.disabledReason
                    itemDisabledReason = item.getDisabledReason();
                    // read item.disabled
                    itemIsDisabled1 = item.isDisabled();
                    // read item.model
                    itemModel = item.getModel();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemIsDisabled1) {
                            // These bits record only which branch of the disabled condition was
                            // taken, and only in the local copy.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read TextUtils.isEmpty(item.licensePlate)
                    TextUtilsIsEmptyItemLicensePlate = android.text.TextUtils.isEmpty(itemLicensePlate);
                // Grey3 when the item is disabled, black otherwise. The colour is resolved through
                // tvModelName's context.
                if (itemIsDisabled1) {
                    // read @color/ris_grey3
                    tvModelNameAndroidColorMbBlackTvModelNameAndroidColorRisGrey3 = getColorFromResource(tvModelName, R.color.ris_grey3);
                }
                else {
                    // read @color/mb_black
                    tvModelNameAndroidColorMbBlackTvModelNameAndroidColorRisGrey3 = getColorFromResource(tvModelName, R.color.mb_black);
                }
                // read !item.disabled
                combinedLicensePlateTextBuilder1 = !itemIsDisabled1;
                // read !TextUtils.isEmpty(item.licensePlate)
                textUtilsIsEmptyItemLicensePlateNot = !TextUtilsIsEmptyItemLicensePlate;


                if ((dirtyFlags & 0x5L) != 0) {
                    // 0x40 means a plate is present. That bit alone gates building the bracketed
                    // plate text below.
                    if (textUtilsIsEmptyItemLicensePlateNot) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
                // Reached for any of the 0x7 bits, including 0x2 alone, so a selection change
                // re-reads only the flag while the 0x5 work above is skipped.
                if (item != null) {
                    // read item.isVehicleSelected
                    itemIsVehicleSelected = item.isVehicleSelected();
                }
                // Moves slot 1 to the current item's flag. With a null item the slot is cleared,
                // so the old item's flag no longer drives this row.
                updateRegistration(1, itemIsVehicleSelected);


                if (itemIsVehicleSelected != null) {
                    // read item.isVehicleSelected.get()
                    itemIsVehicleSelectedGet = itemIsVehicleSelected.get();
                }
    }
    if ((dirtyFlags & 0x40L) != 0) {


            // read (" (" + item.licensePlate) + ")"
            combinedLicensePlateTextBuilder = (" (" + itemLicensePlate) + ")";
    }

    if ((dirtyFlags & 0x5L) != 0) {

            // read String.format("%s%s", item.model, licensePlate present ? combined text : "")
            javaLangStringFormatItemModelCombinedLicensePlateTextBuilderItemLicensePlateJavaLangObjectEmpty = java.lang.String.format("%s%s", itemModel, textUtilsIsEmptyItemLicensePlateNot ? combinedLicensePlateTextBuilder : "");
    }

    if ((dirtyFlags & 0x5L) != 0) {

        // The error icon and the reason text take their visibility from the same disabled flag, so
        // they show and hide together. The row and the name are enabled only when the item is not
        // disabled, and a disabled row does not deliver its clicks to mCallback4.
        this.ivError.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsDisabled1));
        this.mboundView0.setEnabled(combinedLicensePlateTextBuilder1);
        this.tvModelName.setTextColor(tvModelNameAndroidColorMbBlackTvModelNameAndroidColorRisGrey3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModelName, javaLangStringFormatItemModelCombinedLicensePlateTextBuilderItemLicensePlateJavaLangObjectEmpty);
        this.tvModelName.setEnabled(combinedLicensePlateTextBuilder1);
        this.tvNotSupportedReason.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsDisabled1));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotSupportedReason, itemDisabledReason);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Set only on a full invalidate, because the callback reads mItem when the click happens.
        this.mboundView0.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Follows the last value read from isVehicleSelected; with no item or no flag this is
        // false.
        this.ivIsSelected.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsVehicleSelectedGet));
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // item != null
    itemJavaLangObjectNull = (item) != (null);
    // Clicks made before an item is set do nothing.
    if (itemJavaLangObjectNull) {




        // item.onClick()
        item.onClick();
    }
  }

}
