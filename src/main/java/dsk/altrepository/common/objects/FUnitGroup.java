/*
 * Extends the GUID-based unit group with optional UnitDto objects for the organization, division
 * and filial, kept consistent with the inherited GUIDs. The UnitDto constructor takes the GUIDs
 * from the units and hands them to the superclass, whose setters validate them. The GUID
 * constructor leaves the unit objects null, so they are attached later through the setters, and
 * each setter accepts only a unit whose GUID equals the stored one. The string methods show a
 * unit's name when it is attached and fall back to its GUID.
 */
package dsk.altrepository.common.objects;

import dsk.altrepository.common.dto.UnitDto;
import dsk.common.DSKException;

import java.io.Serializable;

public class FUnitGroup extends UnitGroup implements Serializable {
    private static final long serialVersionUID = 5267328138159222411L;

    /**
     * Организация
     */
    private UnitDto organization;

    /**
     * Отделение
     */
    private UnitDto division;

    /**
     * Подразделение
     */
    private UnitDto filial;

    /**
     * Leaves every GUID and unit null; on such an instance each unit setter accepts only null.
     */
    public FUnitGroup() {
    }

    public FUnitGroup(UnitDto organization, UnitDto division, UnitDto filial) throws DSKException {
        // A null unit yields a null GUID here; the superclass setters throw DSKException for a
        // null organization or filial GUID, while a null division is accepted.
        super(organization != null ? organization.getGUID() : null, division != null ? division.getGUID() : null, filial != null ? filial.getGUID() : null);

        if (organization == null)
            throw new DSKException("Не указана организация");
        if (filial == null)
            throw new DSKException("Не указано подразделение");

        this.organization = organization;
        this.division = division;
        this.filial = filial;
    }

    public FUnitGroup(String organizationGUID, String divisionGUID, String filialGUID) throws DSKException {
        // The unit objects stay null; attach them afterwards through the setters, which check them
        // against these GUIDs.
        super(organizationGUID, divisionGUID, filialGUID);
    }

    public UnitDto getOrganization() {
        return organization;
    }

    /**
     * A null GUID admits only a null unit, and a non-null GUID requires a unit with an equal GUID;
     * for example, with a stored GUID "a1", a unit with GUID "a1" is accepted and one with "a2"
     * throws.
     */
    public void setOrganization(UnitDto organization) throws DSKException {
        if (this.getOrganizationGUID() == null) {
            if (organization != null)
                throw new DSKException("Устанавливается недопустимая организация");
        } else {
            if (organization == null)
                throw new DSKException("Устанавливается недопустимая организация");
            else {
                if (!organization.getGUID().equals(this.getOrganizationGUID()))
                    throw new DSKException("Устанавливается недопустимая организация");
            }
        }
        this.organization = organization;
    }

    public UnitDto getDivision() {
        return division;
    }

    /**
     * Applies the same matching rule as setOrganization to the division, whose GUID may
     * legitimately be null.
     */
    public void setDivision(UnitDto division) throws DSKException {
        if (this.getDivisionGUID() == null) {
            if (division != null)
                throw new DSKException("Устанавливается недопустимое отделение");
        } else {
            if (division == null)
                throw new DSKException("Устанавливается недопустимое отделение");
            else {
                if (!division.getGUID().equals(this.getDivisionGUID()))
                    throw new DSKException("Устанавливается недопустимое отделение");
            }
        }
        this.division = division;
    }

    public UnitDto getFilial() {
        return filial;
    }

    /**
     * Applies the same matching rule as setOrganization to the filial GUID.
     */
    public void setFilial(UnitDto filial) throws DSKException {
        if (this.getFilialGUID() == null) {
            if (filial != null)
                throw new DSKException("Устанавливается недопустимое подразделение");
        } else {
            if (filial == null)
                throw new DSKException("Устанавливается недопустимое подразделение");
            else {
                if (!filial.getGUID().equals(this.getFilialGUID()))
                    throw new DSKException("Устанавливается недопустимое подразделение");
            }
        }
        this.filial = filial;
    }

    /**
     * Leaves the division out; with attached units named "Org" and "Fil" the result is "Org; Fil".
     */
    public String toStringOrganizationFilial(){
        return toStringOrganization()+"; "+toStringFilial();
    }

    /**
     * Uses the attached unit's name when present, otherwise the stored organization GUID.
     */
    private String toStringOrganization(){
        String retVal = "";
        if (getOrganization()!=null )
            retVal = getOrganization().getName();
        else {
            retVal = getOrganizationGUID().equals("")?"":getOrganizationGUID();
        }
        return retVal;
    }

    private String toStringDivision(){
        String retVal = "";
        if (getDivision()!=null )
            retVal = getDivision().getName();
        else {
            retVal = getDivisionGUID().equals("")?"":getDivisionGUID();
        }
        return retVal;
    }

    /**
     * Uses the attached filial's name when present, otherwise the stored filial GUID.
     */
    private String toStringFilial(){
        String retVal = "";
        if (getFilial()!=null )
            retVal = getFilial().getName();
        else {
            retVal = getFilialGUID().equals("")?"":getFilialGUID();
        }
        return retVal;
    }

    /**
     * Each part prefers the unit name, then the GUID; for example, organization "Org", division
     * GUID "d1" with no unit, and filial "Fil" give "Org; d1;Fil".
     */
    public String toString() {
        return (organization != null ? organization.getName() : (getOrganizationGUID() != null ? getOrganizationGUID() : "; ")) +
                (division != null ? ";" + division.getName() : (getDivisionGUID() == null ? "; " : "; " + getDivisionGUID())) +
                (filial != null ? ";" + filial.getName() : (getFilialGUID() == null ? "" : "; " + getFilialGUID()));
    }
}
