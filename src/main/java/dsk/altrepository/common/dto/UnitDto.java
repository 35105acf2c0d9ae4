/*
 * Describes an organizational unit: name, address and region, contact data, a parent unit GUID, a
 * code with a number and prefix, a UnitType, a time zone value, active and deleted flags and a
 * list of work periods. It extends the UUID-carrying base, so it has a UUID and a GUID as well as
 * an organization GUID. The copy constructor moves every field across, and equals and hashCode key
 * on the GUID only. toString gives a multi-field dump.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.UUIDOrganizationBaseDto;
import dsk.repository.entity.UnitType;

import java.io.Serializable;
import java.util.List;

public class UnitDto
        extends UUIDOrganizationBaseDto
        implements Serializable {

    private static final long serialVersionUID = 2765753315839605326L;

    private String name;
    private String address;
    private String description;
    /**
     * Holds another unit's GUID, the same key that equals compares, rather than an object
     * reference.
     */
    private String parentGUID;
    private String code;
    private Integer number;
    private String numberPrefix;
    /**
     * New units default to UnitType.filial; the copy constructor overwrites this with the source's
     * type, even when that is null.
     */
    private UnitType type = UnitType.filial;
    private String telephone;
    private String email;
    private boolean fActive;
    private boolean fDelete;
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<UnitWorkPeriodDto> workPeriods;

    private Integer timeZone;
    private String  addressRegion;

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressRegion(String addressRegion) {
        this.addressRegion = addressRegion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setNumberPrefix(String numberPrefix) {
        this.numberPrefix = numberPrefix;
    }

    public void setParentGUID(String parentGUID) {
        this.parentGUID = parentGUID;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTimeZone(Integer timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(UnitType type) {
        this.type = type;
    }

    public void setWorkPeriods(List<UnitWorkPeriodDto> workPeriods) {
        this.workPeriods = workPeriods;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getParentGUID() {
        return parentGUID;
    }

    public String getCode() {
        return code;
    }

    public Integer getNumber() {
        return number;
    }

    public String getNumberPrefix() {
        return numberPrefix;
    }

    public UnitDto() {
    }

    public UnitDto(UnitDto dto) {
        name = dto.getName();
        address = dto.getAddress();
        description = dto.getDescription();
        parentGUID = dto.getParentGUID();
        code = dto.getCode();
        number = dto.getNumber();
        numberPrefix = dto.getNumberPrefix();
        type = dto.getType();
        telephone = dto.getTelephone();
        email = dto.getEmail();
        timeZone = dto.getTimeZone();
        addressRegion = dto.getAddressRegion();
        // Only the list reference is copied, so the copy and the source share one list, and
        // changes to its contents show in both.
        workPeriods = dto.getWorkPeriods();
        // Both the GUID and the UUID are copied: equals here uses the GUID, while the base class
        // also stores a UUID.
        setGUID(dto.getGUID());
        setUUID(dto.getUUID());
        setOrganizationGUID(dto.getOrganizationGUID());
        setActive(dto.isActive());
        setDelete(dto.isDelete());
    }

    public UnitType getType() {
        return type;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public Integer getTimeZone() {
        return timeZone;
    }

    public String getAddressRegion() {
        return addressRegion;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isDelete() {
        return fDelete;
    }

    public List<UnitWorkPeriodDto> getWorkPeriods() {
        return workPeriods;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UnitDto))
            return false;
        UnitDto unit = (UnitDto) o;
        // Identity is the GUID even though the base class also holds a UUID. Units with matching
        // GUIDs are equal whatever their other fields, and two units with null GUIDs are equal
        // too.
        return (getGUID() != null) ? getGUID().equals(unit.getGUID()) : unit.getGUID() == null;
    }

    @Override
    public int hashCode() {
        return (getGUID() != null) ? getGUID().hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the UUID, the GUID and the unit's own fields, but not timeZone, addressRegion or
        // the organization GUID. workPeriods prints through the list's toString, so each period's
        // own toString appears inside.
        return "UnitDto{" +
                "UUID='" + getUUID() + '\'' +
                ", GUID='" + getGUID() + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", description='" + description + '\'' +
                ", parentGUID='" + parentGUID + '\'' +
                ", code='" + code + '\'' +
                ", number=" + number +
                ", numberPrefix='" + numberPrefix + '\'' +
                ", type=" + type +
                ", telephone='" + telephone + '\'' +
                ", email='" + email + '\'' +
                ", fActive=" + fActive +
                ", fDelete=" + fDelete +
                ", workPeriods=" + workPeriods +
                '}';
    }
}
