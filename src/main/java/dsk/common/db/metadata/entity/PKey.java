package dsk.common.db.metadata.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Первичный ключ таблицы: имя ограничения, таблица и колонки в порядке ключа.
 */
public class PKey {

    private String name;
    private Table table;
    private List<Column> columns;

    /**
     * Starts with an empty name, an empty column list and a null table. Columns keep the order in
     * which they are appended.
     */
    public PKey() {
        this.name = "";
        this.table = null;
        this.columns = new ArrayList<>();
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

}
