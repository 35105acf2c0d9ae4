/*
 * Holds a password record tied to a user by userGUID. It has active and deleted flags, a stored
 * hash, a start and an expiration date and a password field, plus the GUID and organization GUID
 * inherited from the base class. It is a plain bean of setters and getters, with no copy
 * constructor and no equals or hashCode of its own.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;
import java.time.LocalDate;

public class PasswordDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = 8074111939879519116L;

    private boolean fActive;
    private boolean fDelete;
    private String userGUID;
    private String hash;
    /**
     * Both dates are LocalDate, so they carry no time of day or zone.
     */
    private LocalDate dateStart;
    private LocalDate dateExpiration;
    private String password;


    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setDateExpiration(LocalDate dateExpiration) {
        this.dateExpiration = dateExpiration;
    }

    public void setDateStart(LocalDate dateStart) {
        this.dateStart = dateStart;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public String getPassword() {
        return password;
    }

    public String getHash() {
        return hash;
    }

    public LocalDate getDateStart() {
        return dateStart;
    }

    public LocalDate getDateExpiration() {
        return dateExpiration;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isDelete() {
        return fDelete;
    }

}
