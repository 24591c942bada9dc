/*
 * Keeps the views of a garage screen in step with a GarageViewModel, using a 14-bit dirty mask
 * described in the flag mapping at the end. setModel, invalidateAll and LiveData change
 * notifications only set bits in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears the mask under the object lock, reads just the model fields whose bits are set,
 * re-registers their LiveData observers and pushes the values into the views. Two listener objects
 * made in the constructor carry delete-vehicle clicks and snap-position changes back to whatever
 * model is current, and drop the event when there is none.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView;

/**
 * Implements both callback listener interfaces so the two listener objects built in the
 * constructor can forward into the _internalCallback methods below, tagged with source ids 2
 * (delete) and 1 (snap).
 */
public class FragmentGarageBindingImpl extends FragmentGarageBinding implements com.ixtatia.mbappfamily.generated.callback.GarageDeleteVehicleListener.Listener, com.ixtatia.mbappfamily.generated.callback.OnSnapChangedListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can still hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pairing-title view lands at slot 11, which is why bindings[11] is cast to
        // MBHeadline4SerifTextView below.
        sViewsWithIds.put(R.id.view_pairing_information_assign_instruction_overview_title, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 9 view, held here rather than in the superclass; it receives the model as listener plus
     * the QR and VIN visibility flags in executeBindings.
     */
    @NonNull
    private final com.ixtatia.mbappfamily.views.AssignmentOverviewView mboundView9;
    /**
     * Forwards delete clicks from viewDeleteVehicle to _internalCallbackOnDeleteVehicle; set once
     * in the constructor and attached only in the 0x2000 pass.
     */
    @Nullable
    private final com.ixtatia.mbappfamily.views.GarageDeleteVehicleView.GarageDeleteVehicleListener mCallback79;
    /**
     * Passed with the snap helper to the RecyclerView binding so snap changes reach
     * _internalCallbackOnSnapPositionChanged.
     */
    @Nullable
    private final com.ixtatia.mbappfamily.utils.OnSnapChangedListener mCallback78;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000
     * before any pass runs; all reads and writes go through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root view and collects the views into a 12-slot
     * array indexed as in the private constructor.
     */
    public FragmentGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8, 10 and 11 become superclass fields; slots 0 and 9 are cast and kept by
        // this class instead.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (MBLoadingSpinner) bindings[10]
            , (RecyclerView) bindings[2]
            , (com.ixtatia.mbappfamily.views.GarageDeleteVehicleView) bindings[5]
            , (com.ixtatia.mbappfamily.views.GarageItemIndicatorView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout) bindings[8]
            , (MBHeadline4SerifTextView) bindings[11]
            , (com.ixtatia.mbappfamily.views.GaragePreferredDealerView) bindings[7]
            , (com.ixtatia.mbappfamily.views.GaragePreferredDealerView) bindings[6]
            , (com.ixtatia.mbappfamily.views.GarageVehicleInformationView) bindings[4]
            );
        // Clearing each tag removes the marker that let mapBindings find the view, so the view's
        // tag is free for other use.
        this.groupVehicleActions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (com.ixtatia.mbappfamily.views.AssignmentOverviewView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressLoading.setTag(null);
        this.recyclerVehicles.setTag(null);
        this.viewDeleteVehicle.setTag(null);
        this.viewIndicators.setTag(null);
        this.viewPairingInformation.setTag(null);
        this.viewPreferredDealerSales.setTag(null);
        this.viewPreferredDealerService.setTag(null);
        this.viewVehicleInformation.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback79 = new com.ixtatia.mbappfamily.generated.callback.GarageDeleteVehicleListener(this, 2);
        // The ids 1 and 2 given to the two listeners are what come back as sourceId in the
        // callback methods.
        mCallback78 = new com.ixtatia.mbappfamily.generated.callback.OnSnapChangedListener(this, 1);
        // Must run last: it sets only flag 0x2000, which matches every block in executeBindings,
        // so the first pass sets constants and reads whatever model is present (none yet gives
        // null, false or 0 everywhere).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 13 alone; every mask in executeBindings includes 0x2000, so this forces all
                // fields and constants to be reapplied.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from setModel, invalidateAll or a LiveData change
            // not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other id returns false and leaves state alone, and a value of
     * the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleselection.GarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting flag 12 (0x1000) makes the next pass re-read every field of the new model, because
     * every field mask includes 0x1000, and re-registers each LiveData slot against the new
     * model's objects.
     */
    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleselection.GarageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that the model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
     * slot n sets dirty bit 1<<n, for example slot 6 (vehicles) sets 0x40. Returning true asks the
     * library for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelVinAssignmentAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelUserManagementVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelAutomaticSyncVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelCurrentGarageVehicle((androidx.lifecycle.MutableLiveData<com.ixtatia.mbappfamily.vehicleselection.GarageVehicle>) object, fieldId);
            case 5 :
                return onChangeModelActiveIndicator((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelVehicles((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.vehicleselection.BaseVehicleGarageItem>) object, fieldId);
            case 7 :
                return onChangeModelIndicators((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeModelQrAssignmentAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeModelPairingInformationVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelScrollPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelVehicleInformationVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVinAssignmentAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelVinAssignmentAvailable, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id is ignored and returns false so
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserManagementVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelUserManagementVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which the 0x3004 mask in executeBindings maps to the loading spinner's
     * visibility.
     */
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutomaticSyncVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelAutomaticSyncVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentGarageVehicle(androidx.lifecycle.MutableLiveData<com.ixtatia.mbappfamily.vehicleselection.GarageVehicle> ModelCurrentGarageVehicle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelActiveIndicator(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelActiveIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40; on the next pass the list object, not its contents, is handed to
     * setItems.
     */
    private boolean onChangeModelVehicles(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.vehicleselection.BaseVehicleGarageItem> ModelVehicles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIndicators(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ModelIndicators, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQrAssignmentAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelQrAssignmentAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPairingInformationVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPairingInformationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which leads to a smooth scroll of the vehicle list on the next pass.
     */
    private boolean onChangeModelScrollPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelScrollPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehicleInformationVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelVehicleInformationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only blocks whose mask meets the snapshot run, so a change to one LiveData touches only its
     * own views. A setModel or invalidateAll reruns everything.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the mask in one locked step means a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIndicatorsGetValue = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelUserManagementVisible = null;
        androidx.lifecycle.MutableLiveData<com.ixtatia.mbappfamily.vehicleselection.GarageVehicle> ModelCurrentGarageVehicle = null;
        java.lang.Boolean ModelQrAssignmentAvailableGetValue = null;
        // The model is read once so every field in this pass comes from the same model even if
        // setModel runs meanwhile.
        com.ixtatia.mbappfamily.vehicleselection.GarageViewModel model = mModel;
        int modelScrollPosition = 0;
        java.lang.Boolean ModelVinAssignmentAvailableGetValue = null;
        java.lang.Integer ModelIndicatorsGetValue = null;
        int modelScrollPositionGetValue = 0;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.vehicleselection.BaseVehicleGarageItem> ModelVehicles = null;
        androidx.recyclerview.widget.PagerSnapHelper modelSnapHelper = null;
        java.lang.Integer ModelActiveIndicatorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelVinAssignmentAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelActiveIndicator = null;
        java.lang.Boolean ModelPairingInformationVisibleGetValue = null;
        java.lang.Boolean ModelLoadingGetValue = null;
        java.lang.Boolean ModelUserManagementVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelQrAssignmentAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPairingInformationVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelScrollPosition = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelVehicleInformationVisible = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> ModelIndicators = null;
        boolean ModelQrAssignmentAvailableGetValue1 = false;
        java.lang.Boolean ModelAutomaticSyncVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelAutomaticSyncVisible = null;
        java.lang.Boolean ModelVehicleInformationVisibleGetValue = null;
        com.ixtatia.mbappfamily.vehicleselection.GarageVehicle ModelCurrentGarageVehicleGetValue = null;
        com.ixtatia.mbappfamily.vehicleselection.GarageVehicle modelCurrentGarageVehicle = null;
        boolean ModelVinAssignmentAvailableGetValue1 = false;
        boolean ModelUserManagementVisibleGetValue1 = false;
        java.lang.Integer ModelScrollPositionGetValue = null;
        boolean convertBooleanToVisibleModelVehicleInformationVisibleGetValue = false;
        boolean ModelLoadingGetValue1 = false;
        boolean ModelAutomaticSyncVisibleGetValue1 = false;
        boolean convertBooleanToVisibleModelPairingInformationVisibleGetValue = false;

        // 0x3fff covers flags 0 through 13, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 is the field's own bit 0x1 plus 0x1000 (model) and 0x2000 (invalidate); every
            // field block follows this pattern with its own bit.
            if ((dirtyFlags & 0x3001L) != 0) {
                    // read model.vinAssignmentAvailable
                    ModelVinAssignmentAvailable = (model != null) ? model.getVinAssignmentAvailable() : null;
                    // Registering slot 0 routes later changes of this LiveData to onFieldChange
                    // case 0; with no model the slot is given null.
                    updateLiveDataRegistration(0, ModelVinAssignmentAvailable);


                    if (ModelVinAssignmentAvailable != null) {
                        // read model.vinAssignmentAvailable.getValue()
                        ModelVinAssignmentAvailableGetValue = ModelVinAssignmentAvailable.getValue();
                    }


                    // read safeUnbox(model.vinAssignmentAvailable.getValue())
                    ModelVinAssignmentAvailableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelVinAssignmentAvailableGetValue);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    // read model.userManagementVisible
                    ModelUserManagementVisible = (model != null) ? model.getUserManagementVisible() : null;
                    updateLiveDataRegistration(1, ModelUserManagementVisible);


                    if (ModelUserManagementVisible != null) {
                        // read model.userManagementVisible.getValue()
                        ModelUserManagementVisibleGetValue = ModelUserManagementVisible.getValue();
                    }


                    // read safeUnbox(model.userManagementVisible.getValue())
                    ModelUserManagementVisibleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelUserManagementVisibleGetValue);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    // read model.loading
                    ModelLoading = (model != null) ? model.getLoading() : null;
                    updateLiveDataRegistration(2, ModelLoading);


                    if (ModelLoading != null) {
                        // read model.loading.getValue()
                        ModelLoadingGetValue = ModelLoading.getValue();
                    }


                    // read safeUnbox(model.loading.getValue())
                    ModelLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelLoadingGetValue);
            }
            // The snap helper is a plain getter with no LiveData slot, so it is only re-read when
            // the model is replaced or all is invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {


                    // read model.snapHelper
                    modelSnapHelper = (model != null) ? model.getSnapHelper() : null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    // read model.automaticSyncVisible
                    ModelAutomaticSyncVisible = (model != null) ? model.getAutomaticSyncVisible() : null;
                    updateLiveDataRegistration(3, ModelAutomaticSyncVisible);


                    if (ModelAutomaticSyncVisible != null) {
                        // read model.automaticSyncVisible.getValue()
                        ModelAutomaticSyncVisibleGetValue = ModelAutomaticSyncVisible.getValue();
                    }


                    // read safeUnbox(model.automaticSyncVisible.getValue())
                    ModelAutomaticSyncVisibleGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelAutomaticSyncVisibleGetValue);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // read model.currentGarageVehicle
                    ModelCurrentGarageVehicle = (model != null) ? model.getCurrentGarageVehicle() : null;
                    updateLiveDataRegistration(4, ModelCurrentGarageVehicle);


                    if (ModelCurrentGarageVehicle != null) {
                        // read model.currentGarageVehicle.getValue()
                        ModelCurrentGarageVehicleGetValue = ModelCurrentGarageVehicle.getValue();
                    }
                    // The vehicle is passed on unboxed and may be null, which all four receiving
                    // views must accept.
                    modelCurrentGarageVehicle = ModelCurrentGarageVehicleGetValue;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    // read model.activeIndicator
                    ModelActiveIndicator = (model != null) ? model.getActiveIndicator() : null;
                    updateLiveDataRegistration(5, ModelActiveIndicator);


                    if (ModelActiveIndicator != null) {
                        // read model.activeIndicator.getValue()
                        ModelActiveIndicatorGetValue = ModelActiveIndicator.getValue();
                    }


                    // read safeUnbox(model.activeIndicator.getValue())
                    modelScrollPosition = androidx.databinding.ViewDataBinding.safeUnbox(ModelActiveIndicatorGetValue);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    // read model.vehicles
                    ModelVehicles = (model != null) ? model.getVehicles() : null;
                    updateLiveDataRegistration(6, ModelVehicles);


                    // The value read here is discarded; setItems at the bottom receives the
                    // MutableLiveArrayList object itself, null when there is no model.
                    if (ModelVehicles != null) {
                        // read model.vehicles.getValue()
                        ModelVehicles.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read model.indicators
                    ModelIndicators = (model != null) ? model.getIndicators() : null;
                    updateLiveDataRegistration(7, ModelIndicators);


                    if (ModelIndicators != null) {
                        // read model.indicators.getValue()
                        ModelIndicatorsGetValue = ModelIndicators.getValue();
                    }


                    // read safeUnbox(model.indicators.getValue())
                    modelIndicatorsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelIndicatorsGetValue);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // read model.qrAssignmentAvailable
                    ModelQrAssignmentAvailable = (model != null) ? model.getQrAssignmentAvailable() : null;
                    updateLiveDataRegistration(8, ModelQrAssignmentAvailable);


                    if (ModelQrAssignmentAvailable != null) {
                        // read model.qrAssignmentAvailable.getValue()
                        ModelQrAssignmentAvailableGetValue = ModelQrAssignmentAvailable.getValue();
                    }


                    // read safeUnbox(model.qrAssignmentAvailable.getValue())
                    ModelQrAssignmentAvailableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ModelQrAssignmentAvailableGetValue);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read model.pairingInformationVisible
                    ModelPairingInformationVisible = (model != null) ? model.getPairingInformationVisible() : null;
                    updateLiveDataRegistration(9, ModelPairingInformationVisible);


                    if (ModelPairingInformationVisible != null) {
                        // read model.pairingInformationVisible.getValue()
                        ModelPairingInformationVisibleGetValue = ModelPairingInformationVisible.getValue();
                    }


                    // read safeUnbox(model.pairingInformationVisible.getValue())
                    convertBooleanToVisibleModelPairingInformationVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelPairingInformationVisibleGetValue);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    // read model.scrollPosition
                    ModelScrollPosition = (model != null) ? model.getScrollPosition() : null;
                    updateLiveDataRegistration(10, ModelScrollPosition);


                    if (ModelScrollPosition != null) {
                        // read model.scrollPosition.getValue()
                        ModelScrollPositionGetValue = ModelScrollPosition.getValue();
                    }


                    // read safeUnbox(model.scrollPosition.getValue())
                    modelScrollPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelScrollPositionGetValue);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    // read model.vehicleInformationVisible
                    ModelVehicleInformationVisible = (model != null) ? model.getVehicleInformationVisible() : null;
                    updateLiveDataRegistration(11, ModelVehicleInformationVisible);


                    if (ModelVehicleInformationVisible != null) {
                        // read model.vehicleInformationVisible.getValue()
                        ModelVehicleInformationVisibleGetValue = ModelVehicleInformationVisible.getValue();
                    }


                    // read safeUnbox(model.vehicleInformationVisible.getValue())
                    convertBooleanToVisibleModelVehicleInformationVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelVehicleInformationVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // groupVehicleActions follows vehicleInformationVisible; convertBooleanToVisibility
            // turns the boolean into a View visibility value.
            this.groupVehicleActions.setVisibility(BindingConversionsKt.convertBooleanToVisibility(convertBooleanToVisibleModelVehicleInformationVisibleGetValue));
        }
        // Runs only when the model is replaced or all is invalidated: the model itself is the
        // listener for several views, and the snap helper is attached together with mCallback78 so
        // snaps reach the model.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.mboundView9.setListener(model);
            com.ixtatia.mbappfamily.utils.bindings.RecyclerViewBindingsKt.setSnapHelper(this.recyclerVehicles, modelSnapHelper, mCallback78);
            this.viewPreferredDealerSales.setDealerListener(model);
            this.viewPreferredDealerService.setDealerListener(model);
            this.viewVehicleInformation.setVehicleInformationListener(model);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // The QR and VIN visibility of the assignment overview are updated separately, each on
            // its own bit.
            this.mboundView9.setQrVisible(ModelQrAssignmentAvailableGetValue1);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.mboundView9.setVinVisible(ModelVinAssignmentAvailableGetValue1);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.progressLoading.setVisibility(BindingConversionsKt.convertBooleanToVisibility(ModelLoadingGetValue1));
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Replaces the adapter items with the list object; with a null model the list is null.
            com.ixtatia.mbuikit.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerVehicles, ModelVehicles);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // Smooth-scrolls the vehicle list whenever scrollPosition changes; this is separate
            // from the indicator, which follows activeIndicator.
            com.ixtatia.mbappfamily.utils.bindings.RecyclerViewBindingsKt.setSmoothScrollPosition(this.recyclerVehicles, modelScrollPositionGetValue);
        }
        // The same current vehicle, possibly null, goes to all four detail views so they always
        // show one vehicle.
        if ((dirtyFlags & 0x3010L) != 0) {
            this.viewDeleteVehicle.setGarageVehicle(modelCurrentGarageVehicle);
            this.viewPreferredDealerSales.setGarageVehicle(modelCurrentGarageVehicle);
            this.viewPreferredDealerService.setGarageVehicle(modelCurrentGarageVehicle);
            this.viewVehicleInformation.setGarageVehicle(modelCurrentGarageVehicle);
        }
        // Constants applied only on an invalidateAll pass: the delete listener and the two dealer
        // roles are never reset by model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.viewDeleteVehicle.setListener(mCallback79);
            // These defaults do not survive the pass: 0x3020 and 0x3080 include 0x2000, so the
            // blocks below overwrite them; with no model the indicator ends as active 0 of 0
            // instead of 2 of 5.
            this.viewIndicators.setActiveIndicator(2);
            this.viewIndicators.setIndicators(5);
            this.viewPreferredDealerSales.setDealerType(com.ixtatia.mbcarkit.business.model.vehicle.DealerRole.SALES);
            this.viewPreferredDealerService.setDealerType(com.ixtatia.mbcarkit.business.model.vehicle.DealerRole.SERVICE);
        }
        // Must stay after the constant block so model values win over the defaults 2 and 5 on the
        // same pass.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.viewIndicators.setActiveIndicator(modelScrollPosition);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.viewIndicators.setIndicators(modelIndicatorsGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // The pairing-information view's visibility follows pairingInformationVisible, false
            // when unset.
            this.viewPairingInformation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(convertBooleanToVisibleModelPairingInformationVisibleGetValue));
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Both flags fall back to false when the model or its value is null.
            this.viewVehicleInformation.setUserManagementVisible(ModelUserManagementVisibleGetValue1);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.viewVehicleInformation.setAutomaticSyncVisible(ModelAutomaticSyncVisibleGetValue1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnDeleteVehicle(int sourceId, com.ixtatia.mbappfamily.vehicleselection.GarageVehicle callbackArg_0) {
        // model
        com.ixtatia.mbappfamily.vehicleselection.GarageViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is read once into a local so the null check and the call use the same reference;
        // with no model the click is dropped.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // Only the click is forwarded; the GarageVehicle argument and sourceId are not passed
            // to the model.
            model.onDeleteVehicleClicked();
        }
    }
    @Override
    public final void _internalCallbackOnSnapPositionChanged(int sourceId, int callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.vehicleselection.GarageViewModel model = mModel;



        // Same single read of mModel as above; a snap change with no model set is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // The new snap position from the RecyclerView is passed straight to the model, which
            // may in turn update activeIndicator or scrollPosition and trigger another pass.
            model.onSnapPositionChanged(callbackArg_0);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model.vinAssignmentAvailable
        flag 1 (0x2L): model.userManagementVisible
        flag 2 (0x4L): model.loading
        flag 3 (0x8L): model.automaticSyncVisible
        flag 4 (0x10L): model.currentGarageVehicle
        flag 5 (0x20L): model.activeIndicator
        flag 6 (0x40L): model.vehicles
        flag 7 (0x80L): model.indicators
        flag 8 (0x100L): model.qrAssignmentAvailable
        flag 9 (0x200L): model.pairingInformationVisible
        flag 10 (0x400L): model.scrollPosition
        flag 11 (0x800L): model.vehicleInformationVisible
        flag 12 (0x1000L): model
        flag 13 (0x2000L): null
    flag mapping end*/
}
