/*
 * JPA entity for LinkUnitUser rows, each linking a unit GUID to a user GUID with an exclude flag.
 * The two GUIDs form the composite key through the @IdClass type, and equality and hashing use
 * just them, so changing the flag never changes the hash.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompUnitGUIDUserGUID;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkUnitUser\"")
@IdClass(CompUnitGUIDUserGUID.class)
public class LinkUnitUser implements Serializable {
  private static final long serialVersionUID = 5388461939464278198L;

  /**
   * Empty-string defaults keep both keys non-null until a setter replaces them; setters accept
   * null, which equals and hashCode handle.
   */
  @Id
  @Column(name = "\"UnitGUID\"", length = 40)
  private String unitGUID = "";

  @Id
  @Column(name = "\"UserGUID\"", length = 40)
  private String userGUID = "";

  @Column(name = "\"Flag_exclude\"")
  private Byte Flag_exclude = (byte) 0;

  public String getUnitGUID() {
    return unitGUID;
  }

  public void setUnitGUID(String unitGUID) {
    this.unitGUID = unitGUID;
  }

  public String getUserGUID() {
    return userGUID;
  }

  public void setUserGUID(String userGUID) {
    this.userGUID = userGUID;
  }

  public Byte getFlag_exclude() {
    return Flag_exclude;
  }

  public void setFlag_exclude(Byte flag_exclude) {
    Flag_exclude = flag_exclude;
  }

  public boolean isExclude() {
    return getFlag_exclude().equals((byte) 1);
  }

  /**
   * Stores 1 for true and 0 for false, so isExclude reads back the same boolean.
   */
  public void setExclude(boolean exclude) {
    setFlag_exclude(exclude ? (byte) 1 : (byte) 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LinkUnitUser))
      return false;

    LinkUnitUser that = (LinkUnitUser) o;

    if (unitGUID != null ? !unitGUID.equals(that.unitGUID) : that.unitGUID != null)
      return false;
    return userGUID != null ? userGUID.equals(that.userGUID) : that.userGUID == null;
  }

  @Override
  public int hashCode() {
    // Example: unitGUID "" and userGUID null hash to 31*0+0 = 0.
    int result = unitGUID != null ? unitGUID.hashCode() : 0;
    result = 31 * result + (userGUID != null ? userGUID.hashCode() : 0);
    return result;
  }
}
