/*
 * Serializable transfer object linking a unit GUID to a group GUID, with a flag that marks the
 * link as an exclusion. The inherited GUID, not the unit and group pair, decides equality and
 * hashing. Two objects joining the same unit and group are therefore distinct unless their
 * inherited GUIDs match.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Группы (Подразделения)
 */
public class LinkUnitGroupDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = 8931318225030735257L;

    /**
     * GUID подразделения
     */
    private String unitGUID;
    /**
     * GUID группы
     */
    private String groupGUID;

    /**
     * False on construction; only setExclude changes it.
     */
    private boolean fExclude=false;



    public LinkUnitGroupDto() {

    }




    public void setExclude(boolean fExclude) {
        this.fExclude = fExclude;
    }

    public void setGroupGUID(String groupGUID) {
        this.groupGUID = groupGUID;
    }

    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public String getGroupGUID() {
        return groupGUID;
    }

    public boolean isExclude() {
        return fExclude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkUnitGroupDto)) return false;

        LinkUnitGroupDto linkUnitGroup = (LinkUnitGroupDto) o;

        // Only the inherited GUID is compared, so the unit, group and exclude fields never affect
        // equality. A null getGUID() on this object throws NullPointerException.
        return getGUID().equals(linkUnitGroup.getGUID());
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing the inherited GUID, so this object must have one before it
        // goes into a hash set or map.
        return getGUID().hashCode();
    }
}
