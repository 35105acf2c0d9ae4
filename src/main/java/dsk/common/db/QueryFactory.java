/*
 * Builds parameterized INSERT, UPDATE, DELETE and count statements from Table metadata, putting
 * each table and column name in double quotes. Each Query carries the SQL text plus a field-name
 * array whose order matches the "?" placeholders, so a caller binds values by position from that
 * array. The variants taking sfields limit the columns to names listed there but keep the table's
 * column order. The private getPK overloads build the key condition and append key names to the
 * list the caller passes in.
 */
package dsk.common.db;

import dsk.common.db.metadata.entity.Column;
import dsk.common.db.metadata.entity.PKey;
import dsk.common.db.metadata.entity.Query;
import dsk.common.db.metadata.entity.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Фабрика запросов
 */
public class QueryFactory {

    /**
     * SQL-запрос на добавление записи в таблицу
     *
     * @param table Таблица
     * @return Query
     */
    public static Query getInsertQuery(Table table) {
        String sql = "insert into \"" + table.getName() + "\"";
        String cols = "";
        String colsq = "";
        List<String> fields = new ArrayList<>();
        // Example: table "t" with columns a, b gives insert into "t" ("a", "b") values (?, ?) and
        // fields [a, b].
        for (Column col : table.getColumns()) {
            fields.add(col.getName());
            if (!cols.equals("")) {
                cols = cols + ", ";
            }
            cols = cols + "\"" + col.getName() + "\"";
            if (!colsq.equals("")) {
                colsq = colsq + ", ";
            }
            colsq = colsq + "?";
        }
        sql = sql + " (" + cols + ") values (" + colsq + ")";
        String[] _fields = new String[fields.size()];
        fields.toArray(_fields);

        Query query = new Query();
        query.setQuery(sql);
        query.setFields(_fields);
        return query;
    }

    /**
     * SQL-запрос на добавление записи в таблицу
     *
     * @param table   Таблица
     * @param sfields Поля
     * @return Query
     */
    public static Query getInsertQuery(Table table, List<String> sfields) {
        String sql = "insert into \"" + table.getName() + "\"";
        String cols = "";
        String colsq = "";
        List<String> fields = new ArrayList<>();
        // Iterates the table's columns, not sfields, so placeholder order follows the table; names
        // in sfields that match no column are skipped, and a name repeated in sfields is added
        // only once.
        for (Column col : table.getColumns()) {
            boolean find = false;
            for (String sn : sfields) {
                if (col.getName().equals(sn)) {
                    find = true;
                    break;
                }
            }
            if (find) {
                fields.add(col.getName());
                if (!cols.equals("")) {
                    cols = cols + ", ";
                }
                cols = cols + "\"" + col.getName() + "\"";
                if (!colsq.equals("")) {
                    colsq = colsq + ", ";
                }
                colsq = colsq + "?";
            }
        }
        sql = sql + " (" + cols + ") values (" + colsq + ")";
        String[] _fields = new String[fields.size()];
        fields.toArray(_fields);

        Query query = new Query();
        query.setQuery(sql);
        query.setFields(_fields);
        return query;
    }

    /**
     * SQL-запрос на удаление записи из таблицы
     *
     * @param table Таблица
     * @return Query
     */
    public static Query getDeleteQuery(Table table) {
        String sql = "delete from \"" + table.getName() + "\"";
        List<String> fields = new ArrayList<>();
        // The WHERE clause and the fields hold only primary key columns, e.g. key (id, ver) gives
        // where "id" = ? and "ver" = ? with fields [id, ver].
        String cols = getPK(table.getPKey(), fields);
        sql = sql + " where " + cols;
        String[] _fields = new String[fields.size()];
        fields.toArray(_fields);

        Query query = new Query();
        query.setQuery(sql);
        query.setFields(_fields);
        return query;
    }

    /**
     * SQL-запрос на проверку записи в таблице
     *
     * @param table Таблица
     * @return Query
     */
    public static Query getExistQuery(Table table) {
        // Counts rows matching the key, so the caller reads the count to tell whether the record
        // exists.
        String sql = "select count(*) from \"" + table.getName() + "\"";
        List<String> fields = new ArrayList<>();
        String cols = getPK(table.getPKey(), fields);
        sql = sql + " where " + cols;
        String[] _fields = new String[fields.size()];
        fields.toArray(_fields);

        Query query = new Query();
        query.setQuery(sql);
        query.setFields(_fields);
        return query;
    }

    /**
     * SQL-запрос на обновление записи в таблице
     *
     * @param table   Таблица
     * @param sfields Поля
     * @return Query
     */
    public static Query getUpdateQuery(Table table, List<String> sfields) {
        String sql = "update \"" + table.getName() + "\" set ";
        String cols = "";
        List<String> fields = new ArrayList<>();
        List<String> fieldsKey = new ArrayList<>();
        for (Column col : table.getColumns()) {
            boolean find = false;
            for (String sn : sfields) {
                if (col.getName().equals(sn)) {
                    find = true;
                    break;
                }
            }
            // A column goes into SET only if it is listed in sfields and is not part of the
            // primary key, so this statement never changes key values.
            if (find) {
                find = false;
                for (Column _col : table.getPKey().getColumns()) {
                    if (col.getName().equals(_col.getName())) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    fields.add(col.getName());
                    if (!cols.equals("")) {
                        cols = cols + ", ";
                    }
                    cols = cols + "\"" + col.getName() + "\" = ?";
                }
            }
        }

        // The WHERE clause uses only those key columns that also appear in sfields.
        String cols_pk = getPK(table.getPKey(), fieldsKey, sfields);

        sql = sql + cols + " where " + cols_pk;
        // Key names are appended after the SET names because the WHERE placeholders come after the
        // SET placeholders in the SQL; e.g. columns id, a, b with key id and sfields [a, id] give
        // update "t" set "a" = ? where "id" = ? and fields [a, id].
        fields.addAll(fieldsKey);
        String[] _fields = new String[fields.size()];
        fields.toArray(_fields);

        Query query = new Query();
        query.setQuery(sql);
        query.setFields(_fields);
        return query;
    }

    /**
     * SQL-запрос на обновление записи в таблице
     *
     * @param table Таблица
     * @return Query
     */
    public static Query getUpdateQuery(Table table) {
        String sql = "update \"" + table.getName() + "\" set ";
        String cols = "";
        List<String> fields = new ArrayList<>();
        List<String> fieldsKey = new ArrayList<>();
        for (Column col : table.getColumns()) {
            boolean find = false;
            // Every non-key column goes into SET; key columns go only into the WHERE clause built
            // below.
            for (Column _col : table.getPKey().getColumns()) {
                if (col.getName().equals(_col.getName())) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                fields.add(col.getName());
                if (!cols.equals("")) {
                    cols = cols + ", ";
                }
                cols = cols + "\"" + col.getName() + "\" = ?";
            }
        }

        String cols_pk = getPK(table.getPKey(), fieldsKey);

        sql = sql + cols + " where " + cols_pk;
        fields.addAll(fieldsKey);
        String[] _fields = new String[fields.size()];
        fields.toArray(_fields);

        Query query = new Query();
        query.setQuery(sql);
        query.setFields(_fields);
        return query;
    }

    /**
     * Условие по ключу (поля через " and ") и список полей
     *
     * @param pk     Ключ
     * @param fields Поля
     * @return String
     */
    private static String getPK(PKey pk, List<String> fields) {
        // Appends each key column name to fields in key order, which callers rely on to collect
        // bind names, and returns the conditions joined with " and ".
        String cols_pk = "";
        for (Column col : pk.getColumns()) {
            fields.add(col.getName());
            if (!cols_pk.equals("")) {
                cols_pk = cols_pk + " and ";
            }
            cols_pk = cols_pk + "\"" + col.getName() + "\" = ?";
        }
        return cols_pk;
    }

    /**
     * Условие по ключу (поля через " and ") и список полей
     *
     * @param pk      Ключ
     * @param fields  Поля
     * @param sfields Поля
     * @return String
     */
    private static String getPK(PKey pk, List<String> fields, List<String> sfields) {
        // Same as the two-argument form but keeps only key columns named in sfields; if none
        // match, it returns "" and adds no fields.
        String cols_pk = "";
        for (Column col : pk.getColumns()) {
            boolean find = false;
            for (String sn : sfields) {
                if (col.getName().equals(sn)) {
                    find = true;
                    break;
                }
            }
            if (find) {
                fields.add(col.getName());
                if (!cols_pk.equals("")) {
                    cols_pk = cols_pk + " and ";
                }
                cols_pk = cols_pk + "\"" + col.getName() + "\" = ?";
            }
        }
        return cols_pk;
    }
}
