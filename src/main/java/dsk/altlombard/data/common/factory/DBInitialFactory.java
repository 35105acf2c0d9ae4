/*
 * Base class for dialect-specific database setup. Subclasses supply SQL script text, and this
 * class runs it on the caller's JDBC connection after passing each script, with the schema,
 * through PrepareSQL.prepareSQL. createDB and clearDB run script arrays; existTablePropertie,
 * emptyDB and getVersionDB read one answer each; setVersionDB writes the version. Errors surface
 * as DSKException carrying only the original exception's toString. No method commits, so the
 * caller owns the transaction.
 */
package dsk.altlombard.data.common.factory;

import dsk.common.DSKException;
import dsk.common.db.PrepareSQL;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class DBInitialFactory {
	public abstract String                        getScriptEmptyDB();
	public abstract String                        getScriptExistTablePropertie();
	public abstract String                        getScriptGetVersionDB();
	public abstract String                        getScriptSetVersionDB(String version);
	public abstract String[]                      getScriptCreateTables();
	public abstract String[]                      getScriptClearTables();

	/**
	 * Scripts run in array order, so a script may rely on objects created by an earlier one in the
	 * same array.
	 */
	public void createDB(Connection connection, String schema) throws DSKException {
		this.execeteSQLs(connection, schema, this.getScriptCreateTables());
	}
	
	public void clearDB(Connection connection, String schema) throws DSKException {
		this.execeteSQLs(connection, schema, this.getScriptClearTables());
	}

	public boolean existTablePropertie(Connection connection, String schema) throws DSKException {
		boolean find = false;
        try {
            Statement st_ = connection.createStatement();
            ResultSet rs_ = st_.executeQuery(PrepareSQL.prepareSQL(getScriptExistTablePropertie(), schema));
            // Only the presence of a row matters; its content is ignored. Zero rows means the
            // table is absent.
            while (rs_.next()) {
            	find = true;
            }
            rs_.close();
            st_.close();
        } catch (Exception e) {
            throw(new DSKException(e.toString()));
        }
        return (find);
	}
	
	public String getVersionDB(Connection connection, String schema) throws DSKException {
		String value = "";
        try {
            Statement st_ = connection.createStatement();
            ResultSet rs_ = st_.executeQuery(PrepareSQL.prepareSQL(getScriptGetVersionDB(), schema));
            // If the query returns several rows, the last row's Value column wins. No rows leaves
            // the result as "".
            while (rs_.next()) {
            	value = rs_.getString("Value");
            }
            rs_.close();
            st_.close();
        } catch (Exception e) {
            throw(new DSKException(e.toString()));
        }
        return (value);
	}
	
	public void setVersionDB(Connection connection, String value, String schema) throws DSKException {
        try {
    		executeUpdate(connection, getScriptSetVersionDB(value), schema);
        } catch (Exception e) {
            throw(new DSKException(e.toString()));
        }
	}
	
	
	public boolean emptyDB(Connection connection, String schema) throws DSKException {
		boolean empty = true;

		// A subclass that returns no emptiness script skips the check, and the schema counts as
		// empty.
		if(getScriptEmptyDB().equals("")) {
			return (true);
		}
		
        try {
            Statement st_ = connection.createStatement();
            ResultSet rs = st_.executeQuery(PrepareSQL.prepareSQL(getScriptEmptyDB(), schema));
            while (rs.next()) { 
                // Если не пусто, то и не empty
                if (rs.getBigDecimal(1).longValue() > 0) {
                	empty = false;
                }
            }
            rs.close();
            st_.close();
        } catch (Exception e) {
            throw(new DSKException(e.toString()));
        }
        return (empty);
	}
	
    /**
     * The first failing script ends the loop. Rollback then undoes uncommitted statements from
     * earlier scripts in this call before the error is rethrown. A failed rollback is only
     * printed.
     */
    private void execeteSQLs(Connection connection, String schema, String[] scripts) throws DSKException {
        try {
            for (String script : scripts) {
            	execute(connection, script, schema);
            }
        } catch (Exception e) {
    		try {
    			connection.rollback();
    		} catch (SQLException e1) {
    			e1.printStackTrace();
    		}
    		throw (new DSKException(e.toString()));
        }
    }

    private void execute(Connection c, String query, String schema) throws SQLException {
        Statement st = c.createStatement();
        st.execute(PrepareSQL.prepareSQL(query, schema));
        st.close();
    }
    
    /**
     * Used for the version write; the affected row count is ignored.
     */
    private void executeUpdate(Connection c, String query, String schema) throws SQLException {
        Statement st = c.createStatement();
        st.executeUpdate(PrepareSQL.prepareSQL(query, schema));
        st.close();
    }
}
