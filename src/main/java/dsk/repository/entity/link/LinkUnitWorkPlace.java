/*
 * JPA entity for LinkUnitWorkPlace rows pairing a unit GUID with a work place GUID, both
 * 40-character @Id columns forming the composite key through the @IdClass type. No other column is
 * mapped, and equals and hashCode use both keys with null treated as a value.
 */
package dsk.repository.entity.link;

import dsk.repository.entity.comp.CompUnitGUIDWorkPlaceGUID;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table(name = "\"LinkUnitWorkPlace\"")
@IdClass(CompUnitGUIDWorkPlaceGUID.class)
public class LinkUnitWorkPlace implements Serializable {
  private static final long serialVersionUID = -7468458951975976737L;

  @Id
  @Column(name = "\"UnitGUID\"", length = 40)
  private String unitGUID;

  @Id
  @Column(name = "\"WorkPlaceGUID\"", length = 40)
  private String workPlaceGUID;

  public String getUnitGUID() {
    return unitGUID;
  }

  public void setUnitGUID(String unitGUID) {
    this.unitGUID = unitGUID;
  }

  public String getWorkPlaceGUID() {
    return workPlaceGUID;
  }

  public void setWorkPlaceGUID(String workPlaceGUID) {
    this.workPlaceGUID = workPlaceGUID;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(o instanceof LinkUnitWorkPlace))
      return false;

    LinkUnitWorkPlace that = (LinkUnitWorkPlace) o;

    if (unitGUID != null ? !unitGUID.equals(that.unitGUID) : that.unitGUID != null)
      return false;
    return workPlaceGUID != null ? workPlaceGUID.equals(that.workPlaceGUID) : that.workPlaceGUID == null;
  }

  @Override
  public int hashCode() {
    // Example: two null keys hash to 0; a null unit GUID leaves the result equal to
    // workPlaceGUID's hash.
    int result = unitGUID != null ? unitGUID.hashCode() : 0;
    result = 31 * result + (workPlaceGUID != null ? workPlaceGUID.hashCode() : 0);
    return result;
  }
}
