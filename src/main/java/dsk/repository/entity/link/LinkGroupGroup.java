/*
 * JPA entity for rows of the LinkGroupGroup table, each linking two group GUIDs with an exclude
 * flag. The two @Id columns form the composite key through the @IdClass type, and equals and
 * hashCode compare only those two keys, so two instances with the same pair but different flags
 * are equal.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompGroupGUIDGroupGUID;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkGroupGroup\"")
@IdClass(CompGroupGUIDGroupGUID.class)
public class LinkGroupGroup implements Serializable {
  private static final long serialVersionUID = -8366623502945222807L;

  /**
   * Escaped quotes make each name a delimited SQL identifier, which keeps its mixed case.
   */
  @Id
  @Column(name = "\"GroupGUIDd\"", length = 40)
  private String groupGUIDd;

  @Id
  @Column(name = "\"GroupGUIDs\"", length = 40)
  private String groupGUIDs;

  /**
   * Nullable column; a null loaded here makes isExclude throw, since it calls equals on the value.
   */
  @Column(name = "\"Flag_exclude\"")
  private Byte Flag_exclude = (byte) 0;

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

  public Byte getFlag_exclude() {
    return Flag_exclude;
  }

  public void setFlag_exclude(Byte flag_exclude) {
    Flag_exclude = flag_exclude;
  }

  public boolean isExclude() {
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
    if (!(o instanceof LinkGroupGroup))
      return false;

    LinkGroupGroup that = (LinkGroupGroup) o;

    if (groupGUIDs != null ? !groupGUIDs.equals(that.groupGUIDs) : that.groupGUIDs != null)
      return false;
    return groupGUIDd != null ? groupGUIDd.equals(that.groupGUIDd) : that.groupGUIDd == null;
  }

  @Override
  public int hashCode() {
    // Example: both keys null gives 31*0+0 = 0; otherwise the result is groupGUIDs's hash times 31
    // plus groupGUIDd's hash, with int overflow wrapping.
    int result = groupGUIDs != null ? groupGUIDs.hashCode() : 0;
    result = 31 * result + (groupGUIDd != null ? groupGUIDd.hashCode() : 0);
    return result;
  }
}
