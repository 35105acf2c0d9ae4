/*
 * Maps one row of the quoted dirOperationType table to an operation type. Each type pairs an
 * integer code and a name with an order type and an operation type, both stored by enum constant
 * name, plus optional debit and credit account strings. The caller-assigned GUID is primary key,
 * entity key and the only input to equals and hashCode. It must therefore be set before instances
 * are compared or hashed. toString returns the bare name.
 */
package dsk.altlombard.directory.entity.model.operationtype;

import dsk.altlombard.directory.common.enums.TypeOperation;
import dsk.altlombard.directory.common.enums.TypeOrder;
import dsk.altlombard.entity.common.has.HasActive;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Типы операций
 */
@Entity
@Access(value = AccessType.FIELD)
@Table(name = "\"dirOperationType\"")
public class OperationTypeEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasActive, Serializable {

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -2209553493400410728L;

    /**
     * ID
     */
    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    /**
     * Код
     */
    @Column(name = "\"Code\"",  nullable = false)
    private Integer code;

    /**
     * Название
     */
    @Column(name = "\"Name\"", length = 500, nullable = false)
    private String name;

    /**
     * Тип ордера
     */
    @Column(name = "\"TypeOrder\"", length = 100, nullable = false)
    @Enumerated(value = EnumType.STRING)
    private TypeOrder typeOrder;

    /**
     * Тип операции
     */
    @Column(name = "\"TypeOperation\"", length = 100, nullable = false)
    @Enumerated(value = EnumType.STRING)
    private TypeOperation typeOperation;

    /**
     * Дебет счет
     */
    @Column(name = "\"DebitAccount\"", length = 50)
    private String debitAccount;

    /**
     * Кредит счет
     */
    @Column(name = "\"CreditAccount\"", length = 50)
    private String creditAccount;

    /**
     * Признак активности
     */
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    @Column(name = "\"fActive\"", nullable = false)
    private boolean fActive = false;


    /**
     * The field is explicitly initialised to false, so new operation types start inactive until
     * this is called. The value is stored via the boolean-to-integer converter.
     */
    @Override
    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    /**
     * Code is declared non-null, so leaving it null conflicts with the column definition.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Both account columns omit nullable=false, so null is accepted for either account. Values are
     * limited to 50 characters.
     */
    public void setCreditAccount(String creditAccount) {
        this.creditAccount = creditAccount;
    }

    public void setDebitAccount(String debitAccount) {
        this.debitAccount = debitAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as the enum constant name in a 100-character, non-null column. Renaming a constant
     * leaves existing rows with names that no longer match; the same holds for the order type.
     */
    public void setTypeOperation(TypeOperation typeOperation) {
        this.typeOperation = typeOperation;
    }

    public void setTypeOrder(TypeOrder typeOrder) {
        this.typeOrder = typeOrder;
    }

    public Integer getCode() {
        return code;
    }

    public TypeOrder getTypeOrder() {
        return typeOrder;
    }

    public TypeOperation getTypeOperation() {
        return typeOperation;
    }

    public String getName() {
        return name;
    }

    public String getDebitAccount() {
        return debitAccount;
    }

    public String getCreditAccount() {
        return creditAccount;
    }

    @Override
    public boolean isActive() {
        return fActive;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    /**
     * The id is not generated, so the caller supplies this GUID, at most 36 characters.
     */
    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * The instanceof test lets a subclass instance equal this one when their GUIDs match, unlike
     * the stricter getClass check. A null guid on this side throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationTypeEntity)) {
            return false;
        }

        OperationTypeEntity that = (OperationTypeEntity) obj;

        return guid.equals(that.guid);
    }

    /**
     * Calls guid.hashCode() directly, so hashing an instance whose GUID is unset throws
     * NullPointerException. Equal GUIDs give equal hashes, matching equals.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    /**
     * Returns the name alone, which is null when no name has been set.
     */
    @Override
    public String toString() {
        return this.name;
    }

    /**
     * The entity key is the same GUID that drives equality.
     */
    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Returns null rather than a collection, so callers must check before iterating.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
