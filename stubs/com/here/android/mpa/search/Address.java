// Stand-in for the HERE map SDK (not served by a registry): a postal address found by a search.
package com.here.android.mpa.search;

/**
 * Holds only some of the SDK's address fields, and each one starts as an empty string. District
 * and state have no setters in this stub, unlike the SDK, which has setDistrict and setState, so
 * here they always read empty.
 */
public class Address {
    private String city = "";
    private String countryCode = "";
    private String countryName = "";
    private String district = "";
    private String houseNumber = "";
    private String postalCode = "";
    private String street = "";
    private String state = "";
    private String text = "";

    public String getCity() { return city; }

    public Address setCity(String city) { this.city = city; return this; }

    public String getCountryCode() { return countryCode; }

    public Address setCountryCode(String countryCode) { this.countryCode = countryCode; return this; }

    public String getCountryName() { return countryName; }

    public Address setCountryName(String countryName) { this.countryName = countryName; return this; }

    public String getDistrict() { return district; }

    public String getHouseNumber() { return houseNumber; }

    public Address setHouseNumber(String houseNumber) { this.houseNumber = houseNumber; return this; }

    public String getPostalCode() { return postalCode; }

    public Address setPostalCode(String postalCode) { this.postalCode = postalCode; return this; }

    public String getStreet() { return street; }

    public Address setStreet(String street) { this.street = street; return this; }

    public String getState() { return state; }

    public String getText() { return text; }

    public Address setText(String text) { this.text = text; return this; }
}
