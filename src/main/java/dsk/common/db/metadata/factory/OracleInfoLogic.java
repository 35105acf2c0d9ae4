/*
 * Reads tables, columns, primary keys and foreign keys from the current Oracle user's data
 * dictionary into a DB. readMetaData clears the table list, loads every table name, and then reads
 * each table's columns and primary key. Only after all primary keys are known does it read foreign
 * keys, because each new foreign key is linked to a referenced PKey by constraint name. Every
 * failure is rewrapped as a DSKException carrying the original exception's text.
 */
package dsk.common.db.metadata.factory;

import dsk.common.DSKException;
import dsk.common.db.connections.DSKConnection;
import dsk.common.db.metadata.entity.Column;
import dsk.common.db.metadata.entity.DB;
import dsk.common.db.metadata.entity.FKey;
import dsk.common.db.metadata.entity.PKey;
import dsk.common.db.metadata.entity.Table;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

public class OracleInfoLogic {
    public static void readMetaData(DB db, DSKConnection connection) throws DSKException {

        try {
            // Clearing first makes a repeated call rebuild the list instead of appending
            // duplicates; each table is tagged with the type base from the DB parameters.
            db.getTables().clear();
            Statement st = connection.getConnection().createStatement();
            ResultSet rs = st.executeQuery("SELECT table_name FROM user_tables");
            while (rs.next()) {
                db.getTables().add(new Table(rs.getString(1) , db.getDbcParameters().getTypeBase()));
            }
            rs.close();
            st.close();
            for (Table table : db.getTables()) {
                fillColumnInfo(connection.getConnection(), table);
                fillColumnPKInfo(connection.getConnection(), table);
            }

            // This separate pass is needed because resolving a foreign key searches every table's
            // PKey, and those are complete only after the first loop has covered all tables.
            for (Table table : db.getTables()) {
                fillFKeyInfo(connection.getConnection(), table, db.getTables());
            }
        } catch (Exception e) {
            throw new DSKException(e.toString());
        }
    }

    //Ищем информацию о колонках
    private static void fillColumnInfo(Connection conn, Table table) throws DSKException {
        try {
            // Each row becomes a Column of name and data type; with no ORDER BY, columns are kept
            // in the order the query returns them.
            PreparedStatement st = conn.prepareStatement("SELECT column_name, data_type FROM cols where table_name = ?");
            st.setString(1, table.getName());
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                table.getColumns().add(new Column(rs.getString(1), rs.getString(2)));
            }
            rs.close();
            st.close();
        } catch (Exception e) {
            throw new DSKException(e.toString());
        }
    }

    //Ищем информацию о первичном ключе тиблици
    private static void fillColumnPKInfo(Connection conn, Table table) throws DSKException {
        try {
            // Selects the table's 'P' constraint rows joined to their columns, ordered by
            // position, so columns join the key in key order; result column 7 is the constraint
            // name and column 3 the position within the key.
            PreparedStatement st = conn.prepareStatement("SELECT cols.table_name, cols.column_name, cols.position, cons.status, cons.owner, cons.constraint_type, cons.constraint_name, cons.r_constraint_name FROM user_constraints cons, user_cons_columns cols WHERE cols.table_name = ?" +
                    " AND cons.constraint_name = cols.constraint_name AND cons.constraint_type = 'P' AND cons.owner = cols.owner ORDER BY cons.constraint_type, cols.table_name, cols.position");
            st.setString(1, table.getName());
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
                String col_name = rs.getString(2);
                Integer col_position = rs.getInt(3);
                String name = rs.getString(7);

                Column col = null;

                // Matches the dictionary column name to a Column from fillColumnInfo by exact
                // string equality, so fillColumnInfo must run for this table first.
                for (Column _col : table.getColumns()) {
                    if (_col.getName().equals(col_name)) {
                        col = _col;
                        break;
                    }
                }

                col.setPositionPK(col_position);


                // The first row creates the PKey and later rows reuse it, so a two-column key
                // yields one PKey holding both columns, at positions 1 and 2.
                if (table.getPKey() == null) {
                    table.setPKey(new PKey());
                    table.getPKey().setTable(table);
                }
                PKey pkey = table.getPKey();
                pkey.setName(name);
                pkey.getColumns().add(col);
            }
            rs.close();
            st.close();
        } catch (Exception e) {
            throw new DSKException(e.toString());
        }
    }

    //Ищем информацию о внешнем ключе тиблици
    private static void fillFKeyInfo(Connection conn, Table table, List<Table> list) throws DSKException {
        try {
            // Same query shape as for primary keys but for 'R' constraints; result column 8 is the
            // name of the constraint being referenced, which is then matched against primary key
            // names.
            PreparedStatement st = conn.prepareStatement("SELECT cols.table_name, cols.column_name, cols.position, cons.status, cons.owner, cons.constraint_type, cons.constraint_name, cons.r_constraint_name FROM user_constraints cons, user_cons_columns cols WHERE cols.table_name = ?" +
                    " AND cons.constraint_name = cols.constraint_name AND cons.constraint_type = 'R' AND cons.owner = cols.owner ORDER BY cons.constraint_type, cols.table_name, cols.position");
            st.setString(1, table.getName());
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
                String col_name = rs.getString(2);
                Integer col_position = rs.getInt(3);
                String name = rs.getString(7);
                String r_name = rs.getString(8);

                Column col = null;

                for (Column _col : table.getColumns()) {
                    if (_col.getName().equals(col_name)) {
                        col = _col;
                        break;
                    }
                }

                // The foreign key position is stored in the same field as the primary key
                // position, so a column that is already in the primary key keeps that position.
                if (table.getPKey() == null || !table.getPKey().getColumns().contains(col)) {
                    col.setPositionPK(col_position);
                }
                FKey fkey = null;
                // Rows of one constraint share its name, so the second row of a two-column foreign
                // key finds the FKey made by the first row and adds its column.
                for (FKey _fkey : table.getFKeys()) {
                    if (_fkey.getName().equals(name)) {
                        fkey = _fkey;
                        break;
                    }
                }
                if (fkey == null){
                    fkey = new FKey();
                    fkey.setTable(table);
                    fkey.setName(name);
                    table.getFKeys().add(fkey);
                    fkey.setConstraintName(r_name);

                    // Links the key to the table whose PKey name equals the referenced constraint
                    // name; when no primary key has that name, setPKey is never called for this
                    // FKey.
                    for (Table _table : list){
                        if (_table.getPKey() != null) {
                            if (_table.getPKey().getName().equals(fkey.getConstraintName())) {
                                fkey.setPKey(_table.getPKey());
                                break;
                            }
                        }
                    }
                }
                // Columns are appended in row order, which the ORDER BY makes the constraint
                // position order.
                fkey.getColumns().add(col);

            }
            rs.close();
            st.close();
        } catch (Exception e) {
            throw new DSKException(e.toString());
        }
    }
}
