/*
 * Holds the organization, division and filial GUIDs that identify a place in the unit hierarchy.
 * The organization and filial are required and must not be null or empty, while the division is
 * optional, and every value is stored trimmed. Equality and hashing use only the three GUIDs.
 */
package dsk.repository.object;

import dsk.common.DSKException;

import java.io.Serializable;

public class UnitGroup implements Serializable {
    private static final long serialVersionUID = -1376935885199812991L;

    private String organizationGUID;
    private String divisionGUID;
    private String filialGUID;

    public UnitGroup() {

    }
    /**
     * The values go through the setters so that their null, empty and trim checks apply. A null or
     * empty organization or filial GUID throws.
     */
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

    /**
     * The empty check runs before trimming, so "  " passes and is stored as "".
     */
    public void setOrganizationGUID(String value) throws DSKException {
        if (value == null) throw new DSKException("\u041f\u0443\u0441\u0442\u043e\u0439 \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0438");
        if (value.equals("")) throw new DSKException("\u041f\u0443\u0441\u0442\u043e\u0439 \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0438");
        this.organizationGUID = value != null ? value.trim() : null;
    }
    /**
     * Unlike the other two setters, this one accepts null, which leaves the division unset.
     */
    public void setDivisionGUID(String value) throws DSKException {
        this.divisionGUID = value != null ? value.trim() : null;
    }
    public void setFilialGUID(String value) throws DSKException {
        if (value == null) throw new DSKException("\u041f\u0443\u0441\u0442\u043e\u0439 \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u0444\u0438\u043b\u0438\u0430\u043b\u0430");
        if (value.equals("")) throw new DSKException("\u041f\u0443\u0441\u0442\u043e\u0439 \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u0444\u0438\u043b\u0438\u0430\u043b\u0430");
        this.filialGUID = value != null ? value.trim() : null;
    }

    /**
     * True only when all three GUIDs are null, as after the no-argument constructor. The
     * three-argument constructor always sets the organization and filial, so those objects are
     * never empty.
     */
    public boolean isEmpty() {
        boolean result = true;

        if(this.filialGUID != null) result = false;
        if(this.divisionGUID != null) result = false;
        if(this.organizationGUID != null) result = false;

        return result;
    }

    /**
     * Определяет, равен ли данный объект указанному объекту. В случае классов сущности, два объекта считаются равными,
     * если их идентификаторы совпадают.
     *
     * @param o реализация носителя данных, с которым следует выполнить сравнение
     * @return значение true, если указанный объект равен данному; в противном случае false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a FUnitGroup compare equal to a UnitGroup with the same GUIDs, because
        // attached Unit objects are ignored.
        if (!(o instanceof UnitGroup)) return false;

        UnitGroup unitGroup = (UnitGroup) o;

        // Each GUID is compared null-safely: two nulls match, and a null against a value does not.
        if (organizationGUID != null ? !organizationGUID.equals(unitGroup.organizationGUID) : unitGroup.organizationGUID != null)
            return false;
        if (divisionGUID != null ? !divisionGUID.equals(unitGroup.divisionGUID) : unitGroup.divisionGUID != null)
            return false;
        if (filialGUID != null ? !filialGUID.equals(unitGroup.filialGUID) : unitGroup.filialGUID != null) return false;

        return true;
    }

    /**
     * Возвращает хэш-код для данного объекта
     *
     * @return целое число
     */
    @Override
    public int hashCode() {
        // Uses the same three GUIDs as equals, with nulls counted as 0, so equal groups get equal
        // hash codes.
        int result = organizationGUID != null ? organizationGUID.hashCode() : 0;
        result = 31 * result + (divisionGUID != null ? divisionGUID.hashCode() : 0);
        result = 31 * result + (filialGUID != null ? filialGUID.hashCode() : 0);
        return result;
    }
}
