package com.ixtatia.mbcarkit.business.model.vehicle;

/** Whether a vehicle attribute can be used; callers read it as isValid() or as the property isValid. */
public interface VehicleAttributeValidity {
    boolean isValid();

    boolean isNoValue();
}
