/*
 * Extends FlagD with a non-null Flag_modif byte column, so subclasses map both modification and
 * deletion flags, each defaulting to 0.
 */
package dsk.repository.entity.flag;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class FlagMD extends FlagD implements Serializable {
  private static final long serialVersionUID = -91146225491679512L;

  @Column(name = "\"Flag_modif\"", nullable = false)
  private Byte flag_modif = (byte) 0;

  public Byte getFlag_modif() {
    return flag_modif;
  }

  public void setFlag_modif(Byte flag_modif) {
    this.flag_modif = flag_modif;
  }

  /**
   * True only for byte 1; setModif stores 1 or 0 and no other value.
   */
  public boolean isModif() {
    return getFlag_modif().equals((byte) 1);
  }

  public void setModif(boolean modif) {
    setFlag_modif(modif ? (byte) 1 : (byte) 0);
  }
}
