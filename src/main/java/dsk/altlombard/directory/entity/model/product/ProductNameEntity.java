/*
 * Maps a product-name directory row as a JPA entity keyed by a 36-character GUID. It holds a code,
 * a designation, a display name, a product type and subtype, and two flags for active state and
 * stones. The type and subtype are stored as their enum constant names, and both flags pass
 * through BooleanIntegerPersistenceConverter rather than mapping to a native boolean column.
 * Equality, hashing and the entity key all rest on the GUID.
 */
package dsk.altlombard.directory.entity.model.product;

import dsk.altlombard.directory.common.enums.SubTypeProduct;
import dsk.altlombard.directory.common.enums.TypeProduct;
import dsk.altlombard.entity.common.has.HasActive;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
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

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirProductName\"")
public class ProductNameEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasActive, Serializable {
    private static final long serialVersionUID = 754296873503248291L;
    @Column(length = 50, name = "\"Code\"", nullable = false)
    private String code;
    @Column(length = 200, name = "\"Designation\"", nullable = false)
    private String designation;
    /**
     * Read and written through isActive/setActive from HasActive; the f prefix appears only on the
     * field and column.
     */
    @Column(name = "\"fActive\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fActive;
    /**
     * Read and written through isWithStone/setWithStone.
     */
    @Column(name = "\"fWithStone\"", nullable = false)
    @Convert(converter = BooleanIntegerPersistenceConverter.class)
    private boolean fWithStone;
    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;
    @Column(length = 500, name = "\"Name\"", nullable = false)
    private String name;
    /**
     * Stored as the enum constant name in a column of up to 100 characters, so renaming a
     * SubTypeProduct or TypeProduct constant makes existing rows with the old name unreadable.
     */
    @Column(length = 100, name = "\"SubTypeProduct\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private SubTypeProduct subTypeProduct;
    @Column(length = 100, name = "\"TypeProduct\"", nullable = false)
    @Enumerated(EnumType.STRING)
    private TypeProduct typeProduct;

    @Override
    public void setActive(boolean active) {
        this.fActive = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubTypeProduct(SubTypeProduct subTypeProduct) {
        this.subTypeProduct = subTypeProduct;
    }

    public void setTypeProduct(TypeProduct typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setWithStone(boolean withStone) {
        this.fWithStone = withStone;
    }

    public String getName() {
        return name;
    }

    public TypeProduct getTypeProduct() {
        return typeProduct;
    }

    public SubTypeProduct getSubTypeProduct() {
        return subTypeProduct;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCode() {
        return code;
    }

    public boolean isWithStone() {
        return fWithStone;
    }

    @Override
    public boolean isActive() {
        return fActive;
    }

    @Override
    public String getGUID() {
        return guid;
    }

    @Override
    public void setGUID(String guid) {
        this.guid = guid;
    }

    /**
     * Matches by GUID, treating any subclass instance as a candidate through instanceof; this side
     * needs a non-null guid.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductNameEntity)) return false;
        ProductNameEntity that = (ProductNameEntity) o;
        return guid.equals(that.guid);
    }

    /**
     * Hashes the GUID only, matching equals.
     */
    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    /**
     * Prints just the name field, which is null if it was never set.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Raw Collection returning null: no dependent entities are listed for deletion.
     */
    @Override
    public Collection getEntityForDeleting() {
        return null;
    }
}
