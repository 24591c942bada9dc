/*
 * Implements the vehicle battery dialog's binding. It locates the layout's views, keeps one view
 * model and one observed list, and refreshes the chargeValue layout from that list. Views are
 * found through a table that maps view ids to slot indexes, plus binding tags for the root and
 * chargeValue, and they are passed to the parent constructor by slot. Three dirty bits record what
 * changed: the list, the view model, or everything. These bits are set by the list observer,
 * setViewModel and invalidateAll, and each of those steps leads to a rebind request.
 * executeBindings later takes and clears the bits under the lock, walks viewModel to
 * chargingCompat to datas, re-registers the observer on whatever list it finds, and pushes that
 * list's current value into chargeValue.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.R;

public class DialogVehiclebatteryBindingImpl extends DialogVehiclebatteryBinding {

    /**
     * No included layouts, so this stays null and mapBindings binds nothing through includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the root and chargeValue are found by their binding tags instead, so this table fills
        // slots 2 to 47.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.battery_view_layout, 3);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.layout_gray_background, 4);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.charging_programs_info_group, 5);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.eco_charging_text_view, 6);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.charging_programs_guideline, 7);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.divider_charging_programs_info, 8);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.textview_charging_program, 9);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.battery_image_view, 10);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.maxsoc_image_view, 11);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.charge_indicator_image_view, 12);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.maxsoc_indicator_image_view, 13);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.status_text_view, 14);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.soc_text_view, 15);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.electric_range_text_view, 16);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.eletric_range_icon, 17);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.maxsoc_text_view, 18);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.max_text_view, 19);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.max_range_text_view, 20);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.battery_icon, 21);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.end_of_charge_text_view, 22);
        sViewsWithIds.put(com.ixtatia.mbappfamily.R.id.clock_icon, 23);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.charge_value_barrier, 24);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.placeholder_below_chargingpowertext, 25);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.departure_time_card_view, 26);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.layout_departuretime, 27);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.departure_time_title_text_view, 28);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.clock_icon_departure_time, 29);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.departure_time_text_view, 30);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.battery_icon2, 31);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.depart_time_soc_text_view, 32);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.precond_icon, 33);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.precond_state_text_view, 34);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.charging_break_card_view, 35);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.layout_charging_break, 36);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.charging_break_title_text_view, 37);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.charging_break_start_label, 38);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.charging_break_start_value, 39);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.charging_break_end_label, 40);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.charging_break_end_value, 41);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.barrier_below_cards, 42);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.divider_above_chargingSettings, 43);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.additional_control_charging, 44);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.additional_control_precond, 45);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.animation_battery_charging, 46);
        sViewsWithIds.put(com.ixtatia.ris.mercedesme.kr.android.R.id.charging_info, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills a 48-slot array, indexes 0 to 47, with
     * views found by tag or through the id table. It then hands that array to the private
     * constructor.
     */
    public DialogVehiclebatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot number must match both the id table and the parent's parameter order, since the
     * casts trust that pairing. The 1 reserves a single observer slot, local field 0, which holds
     * the charging compat list.
     */
    private DialogVehiclebatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[44]
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[45]
            , (com.ixtatia.mycar.screen.shared.customview.LeafpageLottieAnimationView) bindings[46]
            , (androidx.constraintlayout.widget.Barrier) bindings[42]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // chargeValue and the root carried tags only so mapBindings could find them; clearing the
        // tags leaves them unset once the views are located.
        this.chargeValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this same object rather than building another.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so chargeValue is filled
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits, including the all-ones starting value,
                // because bit 0x4 alone already forces the whole chain to be re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do; the check takes the same
        // lock the writers use.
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
        // Variable id 17 is the only one handled, and it goes to setViewModel. Any other id leaves
        // state untouched and returns false, so the caller can tell the variable does not belong
        // to this layout.
        if (17 == variableId) {
            // A non-null variable of any other type fails this cast with a ClassCastException.
            setViewModel((com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel ViewModel) {
        // The model is stored before bit 0x2 is set, so a pass that sees the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers that id 17 changed, then asks for a rebind, which runs later
        // rather than inside this call.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the charging compat data list registered in executeBindings, is the only
        // observed source. Other ids return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChargingCompatDatas((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChargingCompatDatas(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<kotlin.Pair<java.lang.String, java.lang.String>> ViewModelChargingCompatDatas, int fieldId) {
        // The list's observer reports changes with fieldId 0. Setting bit 0x1 and returning true
        // lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a change that arrives during the rest
        // of this method sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<kotlin.Pair<java.lang.String, java.lang.String>> viewModelChargingCompatDatasValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<kotlin.Pair<java.lang.String, java.lang.String>> viewModelChargingCompatDatas = null;
        com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel viewModel = mViewModel;
        com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingCompat<kotlin.Pair<java.lang.String, java.lang.String>> viewModelChargingCompat = null;

        // Any of the three bits (mask 0x7) means the whole chain must be re-read. For example,
        // after only setViewModel the flags are 0x2, and 0x2 & 0x7 = 0x2 is nonzero, so this block
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each link of viewModel.chargingCompat.datas is null-checked, so a null anywhere
                // leaves the later values null instead of throwing.
                if (viewModel != null) {
                    // read viewModel.chargingCompat
                    viewModelChargingCompat = viewModel.getChargingCompat();
                }


                if (viewModelChargingCompat != null) {
                    // read viewModel.chargingCompat.datas
                    viewModelChargingCompatDatas = viewModelChargingCompat.getDatas();
                }
                // This runs even when the list is null. It moves the slot-0 observer onto the
                // current list, or removes it when there is none, so a list no longer reachable
                // from the model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelChargingCompatDatas);


                if (viewModelChargingCompatDatas != null) {
                    // read viewModel.chargingCompat.datas.getValue()
                    viewModelChargingCompatDatasValue = viewModelChargingCompatDatas.getValue();
                }
        }
        // Uses the same mask as above, so setDatas is called on every pass that re-read the chain.
        // It receives null when any link or the list's value is missing.
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixtatia.mycar.screen.shared.binding.LinearLayoutBindingsKt.setDatas(this.chargeValue, viewModelChargingCompatDatasValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chargingCompat.datas
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
