package dsk.altlombard.entity.mapped.basic;

import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Базовый класс для сущностей описывающих таблицы в БД.
 */
@MappedSuperclass
public class BaseEntity implements Serializable {
    // <editor-fold defaultstate="collapsed" desc="Common parameters">
    private static final long serialVersionUID = -8526617249515635126L;

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Parameters">
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    @Column(name = "\"DateCreateRow\"", insertable = false, updatable = false)
    private LocalDateTime dateCreate;
    /**
     * Like dateCreate, this column is never written by JPA (insertable and updatable are false),
     * so its value comes from the database and a value set here is not saved.
     */
    @Convert(converter = LocalDateTimeTimestampPersistenceConverter.class)
    @Column(name = "\"DateModifRow\"", insertable = false, updatable = false)
    private LocalDateTime dateModify;
    /**
     * Not mapped to a column. The creating user's GUID lives only on the in-memory object and is
     * lost on reload.
     */
    @Transient
    private String userGUIDCreate;
    /**
     * Transient like userGUIDCreate, so the modifying user is never stored through this entity.
     */
    @Transient
    private String userGUIDModify;

    //Номер версии объекта. Используется для контроля целостности при обновлении записи в БД. Не дает перезаписывать более актульное состояние объекта, более старым.
    @Version
    @Column(name = "\"Version\"")
    private Integer version = 1;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Setters">

    public void setDateCreate(LocalDateTime dateCreate) {
        // The column is read-only for JPA, so this only changes the in-memory value until the
        // entity is reloaded.
        this.dateCreate = dateCreate;
    }

    public void setDateModify(LocalDateTime dateModify) {
        this.dateModify = dateModify;
    }

    public void setUserGUIDCreate(String userGUIDCreate) {
        this.userGUIDCreate = userGUIDCreate;
    }

    public void setUserGUIDModify(String userGUIDModify) {
        this.userGUIDModify = userGUIDModify;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Getters">

    public LocalDateTime getDateCreate() {
        return dateCreate;
    }

    public LocalDateTime getDateModify() {
        return dateModify;
    }

    public String getUserGUIDCreate() {
        return userGUIDCreate;
    }

    public String getUserGUIDModify() {
        return userGUIDModify;
    }

    public Integer getVersion() {
        return version;
    }
    // </editor-fold>
}
