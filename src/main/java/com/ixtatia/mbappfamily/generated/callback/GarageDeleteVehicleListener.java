package com.ixtatia.mbappfamily.generated.callback;

/**
 * Hands the GarageDeleteVehicleListener event to the binding with the source id given at construction, so that one
 * binding tells its event sources apart.
 */
public final class GarageDeleteVehicleListener implements com.ixtatia.mbappfamily.views.GarageDeleteVehicleView.GarageDeleteVehicleListener {
    final Listener mListener;
    final int mSourceId;
    public GarageDeleteVehicleListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onDeleteVehicle(com.ixtatia.mbappfamily.vehicleselection.GarageVehicle callbackArg_0) {
        mListener._internalCallbackOnDeleteVehicle(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnDeleteVehicle(int sourceId, com.ixtatia.mbappfamily.vehicleselection.GarageVehicle callbackArg_0);
    }
}
