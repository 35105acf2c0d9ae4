/*
 * Holds a sequence name and enabled flag, defaulting to empty and enabled.
 */
package dsk.common.db.metadata.entity;

public class SequencePropertie {
    public String name;
    public boolean enable;

    public SequencePropertie(){
        this.name = "";
        this.enable = true;
    }
}
