package dsk.altlombard.entity.mapped.organization;

import dsk.altlombard.entity.mapped.basic.DelBaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Базовый класс для сущностей привязанных к организации.
 */
@MappedSuperclass
public abstract class OrganizationDelBaseEntity extends DelBaseEntity implements Serializable {
    // <editor-fold defaultstate="collapsed" desc="Common parameters">
    private static final long serialVersionUID = -3360892986059312603L;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Parameters">
    // Организация к которой принадлежат данные
    @Column(name = "\"OrganizationGUID\"", length = 36, nullable = false)
    private String organizationGUID;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Setters">

    public void setOrganizationGUID(String organizationGUID) {
        // Same NOT NULL, 36-character OrganizationGUID column as OrganizationBaseEntity, but added
        // on top of the soft-delete base class.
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
