/*
 * Binds a SettingsSlider model onto a settings row made up of a slider, its title and value texts,
 * min and max labels and five indicator views. Setting the item, or a change in one of its two
 * observable fields, sets a bit in mDirtyFlags. requestRebind later runs executeBindings, which
 * takes the flags, resets them to zero under the lock and re-reads only the model parts whose bits
 * are set. Bit 0x1 marks a new item, 0x2 the display value field, 0x4 the slider-state field and
 * 0x8 a full refresh from invalidateAll, so the masks 0xb, 0x9 and 0xd each select one group of
 * views.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtatia.ris.enterprise.mymap.settings.BR;
import com.ixtatia.ris.enterprise.mymap.settings.R;

@SuppressWarnings(value = "unchecked")
public class SettingsSliderBindingImpl extends SettingsSliderBinding {

    /**
     * Both tables stay null because this layout has no included layouts and no views that are
     * found by id alone, so mapBindings has no extra table to consult.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 11 slots, one per bound
        // view, with the root ConstraintLayout at index 0; the private constructor then picks the
        // views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: slot 0 for the item, slot 1 for its
        // sliderDisplayValue field and slot 2 for its sliderState field, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.ixtatia.mbuikit.widgets.sliders.MBSlider) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tags that marked each view for binding, now that the views are held in
        // fields.
        this.indicatorFifth.setTag(null);
        this.indicatorFirst.setTag(null);
        this.indicatorForth.setTag(null);
        this.indicatorSecond.setTag(null);
        this.indicatorThird.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsSlider.setTag(null);
        this.settingsSliderText.setTag(null);
        this.settingsSliderValue.setTag(null);
        this.txtMax.setTag(null);
        this.txtMin.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Queues the first full bind, so every view group is written once even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits instead of adding to them; that is
                // enough because every mask in executeBindings includes 0x8, so all views are
                // refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here; any other id returns false so the caller can tell
        // the binding ignored it.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider Item) {
        // Slot 0 now observes the new item, so notifications from this item reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone falls inside all three masks 0xb, 0x9 and 0xd, so a new item rebinds
            // every view and re-registers slots 1 and 2 for the new item's fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case matches one
        // registration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider) object, fieldId);
            case 1 :
                return onChangeItemSliderDisplayValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSliderState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider Item, int fieldId) {
        // Only a BR._all notification is acted on; a change notified for one named property
        // returns false and leaves the views unchanged until something else dirties the binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 1; bit 0x2 lies only inside mask 0xb, so a new display string rewrites
     * just the value text.
     */
    private boolean onChangeItemSliderDisplayValue(androidx.databinding.ObservableField<java.lang.String> ItemSliderDisplayValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached from slot 2; bit 0x4 lies only inside mask 0xd, so toggling sliderState recolours
     * the indicators and labels and enables or disables the slider and value text, without
     * touching max, progress or the titles.
     */
    private boolean onChangeItemSliderState(androidx.databinding.ObservableField<java.lang.Boolean> ItemSliderState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and then zeroing them under the lock means a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, 0 or false and keep those values when Item or a field is
        // null, so a missing model binds empty value and label text, a zero max and progress, a
        // visible third indicator and the disabled colours.
        java.lang.String ItemSliderDisplayValueGet = null;
        int indicatorFifthColor = 0;
        int indicatorFirstColor = 0;
        int indicatorForthColor = 0;
        int indicatorSecondColor = 0;
        int indicatorThirdColor = 0;
        int txtMinColor = 0;
        int txtMaxColor = 0;
        int indicatorThirdVisibility = 0;
        int ItemSliderMaxValue = 0;
        com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider Item = mItem;
        boolean ItemIsfourDivision = false;
        kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> ItemOnSliderRelease = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ItemSliderState = null;
        androidx.databinding.ObservableField<java.lang.String> ItemSliderDisplayValue = null;
        java.lang.Boolean ItemSliderStateGet = null;
        int ItemTitle = 0;
        java.lang.String ItemMaxDisplayValue = null;
        boolean ItemSliderStateEnabled = false;
        int ItemSliderValue = 0;
        java.lang.String ItemMinDisplayValue = null;
        // 0xf covers every bit the model uses, so this is true whenever any of 0x1, 0x2, 0x4 or
        // 0x8 is set.
        boolean dirtyFlagsAndL = (dirtyFlags & 0xfL) != 0;

        if (dirtyFlagsAndL) {

                // 0xb is 0x8 | 0x2 | 0x1, so the display value is re-read on a full refresh, on a
                // new item, or when that field changes.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (Item != null) {
                            // read Item.sliderDisplayValue
                            ItemSliderDisplayValue = Item.getSliderDisplayValue();
                        }
                        // Re-registering slot 1 on every pass ties the observer to the field of
                        // the current item; if the item or the field is null, the slot is given
                        // null.
                        updateRegistration(1, ItemSliderDisplayValue);


                        if (ItemSliderDisplayValue != null) {
                            // read Item.sliderDisplayValue.get()
                            ItemSliderDisplayValueGet = ItemSliderDisplayValue.get();
                        }
                }
                // 0x9 is 0x8 | 0x1, because maxValue, title, the release callback and the other
                // plain getters are not observable fields; they are re-read only when the item is
                // replaced or everything is invalidated.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (Item != null) {
                            // read Item.maxValue
                            ItemSliderMaxValue = Item.getMaxValue();
                            // read Item.onSliderRelease
                            ItemOnSliderRelease = Item.getOnSliderRelease();
                            // read Item.title
                            ItemTitle = Item.getTitle();
                            // read Item.isfourDivision
                            ItemIsfourDivision = Item.getIsfourDivision();
                            // read Item.sliderValue
                            ItemSliderValue = Item.getSliderValue();
                            // read Item.maxDisplayValue
                            ItemMaxDisplayValue = Item.getMaxDisplayValue();
                            // read Item.minDisplayValue
                            ItemMinDisplayValue = Item.getMinDisplayValue();
                        }
                        if ((dirtyFlags & 0x9L) != 0) {
                            if (ItemIsfourDivision) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read Item.isfourDivision ? View.GONE : View.VISIBLE
                        indicatorThirdVisibility = ((ItemIsfourDivision) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xd is 0x8 | 0x4 | 0x1, so the slider state is re-read on a new item, on a full
                // refresh, or when its sliderState field notifies. For example, if only bit 0x4 is
                // set, the 0xb and 0x9 blocks are skipped and only this one runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Item != null) {
                            // read Item.sliderState
                            ItemSliderState = Item.getSliderState();
                        }
                        // Slot 2 follows the current item's sliderState field in the same way that
                        // slot 1 follows sliderDisplayValue.
                        updateRegistration(2, ItemSliderState);


                        if (ItemSliderState != null) {
                            // read Item.sliderState.get()
                            ItemSliderStateGet = ItemSliderState.get();
                        }


                        // a missing slider state counts as disabled
                        ItemSliderStateEnabled = ViewDataBinding.safeUnbox(ItemSliderStateGet);
                        if ((dirtyFlags & 0xdL) != 0) {
                            if (ItemSliderStateEnabled) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                        }


                        // enabled slider: grey_light_66, otherwise grey_light
                        indicatorFifthColor = ((ItemSliderStateEnabled) ? (getColorFromResource(indicatorFifth, R.color.grey_light_66)) : (getColorFromResource(indicatorFifth, R.color.grey_light)));
                        // Each colour is resolved against its own view, so the resource lookup
                        // uses that view's context.
                        indicatorFirstColor = ((ItemSliderStateEnabled) ? (getColorFromResource(indicatorFirst, R.color.grey_light_66)) : (getColorFromResource(indicatorFirst, R.color.grey_light)));
                        indicatorForthColor = ((ItemSliderStateEnabled) ? (getColorFromResource(indicatorForth, R.color.grey_light_66)) : (getColorFromResource(indicatorForth, R.color.grey_light)));
                        indicatorThirdColor = ((ItemSliderStateEnabled) ? (getColorFromResource(indicatorThird, R.color.grey_light_66)) : (getColorFromResource(indicatorThird, R.color.grey_light)));
                        txtMinColor = ((ItemSliderStateEnabled) ? (getColorFromResource(txtMin, R.color.grey_light_66)) : (getColorFromResource(txtMin, R.color.grey_light)));
                        indicatorSecondColor = ((ItemSliderStateEnabled) ? (getColorFromResource(indicatorSecond, R.color.grey_light_66)) : (getColorFromResource(indicatorSecond, R.color.grey_light)));
                        txtMaxColor = ((ItemSliderStateEnabled) ? (getColorFromResource(txtMax, R.color.grey_light_66)) : (getColorFromResource(txtMax, R.color.grey_light)));
                }

        }

        // Views are written only under the same mask that computed their values; a pass triggered
        // by 0x2 alone leaves the colour locals at zero, but this block is skipped so those zeros
        // are never painted.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.indicatorFifth, Converters.convertColorToDrawable(indicatorFifthColor));
            ViewBindingAdapter.setBackground(this.indicatorFirst, Converters.convertColorToDrawable(indicatorFirstColor));
            ViewBindingAdapter.setBackground(this.indicatorForth, Converters.convertColorToDrawable(indicatorForthColor));
            ViewBindingAdapter.setBackground(this.indicatorSecond, Converters.convertColorToDrawable(indicatorSecondColor));
            ViewBindingAdapter.setBackground(this.indicatorThird, Converters.convertColorToDrawable(indicatorThirdColor));
            // The slider and the value text take the same flag, so they are enabled or disabled
            // together.
            com.ixtatia.ris.enterprise.mymap.utils.MBSlider.sliderEnable(this.settingsSlider, ItemSliderStateEnabled);
            this.settingsSliderValue.setEnabled(ItemSliderStateEnabled);
            this.txtMax.setTextColor(txtMaxColor);
            this.txtMin.setTextColor(txtMinColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A four-division slider hides the third indicator with GONE, so it takes no layout
            // space; otherwise the indicator is visible.
            this.indicatorThird.setVisibility(indicatorThirdVisibility);
            // setMax runs before setProgress so the progress is measured against the new maximum;
            // in the reverse order, a progress above the old max would be clamped to it.
            this.settingsSlider.setMax(ItemSliderMaxValue);
            SeekBarBindingAdapter.setProgress(this.settingsSlider, ItemSliderValue);
            // Hands the item's onSliderRelease callback to the slider helper; with no item, null
            // is passed.
            com.ixtatia.ris.enterprise.mymap.utils.MBSlider.enable(this.settingsSlider, ItemOnSliderRelease);
            this.settingsSliderText.setText(ItemTitle);
            TextViewBindingAdapter.setText(this.txtMax, ItemMaxDisplayValue);
            TextViewBindingAdapter.setText(this.txtMin, ItemMinDisplayValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // This text comes from the observable field, so it can change while the item stays the
            // same; null text clears the view.
            TextViewBindingAdapter.setText(this.settingsSliderValue, ItemSliderDisplayValueGet);
        }
    }

}
