package dsk.common.db.metadata.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Внешний ключ таблицы: имя ограничения, таблица, колонки и первичный ключ, на который он
 * ссылается.
 */
public class FKey {

    private String name;
    private Table table;
    private List<Column> columns;
    /**
     * Oracle: имя первичного ключа, на который ссылается ключ; PostgreSQL: имя таблицы.
     */
    private String constraintName;
    /**
     * Колонка, на которую ссылается ключ (PostgreSQL).
     */
    private String constraintColumn;
    private PKey pkey;

    /**
     * A new key has an empty name and no columns. Table and pkey stay null until they are set, so
     * code following either reference must check for null first.
     */
    public FKey() {
        this.name = "";
        this.table = null;
        this.columns = new ArrayList<>();
        this.pkey = null;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Table getTable() {
        return table;
    }
    public void setTable(Table table) {
        this.table = table;
    }
    /**
     * Returns the live list; the metadata readers append key columns to it directly.
     */
    public List<Column> getColumns() {
        return columns;
    }
    public String getConstraintName() {
        return constraintName;
    }
    public void setConstraintName(String constraintName) {
        this.constraintName = constraintName;
    }
    public void setConstraintColumn(String constraintColumn) {
        this.constraintColumn = constraintColumn;
    }
    public PKey getPKey() {
        return pkey;
    }
    public void setPKey(PKey pkey) {
        this.pkey = pkey;
    }

}
