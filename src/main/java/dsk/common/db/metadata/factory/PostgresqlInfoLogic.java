/*
 * Reads tables, columns, primary keys and foreign keys of the PostgreSQL public schema from
 * information_schema into a DB. readMetaData clears the table list, loads the table names, and
 * reads each table's columns and primary key. A second pass then reads foreign keys and links each
 * one to the referenced table's PKey, found here by table name. Every failure is rewrapped as a
 * DSKException carrying the original exception's text.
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

public class PostgresqlInfoLogic {

    public static void readMetaData(DB db, DSKConnection connection) throws DSKException {
        try {

            db.getTables().clear();
            Statement st = connection.getConnection().createStatement();
            // information_schema.tables lists views as well as base tables, so every view in the
            // public schema also becomes a Table here.
            ResultSet rs = st.executeQuery("SELECT table_name FROM information_schema.tables where table_schema='public'");
            while (rs.next()) {
                db.getTables().add(new Table(rs.getString(1) , db.getDbcParameters().getTypeBase()));
            }

            rs.close();
            st.close();
            // All primary keys must be read before the foreign key loop, since it looks up the
            // referenced table's PKey.
            for (Table table : db.getTables()) {
                fillColumnInfo(connection.getConnection(), table);
                fillColumnPKInfo(connection.getConnection(), table);
            }

            for (Table table : db.getTables()) {
                fillFKeyInfo(connection.getConnection(), table, db.getTables());
            }
        } catch (Exception e) {
            throw new DSKException(e.toString());
        }

    }

    private static void fillColumnInfo(Connection conn, Table table) throws DSKException {
        try {
            // Ordering by ordinal_position keeps columns in their declared order; the filter is on
            // table name only, not on schema.
            PreparedStatement st = conn.prepareStatement("select column_name, data_type from information_schema.columns where table_name=? order by ordinal_position");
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
            // Joining constraint_column_usage can repeat rows for a composite key; the rows are
            // ordered by key position and repeated columns are added only once.
            PreparedStatement st = conn.prepareStatement("SELECT tc.constraint_type, tc.constraint_name, tc.table_name, kcu.column_name, ccu.table_name AS foreign_table_name, ccu.column_name AS foreign_column_name, kcu.ordinal_position " +
                    "FROM information_schema.table_constraints AS tc " +
                    "JOIN information_schema.key_column_usage AS kcu ON tc.constraint_name = kcu.constraint_name " +
                    "JOIN information_schema.constraint_column_usage AS ccu ON ccu.constraint_name = tc.constraint_name " +
                    "WHERE constraint_type = 'PRIMARY KEY' AND tc.table_name=? ORDER BY kcu.ordinal_position");
            st.setString(1, table.getName());
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
                // Result column 4 is the local column, 7 its position within the key, and 2 the
                // constraint name.
                String col_name = rs.getString(4);
                Integer col_position = rs.getInt(7);
                String name = rs.getString(2);

                Column col = null;
                for (Column _col : table.getColumns()) {
                    if (_col.getName().equals(col_name)) {
                        col = _col;
                        break;
                    }
                }
                // A repeated row writes the same position again, so duplicates leave the value
                // unchanged.
                col.setPositionPK(col_position);

                // The first row creates the PKey and later rows reuse it; the name is overwritten
                // with the same constraint name each time.
                if (table.getPKey() == null) {
                    table.setPKey(new PKey());
                    table.getPKey().setTable(table);
                }
                PKey pkey = table.getPKey();
                pkey.setName(name);
                if (!pkey.getColumns().contains(col)) {
                    pkey.getColumns().add(col);
                }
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
            // This query has no ORDER BY, so the columns of a composite foreign key are added in
            // whatever order the rows arrive; result columns 5 and 6 are the referenced table and
            // column.
            PreparedStatement st = conn.prepareStatement("SELECT tc.constraint_type, tc.constraint_name, tc.table_name, kcu.column_name, ccu.table_name AS foreign_table_name, ccu.column_name AS foreign_column_name, kcu.ordinal_position " +
                    "FROM information_schema.table_constraints AS tc " +
                    "JOIN information_schema.key_column_usage AS kcu ON tc.constraint_name = kcu.constraint_name " +
                    "JOIN information_schema.constraint_column_usage AS ccu ON ccu.constraint_name = tc.constraint_name " +
                    "WHERE constraint_type = 'FOREIGN KEY' AND tc.table_name=?");
            st.setString(1, table.getName());
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
                String col_name = rs.getString(4);
                // kcu.ordinal_position, the column's place within this foreign key.
                Integer col_position = rs.getInt(7);
                String name = rs.getString(2);
                String r_name = rs.getString(5);
                String r_col = rs.getString(6);

                Column col = null;

                for (Column _col : table.getColumns()) {
                    if (_col.getName().equals(col_name)) {
                        col = _col;
                        break;
                    }
                }

                // Shares the primary key position field; a column already in the primary key keeps
                // its primary key position.
                if (table.getPKey() == null || !table.getPKey().getColumns().contains(col)) {
                    col.setPositionPK(col_position);
                }
                FKey fkey = null;
                // Reuses the FKey already created by an earlier row with the same constraint name.
                for (FKey _fkey : table.getFKeys()) {
                    if (_fkey.getName().equals(name)) {
                        fkey = _fkey;
                        break;
                    }
                }
                if (fkey == null) {
                    fkey = new FKey();
                    fkey.setTable(table);
                    fkey.setName(name);
                    table.getFKeys().add(fkey);
                    // Unlike the Oracle reader, the stored constraint name here is the referenced
                    // table's name, and only the first row's referenced column is recorded; for a
                    // key on orders(id) it holds "orders" and "id".
                    fkey.setConstraintName(r_name);
                    fkey.setConstraintColumn(r_col);

                    // Picks the first listed table with a primary key whose name equals the
                    // referenced table name; a self-reference picks this table's own PKey, and a
                    // referenced table without a PKey leaves setPKey uncalled.
                    for (Table _table : list) {
                        if (_table.getPKey() != null) {
                            if (_table.getName().equals(fkey.getConstraintName())) {
                                fkey.setPKey(_table.getPKey());
                                break;
                            }
                        }
                    }
                }
                // With a composite key the join can yield a row per pair of local and referenced
                // columns, so a column is added only once.
                if (!fkey.getColumns().contains(col)) {
                    fkey.getColumns().add(col);
                }
            }
            rs.close();
            st.close();
        } catch (Exception e) {
            throw new DSKException(e.toString());
        }
    }
}
