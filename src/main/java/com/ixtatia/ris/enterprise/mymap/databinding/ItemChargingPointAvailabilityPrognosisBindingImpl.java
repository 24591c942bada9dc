/*
 * Binds an AvailabilityPrognosis to a row of seven day check boxes, a bar chart with a no-data
 * text, and two texts for the highlighted hour. setItem and the change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads the item's
 * LiveData fields, re-registers observers on them and updates only the views whose bits are set.
 * Clicks on the day boxes go through _internalCallbackOnClick, which writes the chosen Weekday
 * into the item; the item's selected-day LiveData then drives the check states on the next pass.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis;
import com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.rallerio.mmcharge.common.Weekday;

public class ItemChargingPointAvailabilityPrognosisBindingImpl extends ItemChargingPointAvailabilityPrognosisBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the info bubble is looked up by id. It lands in slot 13 of the 14-slot array from
        // mapBindings, and the constructor casts it to View and passes it on without binding
        // anything to it.
        sViewsWithIds.put(R.id.view_info_bubble, 13);
    }
    /**
     * Each bit marks one source: 0x1 the item, 0x2 the busy-level text, 0x4 the hour text, 0x8 the
     * selected day, 0x10 the chart data and 0x20 a full refresh. Bits from 0x100 up are only added
     * to the local copy inside executeBindings. Starting at -1 marks everything as pending until
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback47;

    public ItemChargingPointAvailabilityPrognosisBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointAvailabilityPrognosisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (BarChart) bindings[9]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            );
        this.chartPopularTimes.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.layoutPrognosisChart.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtHighlightedHour.setTag(null);
        this.txtHighlightedHourInfo.setTag(null);
        this.txtNoDataAvailable.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on. Ids 1 to 7
        // stand for Monday to Sunday and are attached to day1 to day7 in executeBindings.
        mCallback45 = new OnClickListener(this, 2);
        mCallback49 = new OnClickListener(this, 6);
        mCallback48 = new OnClickListener(this, 5);
        mCallback50 = new OnClickListener(this, 7);
        mCallback46 = new OnClickListener(this, 3);
        mCallback44 = new OnClickListener(this, 1);
        mCallback47 = new OnClickListener(this, 4);
        // This leaves only the 0x20 bit set, so the first executeBindings refreshes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this bit alone recomputes all
                // views. Overwriting the earlier bits loses nothing, because the full refresh
                // covers them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a lone 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other variable id returns false, so the caller can tell it
        // was not handled.
        if (BR.item == variableId) {
            setItem((AvailabilityPrognosis) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(AvailabilityPrognosis Item) {
        // Registering the item in slot 0 routes its own change notices to onChangeItem. The nested
        // LiveData fields are registered later in executeBindings, because they can only be read
        // once an item is set.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in the masks of all four item-derived groups, so a new item makes the texts,
            // the day boxes and the chart all reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 comes from setItem and 1 to 4 from the
        // updateLiveDataRegistration calls in executeBindings. An unknown slot returns false and
        // requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AvailabilityPrognosis) object, fieldId);
            case 1 :
                return onChangeItemSelectedHourBusyLevelFormatted((NonNullableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeItemSelectedHourFormatted((NonNullableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeItemSelectedDay((NonNullableLiveData<Weekday>) object, fieldId);
            case 4 :
                return onChangeItemChartData((MutableLiveData<BarData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(AvailabilityPrognosis Item, int fieldId) {
        // Only a whole-object notice (BR._all) marks the item dirty. A change reported for any
        // single property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedHourBusyLevelFormatted(NonNullableLiveData<String> ItemSelectedHourBusyLevelFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedHourFormatted(NonNullableLiveData<String> ItemSelectedHourFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedDay(NonNullableLiveData<Weekday> ItemSelectedDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChartData(MutableLiveData<BarData> ItemChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being set adds fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvailabilityPrognosis item = mItem;
        BarData itemChartDataValue = null;
        String itemSelectedHourBusyLevelFormattedValue = null;
        String itemSelectedHourFormattedValue = null;
        boolean itemSelectedDayMonday = false;
        boolean itemSelectedDayTuesday = false;
        boolean itemSelectedDayWednesday = false;
        boolean itemSelectedDayThursday = false;
        boolean itemSelectedDayFriday = false;
        boolean itemSelectedDaySaturday = false;
        boolean itemSelectedDaySunday = false;
        MutableLiveData<BarData> itemChartData = null;
        boolean itemChartDataNotNull = false;
        boolean itemChartDataIsNull = false;

        // 0x3f covers the six bits that can arrive from outside. Each inner mask combines one
        // LiveData bit with the item bit 0x1 and the full-refresh bit 0x20; for example, 0x23 is
        // 0x20, 0x2 and 0x1.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                NonNullableLiveData<String> itemSelectedHourBusyLevelFormatted = null;
                if (item != null) {
                    itemSelectedHourBusyLevelFormatted = item.getSelectedHourBusyLevelFormatted();
                }
                // Re-registering slot 1 on every pass keeps it pointed at the current item's
                // LiveData, even when that is null. Its changes come back as onFieldChange case 1.
                updateLiveDataRegistration(1, itemSelectedHourBusyLevelFormatted);
                if (itemSelectedHourBusyLevelFormatted != null) {
                    itemSelectedHourBusyLevelFormattedValue = itemSelectedHourBusyLevelFormatted.getValue();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                NonNullableLiveData<String> itemSelectedHourFormatted = null;
                if (item != null) {
                    itemSelectedHourFormatted = item.getSelectedHourFormatted();
                }
                updateLiveDataRegistration(2, itemSelectedHourFormatted);
                if (itemSelectedHourFormatted != null) {
                    itemSelectedHourFormattedValue = itemSelectedHourFormatted.getValue();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                NonNullableLiveData<Weekday> itemSelectedDay = null;
                if (item != null) {
                    itemSelectedDay = item.getSelectedDay();
                }
                updateLiveDataRegistration(3, itemSelectedDay);
                Weekday itemSelectedDayValue = null;
                if (itemSelectedDay != null) {
                    itemSelectedDayValue = itemSelectedDay.getValue();
                }
                // With a null item or a null value every comparison is false, so all seven boxes
                // are unchecked. Otherwise at most one of the seven is true.
                itemSelectedDayTuesday = itemSelectedDayValue == Weekday.Tuesday;
                itemSelectedDaySaturday = itemSelectedDayValue == Weekday.Saturday;
                itemSelectedDayWednesday = itemSelectedDayValue == Weekday.Wednesday;
                itemSelectedDayMonday = itemSelectedDayValue == Weekday.Monday;
                itemSelectedDayThursday = itemSelectedDayValue == Weekday.Thursday;
                itemSelectedDayFriday = itemSelectedDayValue == Weekday.Friday;
                itemSelectedDaySunday = itemSelectedDayValue == Weekday.Sunday;
            }
            // The chart holder is kept in an outer variable because the adapter call below needs
            // the LiveData itself, not just its value.
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    itemChartData = item.getChartData();
                }
                updateLiveDataRegistration(4, itemChartData);
                if (itemChartData != null) {
                    itemChartDataValue = itemChartData.getValue();
                }
                itemChartDataNotNull = itemChartDataValue != null;
                itemChartDataIsNull = itemChartDataValue == null;
                // 0x200/0x100 and 0x800/0x400 decide which entry count check is needed below
                if (itemChartDataNotNull) {
                        // A non-null value sets 0x200 and 0x400 together, so the entry count below
                        // is read. A null value sets 0x100 and 0x800 instead, and the count is
                        // skipped.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if (itemChartDataIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        boolean itemChartDataEntryCountGreaterThan0 = false;
        boolean itemChartDataEntryCountEquals0 = false;
        // 0x600 can only be set in this pass when the chart value was non-null.
        if ((dirtyFlags & 0x600L) != 0) {
            int itemChartDataEntryCount = 0;
            if (itemChartDataValue != null) {
                itemChartDataEntryCount = itemChartDataValue.getEntryCount();
            }
            // Each flag needs both its bit and the count. For example, with 24 entries
            // greaterThan0 is true and equals0 is false; with 0 entries it is the other way round.
            itemChartDataEntryCountGreaterThan0 = (dirtyFlags & 0x200L) != 0 && itemChartDataEntryCount > 0;
            itemChartDataEntryCountEquals0 = (dirtyFlags & 0x400L) != 0 && itemChartDataEntryCount == 0;
        }
        int layoutPrognosisChartVisibility = 0;
        boolean txtNoDataAvailableVisible = false;
        if ((dirtyFlags & 0x31L) != 0) {
            // With 24 entries, showChart is true, the chart layout is VISIBLE and the no-data text
            // is hidden. With 0 entries or a null value, showChart is false, the layout is GONE
            // and the no-data text is shown.
            boolean showChart = itemChartDataNotNull ? itemChartDataEntryCountGreaterThan0 : false;
            txtNoDataAvailableVisible = itemChartDataIsNull ? true : itemChartDataEntryCountEquals0;
            dirtyFlags |= showChart ? 0x80L : 0x40L;
            layoutPrognosisChartVisibility = showChart ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // ChargingBinding receives the LiveData holder, not the unwrapped BarData, and the
            // holder is null when no item is set.
            ChargingBinding.setChartData(this.chartPopularTimes, itemChartData);
            this.layoutPrognosisChart.setVisibility(layoutPrognosisChartVisibility);
            this.txtNoDataAvailable.setVisibility(BindingConversionsKt.convertBooleanToVisibility(txtNoDataAvailableVisible));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // day1 to day7 follow Monday to Sunday, the same order as the click ids 1 to 7.
            CompoundButtonBindingAdapter.setChecked(this.day1, itemSelectedDayMonday);
            CompoundButtonBindingAdapter.setChecked(this.day2, itemSelectedDayTuesday);
            CompoundButtonBindingAdapter.setChecked(this.day3, itemSelectedDayWednesday);
            CompoundButtonBindingAdapter.setChecked(this.day4, itemSelectedDayThursday);
            CompoundButtonBindingAdapter.setChecked(this.day5, itemSelectedDayFriday);
            CompoundButtonBindingAdapter.setChecked(this.day6, itemSelectedDaySaturday);
            CompoundButtonBindingAdapter.setChecked(this.day7, itemSelectedDaySunday);
        }
        // Listeners are attached only on a full refresh, since they read mItem at click time and
        // need no rebinding when the item changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.day1.setOnClickListener(mCallback44);
            this.day2.setOnClickListener(mCallback45);
            this.day3.setOnClickListener(mCallback46);
            this.day4.setOnClickListener(mCallback47);
            this.day5.setOnClickListener(mCallback48);
            this.day6.setOnClickListener(mCallback49);
            this.day7.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null item, LiveData or value passes null text to the adapter.
            TextViewBindingAdapter.setText(this.txtHighlightedHour, itemSelectedHourFormattedValue);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.txtHighlightedHourInfo, itemSelectedHourBusyLevelFormattedValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                AvailabilityPrognosis item = mItem;
                if (item != null) {
                    item.setSelectedDay(Weekday.Monday);
                }
                break;
            }
            case 2: {
                AvailabilityPrognosis item = mItem;
                if (item != null) {
                    item.setSelectedDay(Weekday.Tuesday);
                }
                break;
            }
            case 3: {
                AvailabilityPrognosis item = mItem;
                if (item != null) {
                    item.setSelectedDay(Weekday.Wednesday);
                }
                break;
            }
            case 4: {
                AvailabilityPrognosis item = mItem;
                if (item != null) {
                    item.setSelectedDay(Weekday.Thursday);
                }
                break;
            }
            case 5: {
                AvailabilityPrognosis item = mItem;
                if (item != null) {
                    item.setSelectedDay(Weekday.Friday);
                }
                break;
            }
            case 6: {
                AvailabilityPrognosis item = mItem;
                if (item != null) {
                    item.setSelectedDay(Weekday.Saturday);
                }
                break;
            }
            case 7: {
                AvailabilityPrognosis item = mItem;
                if (item != null) {
                    item.setSelectedDay(Weekday.Sunday);
                }
                break;
            }
        }
    }
}
