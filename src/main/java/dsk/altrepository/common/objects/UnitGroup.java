/*
 * Holds the GUIDs of an organization, an optional division and a filial. The three-argument
 * constructor routes through the setters, so the organization and filial GUIDs must be non-null
 * and non-empty, while the division GUID may be null. Each accepted value is trimmed before it is
 * stored. Equality and hashing use only the three GUIDs, which lets subclasses with extra fields
 * compare by GUID alone.
 */
package dsk.altrepository.common.objects;

import dsk.common.DSKException;

import java.io.Serializable;

public class UnitGroup implements Serializable {
    private static final long serialVersionUID = -1376935885199812991L;
    /**
     * Идентификатор организации
     */
    private String organizationGUID = null;
    /**
     * Идентификатор отделения
     */
    private String divisionGUID = null;
    /**
     * Идентификатор подразделения
     */
    private String filialGUID = null;

    /**
     * Leaves all three GUIDs null, the only state in which isEmpty returns true.
     */
    public UnitGroup() {
    }

    public UnitGroup(String organizationGUID, String divisionGUID, String filialGUID) throws DSKException {
        this.setOrganizationGUID(organizationGUID);
        this.setDivisionGUID(divisionGUID);
        this.setFilialGUID(filialGUID);
    }

    public String getOrganizationGUID() {
        return this.organizationGUID;
    }

    public String getDivisionGUID() {
        return this.divisionGUID;
    }

    public String getFilialGUID() {
        return this.filialGUID;
    }

    public void setOrganizationGUID(String organizationGUID) throws DSKException {
        if (organizationGUID == null)
            throw new DSKException("Пустой идентификатор организации");
        if (organizationGUID.equals(""))
            throw new DSKException("Пустой идентификатор организации");
        this.organizationGUID = organizationGUID != null ? organizationGUID.trim() : null;
    }

    public void setDivisionGUID(String divisionGUID) throws DSKException {
        // No validation is done here: null stays null, and any other value is trimmed.
        this.divisionGUID = divisionGUID != null ? divisionGUID.trim() : null;
    }

    public void setFilialGUID(String filialGUID) throws DSKException {
        if (filialGUID == null)
            throw new DSKException("Пустой идентификатор филиала");
        if (filialGUID.equals(""))
            throw new DSKException("Пустой идентификатор филиала");
        this.filialGUID = filialGUID != null ? filialGUID.trim() : null;
    }

    /**
     * Returns true only when all three GUIDs are null; any instance built through the
     * three-argument constructor returns false, because its organization and filial GUIDs are
     * always set.
     */
    public boolean isEmpty() {
        boolean retVal = true;
        if (getFilialGUID() != null)
            retVal = false;
        if (getDivisionGUID() != null)
            retVal = false;
        if (getOrganizationGUID() != null)
            retVal = false;
        return retVal;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets an FUnitGroup equal a plain UnitGroup with the same GUIDs, and
        // any attached UnitDto objects are ignored.
        if (!(o instanceof UnitGroup)) return false;

        UnitGroup unitGroup = (UnitGroup) o;

        if (organizationGUID != null ? !organizationGUID.equals(unitGroup.organizationGUID) : unitGroup.organizationGUID != null)
            return false;
        if (divisionGUID != null ? !divisionGUID.equals(unitGroup.divisionGUID) : unitGroup.divisionGUID != null)
            return false;
        return filialGUID != null ? filialGUID.equals(unitGroup.filialGUID) : unitGroup.filialGUID == null;

    }

    /**
     * Combines the same three fields as equals, with 0 for a null one; if only the organization
     * GUID "a" is set, the result is 97 * 31 * 31 = 93217.
     */
    public int hashCode() {
        int result;
        result = (organizationGUID != null ? organizationGUID.hashCode() : 0);
        result = 31 * result + (divisionGUID != null ? divisionGUID.hashCode() : 0);
        result = 31 * result + (filialGUID != null ? filialGUID.hashCode() : 0);
        return result;
    }
}
