/*
 * Composite primary key for an organization unit: a guid plus the guid of its organization, both
 * plain strings. Equality and hash code combine both parts, so two keys match only when each part
 * matches, with null matching null. getEntityKey returns the guid alone. The field names mirror
 * the two @Id fields of the entity that names this class as its IdClass, which JPA requires.
 */
package dsk.altlombard.directory.entity.model.organizationunit;

import java.io.Serializable;
import java.util.Objects;

public class CompositeKeyOrganizationUnit implements Serializable {

    private static final long serialVersionUID = -9003335909161378415L;

    private String guid;

    private String organizationGUID;

    public void setOrganizationGUID(String organizationGUID) {
        this.organizationGUID = organizationGUID;
    }

    public String getOrganizationGUID() {
        return organizationGUID;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public Object getEntityKey() {
        return guid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        CompositeKeyOrganizationUnit that = (CompositeKeyOrganizationUnit) o;
        return Objects.equals(guid, that.guid) &&
                Objects.equals(organizationGUID, that.organizationGUID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, organizationGUID);
    }

    @Override
    public String toString() {
        return "CompositeKeyOrganizationUnit{" +
                "guid='" + guid + '\'' +
                ", organizationGUID='" + organizationGUID + '\'' +
                '}';
    }

    }
