package dsk.altlombard.entity.mapped.organization;

import dsk.altlombard.entity.mapped.basic.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Базовый класс для сущностей привязанных к организации.
 */
@MappedSuperclass
public class OrganizationBaseEntity extends BaseEntity implements Serializable {
    // <editor-fold defaultstate="collapsed" desc="Common parameters">
    private static final long serialVersionUID = -1392440961938063951L;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Parameters">
    // Организация к которой принадлежат данные
    @Column(name = "\"OrganizationGUID\"", length = 36, nullable = false)
    private String organizationGUID;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Setters">

    public void setOrganizationGUID(String organizationGUID) {
        // The column is NOT NULL with length 36, the size of a hyphenated GUID string. Set this
        // before persisting or the insert fails.
        this.organizationGUID = organizationGUID;
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Getters">

    public String getOrganizationGUID() {
        // Null until it is set or loaded from the database.
        return organizationGUID;
    }
    // </editor-fold>
}
