package dsk.common.db.metadata.entity;

/**
 * SQL-запрос с параметрами и имена полей в порядке параметров.
 */
public class Query {

    private String query;
    private String[] fields;

    /**
     * A new query has empty text and no fields, so a binding loop over getFields does nothing.
     */
    public Query() {
        this.query = "";
        this.fields = new String[0];
    }

    public String getQuery() {
        return query;
    }
    public void setQuery(String query) {
        this.query = query;
    }
    /**
     * Field names in the order of the ? markers, so values are bound by index from this array.
     */
    public String[] getFields() {
        return fields;
    }
    /**
     * The array is kept, not copied.
     */
    public void setFields(String[] fields) {
        this.fields = fields;
    }

}
