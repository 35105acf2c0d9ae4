/*
 * JPA entity for LinkUnitProgramType rows pairing a unit GUID with an integer program type, both
 * @Id columns forming the composite key through the @IdClass type. The row stores no other column,
 * and equals and hashCode both take unitGUID first.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompUnitGUIDProgramType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkUnitProgramType\"")
@IdClass(CompUnitGUIDProgramType.class)
public class LinkUnitProgramType implements Serializable {
  private static final long serialVersionUID = 5388461939464278198L;

  @Id
  @Column(name = "\"ProgramType\"")
  private Integer programType;

  @Id
  @Column(name = "\"UnitGUID\"", length = 40)
  private String unitGUID;

  public String getUnitGUID() {
    return unitGUID;
  }

  public void setUnitGUID(String unitGUID) {
    this.unitGUID = unitGUID;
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
    if (!(o instanceof LinkUnitProgramType))
      return false;

    LinkUnitProgramType that = (LinkUnitProgramType) o;

    // Equal only when each field matches or is null on both sides.
    if (unitGUID != null ? !unitGUID.equals(that.unitGUID) : that.unitGUID != null)
      return false;
    return programType != null ? programType.equals(that.programType) : that.programType == null;
  }

  @Override
  public int hashCode() {
    // Example: a null unit GUID with program type 3 hashes to 31*0+3 = 3.
    int result = unitGUID != null ? unitGUID.hashCode() : 0;
    result = 31 * result + (programType != null ? programType.hashCode() : 0);
    return result;
  }
}
