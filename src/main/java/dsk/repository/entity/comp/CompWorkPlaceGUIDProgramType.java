/*
 * Binds a workplace GUID and an Integer program type into one embeddable value that JPA maps to
 * the quoted "WorkPlaceGUID" and "ProgramType" columns. Equality and hashing depend on both
 * fields, compared null-safely, so equal instances always share a hash code. Changing a field
 * through a setter alters the hash, so an instance must not be modified while it is held in a
 * hash-based collection.
 */
package dsk.repository.entity.comp;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompWorkPlaceGUIDProgramType implements Serializable {

    private static final long serialVersionUID = 8879725046086958254L;
    @Column(name = "\"WorkPlaceGUID\"", nullable = false, length = 40)
    private String workPlaceGUID;

    /**
     * JPA's default leaves this column nullable, so null is a legal program type.
     */
    @Column(name = "\"ProgramType\"")
    private Integer programType;

    public String getWorkPlaceGUID() {
        return workPlaceGUID;
    }

    public void setWorkPlaceGUID(String workPlaceGUID) {
        this.workPlaceGUID = workPlaceGUID;
    }

    public Integer getProgramType() {
        return programType;
    }

    public void setProgramType(Integer programType) {
        this.programType = programType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Type 5 with a null workplace gives 31 * (31 + 5) = 1116.
        result = prime * result + ((programType == null) ? 0 : programType.hashCode());
        result = prime * result + ((workPlaceGUID == null) ? 0 : workPlaceGUID.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class match excludes subclass instances.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CompWorkPlaceGUIDProgramType other = (CompWorkPlaceGUIDProgramType) obj;
        if (programType == null) {
            if (other.programType != null) {
                return false;
            }
        } else if (!programType.equals(other.programType)) {
            return false;
        }
        if (workPlaceGUID == null) {
            if (other.workPlaceGUID != null) {
                return false;
            }
        } else if (!workPlaceGUID.equals(other.workPlaceGUID)) {
            return false;
        }
        return true;
    }

}
