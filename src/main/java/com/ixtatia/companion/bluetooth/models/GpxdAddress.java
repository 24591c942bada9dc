/*
 * Mutable holder for nine optional address strings, from ISO code and country down to house number
 * and ZIP, compared and hashed by value. Instances are filled either through the nine-argument
 * constructor or field by field through the setters after the empty constructor. Any field may
 * stay null, and equals and hashCode treat null as a value of its own.
 */
package com.ixtatia.companion.bluetooth.models;

public class GpxdAddress {
    private String city;
    private String cityCenter;
    private String country;
    private String houseNo;
    private String iso;
    private String state;
    private String street;
    private String street2;
    private String zip;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (GpxdAddress.class != obj.getClass()) {
            return false;
        }
        GpxdAddress gpxdAddress = (GpxdAddress) obj;
        if (this.iso == null) {
            if (gpxdAddress.iso != null) {
                return false;
            }
        } else if (!this.iso.equals(gpxdAddress.iso)) {
            return false;
        }
        if (this.country == null) {
            if (gpxdAddress.country != null) {
                return false;
            }
        } else if (!this.country.equals(gpxdAddress.country)) {
            return false;
        }
        if (this.state == null) {
            if (gpxdAddress.state != null) {
                return false;
            }
        } else if (!this.state.equals(gpxdAddress.state)) {
            return false;
        }
        if (this.city == null) {
            if (gpxdAddress.city != null) {
                return false;
            }
        } else if (!this.city.equals(gpxdAddress.city)) {
            return false;
        }
        if (this.cityCenter == null) {
            if (gpxdAddress.cityCenter != null) {
                return false;
            }
        } else if (!this.cityCenter.equals(gpxdAddress.cityCenter)) {
            return false;
        }
        if (this.street == null) {
            if (gpxdAddress.street != null) {
                return false;
            }
        } else if (!this.street.equals(gpxdAddress.street)) {
            return false;
        }
        if (this.street2 == null) {
            if (gpxdAddress.street2 != null) {
                return false;
            }
        } else if (!this.street2.equals(gpxdAddress.street2)) {
            return false;
        }
        if (this.houseNo == null) {
            if (gpxdAddress.houseNo != null) {
                return false;
            }
        } else if (!this.houseNo.equals(gpxdAddress.houseNo)) {
            return false;
        }
        if (this.zip == null) {
            if (gpxdAddress.zip != null) {
                return false;
            }
        } else if (!this.zip.equals(gpxdAddress.zip)) {
            return false;
        }
        return true;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityCenter() {
        return this.cityCenter;
    }

    public String getCountry() {
        return this.country;
    }

    public String getHouseNo() {
        return this.houseNo;
    }

    public String getIso() {
        return this.iso;
    }

    public String getState() {
        return this.state;
    }

    public String getStreet() {
        return this.street;
    }

    public String getStreet2() {
        return this.street2;
    }

    public String getZip() {
        return this.zip;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same nine fields in the same order as equals, null counting as 0, multiplying
        // by 31 between fields; int arithmetic wraps on overflow, which keeps the result
        // consistent with equals. Because each field's position changes its weight, swapping two
        // values, e.g. city and state, usually changes the hash.
        return (((((((((((((((((this.iso == null ? 0 : this.iso.hashCode()) + 31) * 31) + (this.country == null ? 0 : this.country.hashCode())) * 31) + (this.state == null ? 0 : this.state.hashCode())) * 31) + (this.city == null ? 0 : this.city.hashCode())) * 31) + (this.cityCenter == null ? 0 : this.cityCenter.hashCode())) * 31) + (this.street == null ? 0 : this.street.hashCode())) * 31) + (this.street2 == null ? 0 : this.street2.hashCode())) * 31) + (this.houseNo == null ? 0 : this.houseNo.hashCode())) * 31) + (this.zip != null ? this.zip.hashCode() : 0);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCenter(String cityCenter) {
        this.cityCenter = cityCenter;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Leaves every field null; callers set the parts they have through the setters.
     */
    public GpxdAddress() {
    }

    /**
     * Parameters run iso, country, state, city, cityCenter, street, street2, houseNo, zip, the
     * same order equals and hashCode use; all nine are Strings, so a misordered call still
     * compiles and silently stores values in the wrong fields.
     */
    public GpxdAddress(String iso, String country, String state, String city, String cityCenter, String street, String street2, String houseNo, String zip) {
        this.iso = iso;
        this.country = country;
        this.state = state;
        this.city = city;
        this.cityCenter = cityCenter;
        this.street = street;
        this.street2 = street2;
        this.houseNo = houseNo;
        this.zip = zip;
    }
}
