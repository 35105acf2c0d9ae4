/*
 * Bundles two group GUID strings into one embeddable value that JPA writes to the quoted columns
 * "GroupGUIDs" and "GroupGUIDd" of the entity embedding it. The value semantics come from equals
 * and hashCode, which both read the two fields. Because the setters change those fields, an
 * instance must not be altered while it is stored in a hash-based collection.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompGroupGUIDGroupGUID implements Serializable {

    private static final long serialVersionUID = -3962732714169501499L;

    /**
     * Идентификатор группы
     */
    @Column(name = "\"GroupGUIDs\"", nullable = false, length = 40)
    private String groupGUIDs;

    /**
     * Идентификатор кому назначена группа
     */
    @Column(name = "\"GroupGUIDd\"", nullable = false, length = 40)
    private String groupGUIDd;

    public String getGroupGUIDs() {
        return groupGUIDs;
    }

    public void setGroupGUIDs(String groupGUIDs) {
        this.groupGUIDs = groupGUIDs;
    }

    public String getGroupGUIDd() {
        return groupGUIDd;
    }

    public void setGroupGUIDd(String groupGUIDd) {
        this.groupGUIDd = groupGUIDd;
    }

    @Override
    public int hashCode() {
        // Order matters here: groupGUIDd goes in first, so d "A" with s "B" hashes to 31 * (31 +
        // 65) + 66 = 3042, while the swapped pair gives 3072.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((groupGUIDd == null) ? 0 : groupGUIDd.hashCode());
        result = prime * result + ((groupGUIDs == null) ? 0 : groupGUIDs.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match keeps equals symmetric when a subclass is involved.
        if (getClass() != obj.getClass())
            return false;
        CompGroupGUIDGroupGUID other = (CompGroupGUIDGroupGUID) obj;
        if (groupGUIDd == null) {
            if (other.groupGUIDd != null)
                return false;
        } else if (!groupGUIDd.equals(other.groupGUIDd))
            return false;
        if (groupGUIDs == null) {
            if (other.groupGUIDs != null)
                return false;
        } else if (!groupGUIDs.equals(other.groupGUIDs))
            return false;
        return true;
    }

}
