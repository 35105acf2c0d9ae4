/*
 * JPA entity for LinkUnitGroup rows that tie a unit GUID to a group GUID, with an exclude flag.
 * The pair is the composite key through the @IdClass type; equals and hashCode use only that pair,
 * not the flag.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompUnitGUIDGroupGUID;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkUnitGroup\"")
@IdClass(CompUnitGUIDGroupGUID.class)
public class LinkUnitGroup implements Serializable {
  private static final long serialVersionUID = 5388461939464278198L;

  /**
   * Both key fields start as empty strings rather than null, so a new instance already has
   * non-null keys.
   */
  @Id
  @Column(name = "\"UnitGUID\"", length = 40)
  private String unitGUID = "";

  @Id
  @Column(name = "\"GroupGUID\"", length = 40)
  private String groupGUID = "";

  @Column(name = "\"Flag_exclude\"")
  private Byte Flag_exclude = (byte) 0;

  public String getUnitGUID() {
    return unitGUID;
  }

  public void setUnitGUID(String unitGUID) {
    this.unitGUID = unitGUID;
  }

  public String getGroupGUID() {
    return groupGUID;
  }

  public void setGroupGUID(String groupGUID) {
    this.groupGUID = groupGUID;
  }

  public Byte getFlag_exclude() {
    return Flag_exclude;
  }

  public void setFlag_exclude(Byte flag_exclude) {
    Flag_exclude = flag_exclude;
  }

  public boolean isExclude() {
    // True only for a stored 1; a null column value throws NullPointerException.
    return getFlag_exclude().equals((byte) 1);
  }

  public void setExclude(boolean exclude) {
    setFlag_exclude(exclude ? (byte) 1 : (byte) 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LinkUnitGroup))
      return false;

    LinkUnitGroup that = (LinkUnitGroup) o;

    if (unitGUID != null ? !unitGUID.equals(that.unitGUID) : that.unitGUID != null)
      return false;
    return groupGUID != null ? groupGUID.equals(that.groupGUID) : that.groupGUID == null;
  }

  @Override
  public int hashCode() {
    // Example: a fresh instance with both keys empty hashes to 31*0+0 = 0, because an empty
    // string's hash is 0.
    int result = unitGUID != null ? unitGUID.hashCode() : 0;
    result = 31 * result + (groupGUID != null ? groupGUID.hashCode() : 0);
    return result;
  }
}
