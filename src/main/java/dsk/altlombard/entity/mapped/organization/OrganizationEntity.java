package dsk.altlombard.entity.mapped.organization;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Базовый класс для сущностей привязанных к организации.
 */
@MappedSuperclass
public class OrganizationEntity implements Serializable {
    // <editor-fold defaultstate="collapsed" desc="Common parameters">
    private static final long serialVersionUID = -9104329607136761111L;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Parameters">
    // Организация к которой принадлежат данные
    @Column(name = "\"OrganizationGUID\"", length = 36, nullable = false)
    private String organizationGUID;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Setters">

    public void setOrganizationGUID(String organizationGUID) {
        // This class has no audit, version or delete fields, only the NOT NULL, 36-character
        // organization GUID.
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
