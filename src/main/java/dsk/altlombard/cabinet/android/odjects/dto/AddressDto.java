/*
 * Holds one office's address as plain string fields with getters and setters and no logic.
 * Coordinates are strings too, and nothing is checked, so any field may be null.
 */
package dsk.altlombard.cabinet.android.odjects.dto;

/**
 * Address of a pawnshop office as stored in the "address" table.
 */
public class AddressDto {
    private String guid;
    private String lombardName;
    private String fullAddress;
    /**
     * The address screen groups addresses by exact equality of this string and lists cities in
     * order of first appearance.
     */
    private String city;
    private String phoneNumber;
    private String operatingMode;
    /**
     * Kept as text, so callers must parse latitude and longitude before using them as numbers.
     */
    private String latitude;
    private String longitude;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLombardName() {
        return lombardName;
    }

    public void setLombardName(String lombardName) {
        this.lombardName = lombardName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOperatingMode() {
        return operatingMode;
    }

    public void setOperatingMode(String operatingMode) {
        this.operatingMode = operatingMode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
