/*
 * Describes one database table for the metadata readers: its name, columns, primary key, foreign
 * keys, enabled flag and database type. The lists start empty and the key unset, so readers fill
 * the object by appending to the lists returned by its getters.
 */
package dsk.common.db.metadata.entity;

import dsk.common.db.objects.TypeBase;

import java.util.ArrayList;
import java.util.List;

public class Table {

    private boolean enable;
    private String name;
    private List<Column> columns;
    private List<FKey> fkeys;
    private PKey pkey;
    private TypeBase typeBase;
    /**
     * Starts disabled, with empty column and foreign key lists and no primary key; with this
     * constructor the type base stays null.
     */
    public Table(String name){
        this.enable = false ;
        this.name = "";
        this.columns = new ArrayList<>();
        this.fkeys = new ArrayList<>();
        this.pkey = null;
        setName ( name );
    }

    public Table(String name , TypeBase typeBase){
        this.enable = false ;
        this.name = "";
        this.columns = new ArrayList<>();
        this.fkeys = new ArrayList<>();
        this.pkey = null;
        setName ( name );
        setTypeBase(typeBase);
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public List<Column> getColumns() {
        return columns;
    }
    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }
    /**
     * Returns the live list, which the readers mutate to add foreign keys; SortTables treats an
     * empty list as a table with no dependencies.
     */
    public List<FKey> getFKeys() {
        return fkeys;
    }
    public void setFKeys(List<FKey> fkeys) {
        this.fkeys = fkeys;
    }
    /**
     * Null until a primary key row has been read for this table.
     */
    public PKey getPKey() {
        return pkey;
    }
    public void setPKey(PKey pkey) {
        this.pkey = pkey;
    }
    public boolean isEnable() {
        return enable;
    }
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
    public TypeBase getTypeBase() {
        return typeBase;
    }
    public void setTypeBase(TypeBase typeBase) {
        this.typeBase = typeBase;
    }

}
