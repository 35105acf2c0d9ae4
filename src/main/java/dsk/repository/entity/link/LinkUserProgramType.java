/*
 * JPA entity for LinkUserProgramType rows pairing a user GUID with an integer program type, both
 * @Id columns making up the composite key through the @IdClass type. It carries no other column
 * and sets no defaults, so both keys start null.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompUserGUIDProgramType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkUserProgramType\"")
@IdClass(CompUserGUIDProgramType.class)
public class LinkUserProgramType implements Serializable {
  private static final long serialVersionUID = 5388461939464278198L;

  @Id
  @Column(name = "\"ProgramType\"")
  private Integer programType;

  @Id
  @Column(name = "\"UserGUID\"", length = 40)
  private String userGUID;

  public String getUserGUID() {
    return userGUID;
  }

  public void setUserGUID(String userGUID) {
    this.userGUID = userGUID;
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
    if (!(o instanceof LinkUserProgramType))
      return false;

    LinkUserProgramType that = (LinkUserProgramType) o;

    // Compares userGUID first and returns false on a mismatch, then compares programType by value
    // through Integer.equals.
    if (userGUID != null ? !userGUID.equals(that.userGUID) : that.userGUID != null)
      return false;
    return programType != null ? programType.equals(that.programType) : that.programType == null;
  }

  @Override
  public int hashCode() {
    // Example: a null userGUID with programType 7 gives 31*0+7 = 7.
    int result = userGUID != null ? userGUID.hashCode() : 0;
    result = 31 * result + (programType != null ? programType.hashCode() : 0);
    return result;
  }
}
