package dsk.altlombard.entity.mapped.basic;

import dsk.altlombard.entity.common.has.HasDelete;
import dsk.altlombard.entity.common.utils.MarkDeleteDelEntityUtils;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.common.DSKException;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * Базовый класс для сущностей описывающих таблицы в БД.
 */
@MappedSuperclass
public abstract class DelEntity implements HasDelete, Serializable {
    // <editor-fold defaultstate="collapsed" desc="Common parameters">
    private static final long serialVersionUID = 452697569166051191L;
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
        // Raw flag setter that skips the marking utility and does not record who deleted the
        // record.
        this.fDelete = fDelete;
    }

    /**
     * Setting only fDeleted still counts as marked in isMarkDelete.
     */
    @Override
    public void setDeleted(boolean fDeleted) {
        this.fDeleted = fDeleted;
    }

    /**
     * The deleting user is transient and is not stored in the database.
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
        // Returns true if either fDelete or fDeleted is set, so a record with only fDeleted=true
        // is still treated as marked.
        return isDelete() || isDeleted();
    }

    /**
     * Помечает запись как удаленную из под системы
     *
     * @throws DSKException Ошибка выполнения операции по пометке
     */
    public void markDelete() throws DSKException {
        // Same soft-delete contract as DelBaseEntity.markDelete, but without BaseEntity's version
        // and audit columns. It uses MarkDeleteDelEntityUtils because the two class hierarchies
        // are separate.
        MarkDeleteDelEntityUtils.markDelete(this, null, true);
    }

    /**
     * Помечает запись как удаленную пользователем. Проверка валидности пользователя на уровне вызова метода
     *
     * @param userGUID Механизм удалил запись
     * @throws DSKException Ошибка выполнения операции по пометке
     */
    public void markDelete(String userGUID) throws DSKException {
        // The user GUID is passed on unvalidated. Checking the user is the caller's job.
        MarkDeleteDelEntityUtils.markDelete(this, userGUID, true);
    }

    /**
     * Снимает отметку удаления записи из под системы
     *
     * @throws DSKException Ошибка выполнения операции снятии отметки о удалении
     */
    public void unmarkDelete() throws DSKException {
        // Unmarks through the same utility with false, so all flag changes go through one path.
        MarkDeleteDelEntityUtils.markDelete(this, null, false);
    }

    /**
     * Возвращает список объектов которые помечены для удаления или удалены из системы. Если объект помечен для удаления и у него нет зависимых сущностей
     * (коллекция возвращена после получения значения и она пуста) необходимо произвести дальнейшее удаление для данной сущности, либо убрать с нее пометку на удаление со
     * сбросом признака удаления оставив пометку на удаление
     *
     * @return Список зависимых записей для помечаемой записи.
     */
    public abstract Collection<DelEntity> getEntityForDeleting();
    // </editor-fold>
}
