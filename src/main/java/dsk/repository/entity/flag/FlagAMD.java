/*
 * Adds the Flag_active column on top of the modification and deletion flags inherited through
 * FlagMD and FlagD, so subclasses map all three columns.
 */
package dsk.repository.entity.flag;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class FlagAMD extends FlagMD implements Serializable {
  private static final long serialVersionUID = -7438712659979421473L;

  @Column(name = "\"Flag_active\"", nullable = false)
  private Byte flag_active = (byte) 0;

  public Byte getFlag_active() {
    return flag_active;
  }

  public void setFlag_active(Byte flag_active) {
    this.flag_active = flag_active;
  }

  public boolean isActive() {
    return getFlag_active().equals((byte) 1);
  }

  /**
   * Writes only 0 or 1, the values isActive tells apart.
   */
  public void setActive(boolean active) {
    setFlag_active(active ? (byte) 1 : (byte) 0);
  }
}
