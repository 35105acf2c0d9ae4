/*
 * Static JDBC helpers. They build a PostgreSQL or Oracle connection URL from DBCParameters, read
 * and write a row of the "dbVersion" table keyed by "DB", run a raw statement, add a prefix to a
 * schema name, and check whether a database's version record exists. getDBVersion, setDBVersion
 * and executeUpdate work on a Connection passed in by the caller and leave it open. existDB opens
 * its own connection from a DataSource and closes it.
 */
package dsk.common.db;

import dsk.common.DSKException;
import dsk.common.db.objects.DBCParameters;
import dsk.common.db.objects.TypeBase;
import dsk.common.util.Strings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

/**
 * Функции для работы с БД
 */
public class DBCommon {
    /**
     * Сформировать URL подключения по DBCParameters
     *
     * @param dbcParameters     Параметры
     */
    public static String getUrl (DBCParameters dbcParameters) {
        StringBuilder sb = new StringBuilder();
        if (dbcParameters.getTypeBase().equals(TypeBase.postgresql)) {
            sb.append("jdbc:postgresql://");
            sb.append(dbcParameters.getServer());
            if ((dbcParameters.getPort() != null) && (!dbcParameters.getPort().equals(""))) {
                sb.append(":");
                sb.append(dbcParameters.getPort());
            }
            sb.append("/");
            sb.append(dbcParameters.getDatabase());
            if (!dbcParameters.getSchema().equals("")) {
                sb.append("?currentSchema=");
                sb.append(dbcParameters.getSchema());
            }
        }
        // The Oracle form is host:port:database, falling back to 1521 when
        // Strings.isNotNullAndEmpty rejects the port, e.g. "jdbc:oracle:thin:@h:1521:d"; any other
        // TypeBase yields an empty string.
        if (dbcParameters.getTypeBase().equals(TypeBase.oracle)) {
            sb.append("jdbc:oracle:thin:@");
            sb.append(dbcParameters.getServer());
            sb.append(":");
            if (Strings.isNotNullAndEmpty(dbcParameters.getPort())) {
                sb.append(dbcParameters.getPort());
            } else {
                sb.append("1521");
            }
            sb.append(":");
            sb.append(dbcParameters.getDatabase());
        }
        return sb.toString();
    }

    /**
     * Получить версию в БД
     *
     * @param conn      Соединение
     * @param dbName    имя БД
     * @return String
     * @throws SQLException
     */
    public static String getDBVersion(Connection conn, String dbName) throws SQLException {
        PreparedStatement st = conn.prepareStatement("SELECT \"Version\" FROM \"dbVersion\" where \"DB\" = ?");
        st.setString(1, dbName);
        ResultSet rs = st.executeQuery();
        String version = "";
        // If several rows match, the last one read wins; if none match, the empty string is
        // returned.
        while (rs.next()) {
            version = rs.getString("Version");
        }
        rs.close();
        st.close();
        return version;
    }

    /**
     * Установить версию в БД
     *
     * @param conn      Соединение
     * @param dbName    имя БД
     * @param dbVersion версия БД
     * @throws SQLException
     */
    public static void setDBVersion(Connection conn, String dbName, String dbVersion) throws SQLException {
        PreparedStatement st = conn.prepareStatement("UPDATE \"dbVersion\" set \"Version\"=? WHERE \"DB\" = ?");
        st.setString(1, dbVersion);
        st.setString(2, dbName);
        // Only changes an existing row; when no row has this DB name, nothing is inserted and the
        // version stays absent.
        st.executeUpdate();
        st.close();
    }

    /**
     * Выполняет SQL-запрос
     *
     * @param conn Соединение
     * @param sql  SQL-запрос
     * @throws SQLException
     */
    public static void executeUpdate(Connection conn, String sql) throws SQLException {
        Statement st = conn.createStatement();
        // execute accepts any kind of statement, DDL included, and its boolean result and any
        // update count are discarded.
        st.execute(sql);
        st.close();
    }

    /**
     * Преобразовать схему
     *
     * @param schema Имя схемы
     * @return String
     */
    public static String convSchema(String schema) {
        // "public" gives "public." and "" gives ""; schema must not be null.
        return (!schema.equals("")) ? (schema + ".") : ("");
    }

    /**
     * Существует ли БД
     *
     * @param  dataSource Соединение
     * @param  dbName     Имя БД
     * @return boolean
     * @throws DSKException
     */
    public static boolean existDB(DataSource dataSource, String dbName) throws DSKException {
        Connection connection = null;
        boolean exist;
        try {
        exist = false;

        try {
            connection = dataSource.getConnection();

            Statement st = connection.createStatement();
            // First checks, through information_schema and current_schema(), that the dbVersion
            // table exists in the connection's current schema, so the second query never runs
            // against a missing table.
            ResultSet rs = st.executeQuery("SELECT EXISTS (SELECT 1 FROM information_schema.tables WHERE table_schema = current_schema() AND table_name = 'dbVersion')");
            while (rs.next()) {
                exist = rs.getBoolean(1);
            }
            rs.close();
            st.close();

            // Only then looks for a row with this DB name; the result is true only when both the
            // table and the row exist.
            if (exist) {
                PreparedStatement pst = connection.prepareStatement("SELECT EXISTS (SELECT 1 FROM \"dbVersion\" WHERE  \"DB\" = ?)");
                pst.setString(1, dbName);
                rs = pst.executeQuery();
                while (rs.next()) {
                    exist = rs.getBoolean(1);
                }
                rs.close();
                pst.close();
            }
        } catch (Exception e) {
            // Any failure in getting the connection or in either query is rethrown as DSKException
            // naming the database.
            throw new DSKException("Ошибка проверки наличия структуры базы данных "+dbName+" для указанного подключения", e);
        }

        return exist;
        } finally {
            // This finally closes the connection on both the return path and the throw path, and
            // ignores errors raised while closing.
            if (connection != null) {
                try {
                    if (!connection.isClosed()) {
                        connection.close();
                    }
                } catch (Exception e) {}
            }
        }
    }
}
