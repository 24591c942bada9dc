/*
 * Holds four optional strings, active, value, level and unit, as a mutable value object whose
 * equality and hash cover all four fields.
 */
package com.ixtatia.companion.bluetooth.models;

public class GpxdActivity {
    private String active;
    private String level;
    private String unit;
    private String value;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (GpxdActivity.class != obj.getClass()) {
            return false;
        }
        GpxdActivity gpxdActivity = (GpxdActivity) obj;
        if (this.active == null) {
            if (gpxdActivity.active != null) {
                return false;
            }
        } else if (!this.active.equals(gpxdActivity.active)) {
            return false;
        }
        if (this.value == null) {
            if (gpxdActivity.value != null) {
                return false;
            }
        } else if (!this.value.equals(gpxdActivity.value)) {
            return false;
        }
        if (this.level == null) {
            if (gpxdActivity.level != null) {
                return false;
            }
        } else if (!this.level.equals(gpxdActivity.level)) {
            return false;
        }
        if (this.unit == null) {
            if (gpxdActivity.unit != null) {
                return false;
            }
        } else if (!this.unit.equals(gpxdActivity.unit)) {
            return false;
        }
        return true;
    }

    public String getActive() {
        return this.active;
    }

    public String getLevel() {
        return this.level;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields in the same order as equals with multiplier 31, null counting as 0;
        // all-null gives (0+31)*31*31*31 = 923521.
        return (((((((this.active == null ? 0 : this.active.hashCode()) + 31) * 31) + (this.value == null ? 0 : this.value.hashCode())) * 31) + (this.level == null ? 0 : this.level.hashCode())) * 31) + (this.unit != null ? this.unit.hashCode() : 0);
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public GpxdActivity() {
    }

    /**
     * Arguments come as active, value, level, unit, which differs from the field declaration
     * order; since all four are Strings, swapped arguments compile and land in the wrong fields.
     */
    public GpxdActivity(String active, String value, String level, String unit) {
        this.active = active;
        this.value = value;
        this.level = level;
        this.unit = unit;
    }
}
