/*
 * Mapped superclass giving subclasses a non-null Flag_active byte column, defaulting to 0, with
 * boolean accessors over it.
 */
package dsk.repository.entity.flag;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class FlagA implements Serializable {
  private static final long serialVersionUID = -1786912184710724371L;

  @Column(name = "\"Flag_active\"", nullable = false)
  private Byte flag_active = (byte) 0;

  public Byte getFlag_active() {
    return flag_active;
  }

  public void setFlag_active(Byte flag_active) {
    this.flag_active = flag_active;
  }

  /**
   * Only the byte 1 reads as true; 0, 2 or any other value reads as false.
   */
  public boolean isActive() {
    return getFlag_active().equals((byte) 1);
  }

  public void setActive(boolean active) {
    setFlag_active(active ? (byte) 1 : (byte) 0);
  }
}
