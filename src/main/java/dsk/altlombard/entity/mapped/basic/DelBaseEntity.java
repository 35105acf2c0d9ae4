package dsk.altlombard.entity.mapped.basic;

import dsk.altlombard.entity.common.has.HasDelete;
import dsk.altlombard.entity.common.utils.MarkDeleteDelBaseEntityUtils;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.common.DSKException;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * Adds soft-delete flags to BaseEntity. fDelete means marked for deletion and fDeleted means
 * actually deleted. Both are stored as integers through BooleanIntegerPersistenceConverter and are
 * never null.
 */
@MappedSuperclass
public abstract class DelBaseEntity extends BaseEntity implements HasDelete, Serializable {
    // <editor-fold defaultstate="collapsed" desc="Common parameters">
    private static final long serialVersionUID = 2148182808254953421L;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Parameters">
    /**
     * Отметка удаления записи
     */
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    @Column(name = "\"fDelete\"", nullable = false)
    private boolean fDelete = false;
    /**
     * Запись удалена
     */
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    @Column(name = "\"fDeleted\"", nullable = false)
    private boolean fDeleted = false;
    /**
     * Кто удалил запись
     */
    @Transient
    private String userGUIDDelete;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Setters">
    @Override
    public void setDelete(boolean fDelete) {
        // Plain setter with no checks. Prefer markDelete/unmarkDelete, which go through
        // MarkDeleteDelBaseEntityUtils.
        this.fDelete = fDelete;
    }

    /**
     * Setting only fDeleted still makes isMarkDelete return true.
     */
    @Override
    public void setDeleted(boolean fDeleted) {
        this.fDeleted = fDeleted;
    }

    /**
     * Transient field, so the deleting user is not persisted by this entity.
     */
    public void setUserGUIDDelete(String userGUIDDelete) {
        this.userGUIDDelete = userGUIDDelete;
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Getters">
    @Override
    public boolean isDelete() {
        return fDelete;
    }

    @Override
    public boolean isDeleted() {
        return fDeleted;
    }

    public String getUserGUIDDelete() {
        return userGUIDDelete;
    }
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Methods">

    /**
     * Указывает что запись помечена на удаление или же удалена
     *
     * @return True если запись помечена к удалению или же удалена
     */
    @Override
    public boolean isMarkDelete() {
        // True if either flag is set. For example, fDelete=false and fDeleted=true still counts as
        // marked.
        return isDelete() || isDeleted();
    }

    /**
     * Помечает запись как удаленную из под системы
     *
     * @throws DSKException Ошибка выполнения операции по пометке
     */
    public void markDelete() throws DSKException {
        // A null user GUID means the system marked the record, not a user. The true argument
        // selects marking rather than unmarking.
        MarkDeleteDelBaseEntityUtils.markDelete(this, null, true);
    }

    /**
     * Помечает запись как удаленную пользователем. Проверка валидности пользователя на уровне вызова метода
     *
     * @param userGUID Механизм удалил запись
     * @throws DSKException Ошибка выполнения операции по пометке
     */
    public void markDelete(String userGUID) throws DSKException {
        // The GUID is passed on without checking. The caller must validate the user before
        // calling.
        MarkDeleteDelBaseEntityUtils.markDelete(this, userGUID, true);
    }

    /**
     * Снимает отметку удаления записи из под системы
     *
     * @throws DSKException Ошибка выполнения операции снятии отметки о удалении
     */
    public void unmarkDelete() throws DSKException {
        // Uses the same utility as markDelete with false, so marking and unmarking stay consistent
        // in one place. No user is recorded when unmarking.
        MarkDeleteDelBaseEntityUtils.markDelete(this, null, false);
    }

    /**
     * Возвращает список объектов которые помечены для удаления или удалены из системы. Если объект помечен для удаления и у него нет зависимых сущностей
     * (коллекция возвращена после получения значения и она пуста) необходимо произвести дальнейшее удаление для данной сущности, либо убрать с нее пометку на удаление со
     * сбросом признака удаления оставив пометку на удаление
     *
     * @return Список зависимых записей для помечаемой записи.
     */
    public abstract Collection<DelBaseEntity> getEntityForDeleting();
    // </editor-fold>
}
