/*
 * JPA entity for LinkUserGroup rows linking a user GUID to a group GUID with an exclude flag that
 * defaults to 0. The pair is the composite key through the @IdClass type; equals and hashCode
 * ignore the flag, so both stay the same while it changes.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompUserGUIDGroupGUID;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkUserGroup\"")
@IdClass(CompUserGUIDGroupGUID.class)
public class LinkUserGroup implements Serializable {
  private static final long serialVersionUID = 5388461939464278198L;

  @Id
  @Column(name = "\"UserGUID\"", length = 40)
  private String userGUID = "";

  @Id
  @Column(name = "\"GroupGUID\"", length = 40)
  private String groupGUID = "";

  /**
   * Column allows null; a loaded null would make isExclude throw NullPointerException.
   */
  @Column(name = "\"Flag_exclude\"")
  private Byte Flag_exclude = (byte) 0;

  public String getUserGUID() {
    return userGUID;
  }

  public void setUserGUID(String userGUID) {
    this.userGUID = userGUID;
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
    if (!(o instanceof LinkUserGroup))
      return false;

    LinkUserGroup that = (LinkUserGroup) o;

    // Keys are equal when both match or both are null; an empty string and null differ.
    if (userGUID != null ? !userGUID.equals(that.userGUID) : that.userGUID != null)
      return false;
    return groupGUID != null ? groupGUID.equals(that.groupGUID) : that.groupGUID == null;
  }

  @Override
  public int hashCode() {
    // Example: userGUID "" and groupGUID "" hash to 31*0+0 = 0.
    int result = userGUID != null ? userGUID.hashCode() : 0;
    result = 31 * result + (groupGUID != null ? groupGUID.hashCode() : 0);
    return result;
  }
}
