/*
 * JPA entity mapping LinkGroupProgramType rows, each pairing a 40-character group GUID with an
 * integer program type. Both fields are @Id columns forming the composite key through the @IdClass
 * type, and the row carries no other data.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompGroupGUIDProgramType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkGroupProgramType\"")
@IdClass(CompGroupGUIDProgramType.class)
public class LinkGroupProgramType implements Serializable {
  private static final long serialVersionUID = 5388461939464278198L;

  @Id
  @Column(name = "\"GroupGUID\"", length = 40)
  private String groupGUID;

  @Id
  @Column(name = "\"ProgramType\"")
  private Integer programType;

  public String getGroupGUID() {
    return groupGUID;
  }

  public void setGroupGUID(String groupGUID) {
    this.groupGUID = groupGUID;
  }

  public Integer getProgramType() {
    return programType;
  }

  public void setProgramType(Integer programType) {
    this.programType = programType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LinkGroupProgramType))
      return false;

    LinkGroupProgramType that = (LinkGroupProgramType) o;

    // Null-safe comparison: two null GUIDs match, a null against a non-null does not; programType
    // uses Integer.equals, so values are compared, not boxes.
    if (groupGUID != null ? !groupGUID.equals(that.groupGUID) : that.groupGUID != null)
      return false;
    return programType != null ? programType.equals(that.programType) : that.programType == null;
  }

  @Override
  public int hashCode() {
    // Example: a null GUID with program type 5 hashes to 31*0+5 = 5.
    int result = groupGUID != null ? groupGUID.hashCode() : 0;
    result = 31 * result + (programType != null ? programType.hashCode() : 0);
    return result;
  }
}
