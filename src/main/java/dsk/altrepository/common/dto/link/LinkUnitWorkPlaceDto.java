/*
 * Serializable transfer object pairing a unit GUID with a workplace GUID. It has no exclude flag
 * and no explicit constructor. Equality and hashing use only the GUID inherited from the base
 * type.
 */
package dsk.altrepository.common.dto.link;

import dsk.altrepository.common.dto.base.GUIDOrganizationBaseDto;

import java.io.Serializable;

/**
 * объект передачи данных
 * MT Связь Подразделения (Рабочие места)
 */
public class LinkUnitWorkPlaceDto extends GUIDOrganizationBaseDto implements Serializable {

    private static final long serialVersionUID = -2211276252490982025L;

    /**
     * GUID подразделения
     */
    private String unitGUID;

    /**
     * GUID рабочего места
     */
    private String workPlaceGUID;



    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }

    public void setWorkPlaceGUID(String workPlaceGUID) {
        this.workPlaceGUID = workPlaceGUID;
    }


    public String getUnitGUID() {
        return unitGUID;
    }

    public String getWorkPlaceGUID() {
        return workPlaceGUID;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkUnitWorkPlaceDto)) return false;

        LinkUnitWorkPlaceDto linkUnitWorkPlace = (LinkUnitWorkPlaceDto) o;

        // Compares the inherited GUID only, so a link's identity stays the same if its unit or
        // workplace GUIDs are changed. getGUID() must not return null.
        return getGUID().equals(linkUnitWorkPlace.getGUID());
    }

    @Override
    public int hashCode() {
        // Hashes the inherited GUID, consistent with equals. The hash stays stable while that GUID
        // is unchanged, even if the unit or workplace GUIDs change.
        return getGUID().hashCode();
    }
}
