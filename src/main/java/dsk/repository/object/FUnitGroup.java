/*
 * Extends the GUID triple of UnitGroup with the matching Unit objects. Each Unit setter accepts
 * only a Unit whose GUID equals the stored GUID, and accepts null only when that GUID is null. The
 * GUIDs therefore stay the source of truth, and units are optional detail. The string methods
 * prefer unit names and fall back to GUIDs.
 */
package dsk.repository.object;

import dsk.common.DSKException;
import dsk.repository.entity.Unit;

import java.io.Serializable;

public class FUnitGroup extends UnitGroup implements Serializable {
    private static final long serialVersionUID = 5267328138159222411L;

    private Unit organization;
    private Unit division;
    private Unit filial;

    /**
     * Leaves all GUIDs and units null, so isEmpty reports true.
     */
    public FUnitGroup() {

    }

    /**
     * The GUIDs are taken from the units inside the super call, because super must run first.
     * UnitGroup's setters then reject a missing or empty organization or filial GUID. The division
     * may be null.
     */
    public FUnitGroup(Unit organization, Unit division, Unit filial) throws DSKException {
        super(organization != null ? organization.getGUID() : null, division != null ? division.getGUID() : null, filial != null ? filial.getGUID() : null);

        if (organization == null) throw new DSKException("\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044f");
        if (filial == null) throw new DSKException("\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u043e \u043f\u043e\u0434\u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435");

        this.organization = organization;
        this.division = division;
        this.filial = filial;
    }

    /**
     * Only the GUIDs are set and the units stay null. Units can be attached later through the
     * setters, as long as their GUIDs match.
     */
    public FUnitGroup(String organizationGUID, String divisionGUID, String filialGUID) throws DSKException { super(organizationGUID, divisionGUID, filialGUID); }

    public Unit getOrganization() {
        return this.organization;
    }
    /**
     * If the stored organization GUID is "A", a unit with GUID "A" is accepted, while null or a
     * unit with GUID "B" throws. If the stored GUID is null, only null is accepted. The stored
     * GUID is trimmed, so a unit GUID with surrounding spaces does not match.
     */
    public void setOrganization(Unit value) throws DSKException {
        if (this.getOrganizationGUID() == null) { if (value != null) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u0430\u044f \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044f"); }
        else {
            if (value == null) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u0430\u044f \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044f");
            if (!value.getGUID().equals(this.getOrganizationGUID())) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u0430\u044f \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044f");
        }

        this.organization = value;
    }

    public Unit getDivision() {
        return this.division;
    }
    /**
     * Same rule as setOrganization, checked against the division GUID. This is the only one of the
     * three GUIDs that may legitimately be null.
     */
    public void setDivision(Unit value) throws DSKException {
        if (this.getDivisionGUID() == null) { if (value != null) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0435 \u043e\u0442\u0434\u0435\u043b\u0435\u043d\u0438\u0435"); }
        else {
            if (value == null) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0435 \u043e\u0442\u0434\u0435\u043b\u0435\u043d\u0438\u0435");
            if (!value.getGUID().equals(this.getDivisionGUID())) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0435 \u043e\u0442\u0434\u0435\u043b\u0435\u043d\u0438\u0435");
        }

        this.division = value;
    }

    public Unit getFilial() {
        return this.filial;
    }
    /**
     * Same rule as setOrganization, checked against the filial GUID.
     */
    public void setFilial(Unit value) throws DSKException {
        if (this.getFilialGUID() == null) { if (value != null) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0435 \u043f\u043e\u0434\u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435"); }
        else {
            if (value == null) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0435 \u043f\u043e\u0434\u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435");
            if (!value.getGUID().equals(this.getFilialGUID())) throw new DSKException("\u0423\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0435 \u043f\u043e\u0434\u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435");
        }

        this.filial = value;
    }

    /**
     * Gives "organization; filial", using each unit's name when one is attached and the GUID
     * otherwise.
     */
    public String toStringOrganizationFilial() {
        return this.toStringOrganization() + "; " + this.toStringFilial();
    }

    /**
     * Uses the unit name if a unit is attached, otherwise the GUID. An empty GUID gives an empty
     * string.
     */
    private String toStringOrganization() {
        return this.getOrganization() != null ? this.getOrganization().getName() : !this.getOrganizationGUID().equals("") ? this.getOrganizationGUID() : "";
    }
    private String toStringDivision() {
        return this.getDivision() != null ? this.getDivision().getName() : !this.getDivisionGUID().equals("") ? this.getDivisionGUID() : "";
    }
    private String toStringFilial() {
        return this.getFilial() != null ? this.getFilial().getName() : !this.getFilialGUID().equals("") ? this.getFilialGUID() : "";

    }

    @Override
    public String toString() {
        // The separators differ by branch: a named division or filial gets ";", a GUID or a
        // missing value gets "; ". For example, organization "Org", no division and filial unit
        // "F" give "Org; ;F".
        String organization = this.organization != null ? this.organization.getName() : this.getOrganizationGUID() != null ? this.getOrganizationGUID() : "; ";
        String division = this.division != null ? ";" + this.division.getName() : this.getDivisionGUID() != null ? "; " + this.getDivisionGUID() : "; ";
        String filial = this.filial != null ? ";" + this.filial.getName() : this.getFilialGUID() != null ? "; " + this.getFilialGUID() : "";
        return organization + division + filial;
    }
}
