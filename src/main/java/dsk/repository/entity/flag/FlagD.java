/*
 * Mapped superclass with a non-null Flag_delete byte column, defaulting to 0, read and written as
 * a boolean through isDelete and setDelete.
 */
package dsk.repository.entity.flag;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class FlagD implements Serializable {
  private static final long serialVersionUID = -1392830167832431746L;

  @Column(name = "\"Flag_delete\"", nullable = false)
  private Byte flag_delete = (byte) 0;

  public Byte getFlag_delete() {
    return flag_delete;
  }

  public void setFlag_delete(Byte flag_delete) {
    this.flag_delete = flag_delete;
  }

  /**
   * A stored 1 means true and any other value false; a null flag makes this throw
   * NullPointerException.
   */
  public boolean isDelete() {
    return getFlag_delete().equals((byte) 1);
  }

  public void setDelete(boolean delete) {
    setFlag_delete(delete ? (byte) 1 : (byte) 0);
  }
}
