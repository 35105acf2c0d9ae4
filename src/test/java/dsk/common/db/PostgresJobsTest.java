/*
 * Runs the database layer against a live PostgreSQL server whose settings come from pg.* system
 * properties. JUnit builds a new instance for each test method, so each test gets a fresh random
 * tag. createSchema makes a schema with that tag over a separate admin connection, and dropSchema
 * removes the schema with cascade. Catalogue tests instead put tag-prefixed tables in public,
 * which dropSchema also drops. The count and run helpers reduce a statement to one number, so
 * tests can assert row counts, update counts or existence. PledgeDBFactory and UPDATER stand in
 * for a caller's script factory and version updater for DataBaseCommon.initDB and clearDB.
 */
package dsk.common.db;

import dsk.altlombard.data.common.DataBaseCommon;
import dsk.altlombard.data.common.factory.DBInitialFactory;
import dsk.altlombard.data.common.factory.DBUpdaterFactory;
import dsk.common.DSKException;
import dsk.common.db.connections.DSKConnection;
import dsk.common.db.connections.DSKConnectionFactory;
import dsk.common.db.metadata.MDInfoLogic;
import dsk.common.db.metadata.SortTables;
import dsk.common.db.metadata.entity.DB;
import dsk.common.db.metadata.entity.Query;
import dsk.common.db.metadata.entity.Table;
import dsk.common.db.objects.DBCParameters;
import dsk.common.db.objects.TypeBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.postgresql.ds.PGSimpleDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Задачи работы с БД на живом PostgreSQL (.ci/postgres): каждый тест в своей новой схеме,
 * чтение каталога - в схеме public с уникальными именами таблиц.
 */
public class PostgresJobsTest {

    /**
     * Each setting can be overridden with a -Dpg.* property and otherwise falls back to a local
     * default.
     */
    private static final String HOST = System.getProperty("pg.host", "127.0.0.1");
    private static final String PORT = System.getProperty("pg.port", "5432");
    private static final String DATABASE = System.getProperty("pg.db", "altlombard");
    private static final String USER = System.getProperty("pg.user", "altlombard");
    private static final String PASSWORD = System.getProperty("pg.password", "altlombard");

    /**
     * The tag is "pg" plus 12 lower-case hex characters of a random UUID. It starts with a letter
     * and has no upper case, so it works as an unquoted identifier, and PostgreSQL's case folding
     * leaves it unchanged when the tables are later quoted.
     */
    private final String tag = "pg" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    private final String schema = tag;
    private final String tableA = tag + "_unit";
    private final String tableB = tag + "_pledge";
    private final String tableC = tag + "_line";
    /**
     * A separate session from the connections under test, so its counts see only committed data.
     */
    private Connection admin;

    @Before
    public void createSchema() throws SQLException {
        admin = DriverManager.getConnection("jdbc:postgresql://" + HOST + ":" + PORT + "/" + DATABASE, USER, PASSWORD);
        admin.createStatement().execute("create schema " + schema);
    }

    @After
    public void dropSchema() throws SQLException {
        admin.createStatement().execute("drop schema " + schema + " cascade");
        // Tables in public are outside the dropped schema. They are listed child first, because
        // the pledge table references the unit table, and "if exists" covers tests that never
        // created them.
        admin.createStatement().execute("drop table if exists public.\"" + tableC + "\", public.\"" + tableB + "\", public.\"" + tableA + "\"");
        admin.close();
    }

    /**
     * An empty schema is passed by the catalogue and query-factory tests, which then work with
     * tables in public.
     */
    private DBCParameters params(String schema) {
        DBCParameters p = new DBCParameters();
        p.setTypeBase(TypeBase.postgresql);
        p.setServer(HOST);
        p.setPort(PORT);
        p.setDatabase(DATABASE);
        p.setUser(USER);
        p.setPassword(PASSWORD);
        p.setSchema(schema);
        return p;
    }

    /**
     * Binds args to placeholders 1, 2 and so on, and returns the first column of the first row.
     * The query must yield at least one row, as select count(*) always does.
     */
    private long count(String sql, Object... args) throws SQLException {
        PreparedStatement st = admin.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            st.setObject(i + 1, args[i]);
        }
        ResultSet rs = st.executeQuery();
        rs.next();
        return rs.getLong(1);
    }

    /** Выполняет запрос фабрики, связывая параметры по именам полей в порядке Query. */
    private static long run(Connection c, Query q, Map<String, Object> row) throws SQLException {
        // The factory's field names are in placeholder order, so field i binds to parameter i + 1,
        // and a field missing from row binds as null. A statement without a result set gives its
        // update count. Otherwise the first column of the first row is returned, so an exist query
        // must return a row even for a missing key, as its asserted 0 shows.
        try (PreparedStatement st = c.prepareStatement(q.getQuery())) {
            for (int i = 0; i < q.getFields().length; i++) {
                st.setObject(i + 1, row.get(q.getFields()[i]));
            }
            if (!st.execute()) {
                return st.getUpdateCount();
            }
            ResultSet rs = st.getResultSet();
            rs.next();
            return rs.getLong(1);
        }
    }

    /**
     * Pairs alternate name and value, so row("id", 10, "unitId", 1) gives {id=10, unitId=1}. An
     * odd number of arguments would fail on kv[i + 1].
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void connectionCommitsAndRollsBack() throws Exception {
        // The table is created and committed first so that the later rollback undoes only the
        // insert. The same prepared statement is then reused after the rollback.
        DSKConnection conn = new DSKConnectionFactory().createConnection(TypeBase.postgresql);
        conn.open(params(schema));
        conn.setAutoCommit(false);
        Connection c = conn.getConnection();
        DBCommon.executeUpdate(c, "create table " + schema + ".t (n integer)");
        conn.commit();
        PreparedStatement st = c.prepareStatement("insert into " + schema + ".t values (?)");
        st.setInt(1, 1);
        st.executeUpdate();
        conn.rollback();
        // The admin session sees 0 rows after the rollback and, after the commit, exactly the row
        // with n = 2.
        assertEquals(0, count("select count(*) from " + schema + ".t"));
        st.setInt(1, 2);
        st.executeUpdate();
        conn.commit();
        assertEquals(1, count("select count(*) from " + schema + ".t where n = ?", 2));
        conn.close();
        // Closing the DSKConnection must also close the JDBC connection it handed out.
        assertTrue(c.isClosed());
    }

    @Test
    public void openRefusesWrongPassword() {
        DBCParameters p = params(schema);
        p.setPassword("wrong");
        try {
            new DSKConnectionFactory().createConnection(TypeBase.postgresql).open(p);
            fail();
        } catch (DSKException e) {
            // A failed open must surface as a DSKException with this fixed message, not as a raw
            // SQLException.
            assertEquals("Ошибка при установки соединения с базой данных.", e.getMessage());
        }
    }

    @Test
    public void oracleUrlWithAndWithoutPort() {
        DBCParameters p = new DBCParameters();
        p.setTypeBase(TypeBase.oracle);
        p.setServer("db1");
        p.setDatabase("ORCL");
        p.setPort("1522");
        // The Oracle thin URL has the form server:port:database, and a null port falls back to
        // 1521.
        assertEquals("jdbc:oracle:thin:@db1:1522:ORCL", DBCommon.getUrl(p));
        p.setPort(null);
        assertEquals("jdbc:oracle:thin:@db1:1521:ORCL", DBCommon.getUrl(p));
    }

    @Test
    public void postgresUrlOpensSchemaAndKeepsVersion() throws Exception {
        DBCParameters p = params(schema);
        String url = DBCommon.getUrl(p);
        // The schema travels as currentSchema, so unqualified names such as "dbVersion" resolve
        // inside the test schema.
        assertEquals("jdbc:postgresql://" + HOST + ":" + PORT + "/" + DATABASE + "?currentSchema=" + schema, url);
        PGSimpleDataSource ds = new PGSimpleDataSource();
        ds.setURL(url);
        ds.setUser(USER);
        ds.setPassword(PASSWORD);
        // existDB is false while the version table does not exist yet.
        assertFalse(DBCommon.existDB(ds, "altlombard"));

        try (Connection c = ds.getConnection()) {
            DBCommon.executeUpdate(c, "create table \"dbVersion\" (\"DB\" varchar(50), \"Version\" varchar(20))");
            PreparedStatement st = c.prepareStatement("insert into \"dbVersion\" values (?, ?)");
            st.setString(1, "altlombard");
            st.setString(2, "1.0");
            st.executeUpdate();
            assertEquals("1.0", DBCommon.getDBVersion(c, "altlombard"));
            DBCommon.setDBVersion(c, "altlombard", "1.1");
            assertEquals("1.1", DBCommon.getDBVersion(c, "altlombard"));
            // An unknown database name yields an empty string, not null or an exception.
            assertEquals("", DBCommon.getDBVersion(c, "other"));
        }
        assertTrue(DBCommon.existDB(ds, "altlombard"));
        // After the insert, existDB is true only for a name that has a row in "dbVersion".
        assertFalse(DBCommon.existDB(ds, "other"));
    }

    /** Создаёт в public две связанные таблицы и читает каталог; возвращает только их. */
    private List<Table> readCatalogue() throws Exception {
        // The pledge table's "unitId" references the unit table, which gives exactly one foreign
        // key whose target table the catalogue must resolve.
        admin.createStatement().execute("create table public.\"" + tableA + "\" (\"id\" integer primary key, \"name\" varchar(50))");
        admin.createStatement().execute("create table public.\"" + tableB + "\" (\"id\" integer primary key, "
                + "\"unitId\" integer references public.\"" + tableA + "\", \"note\" varchar(50))");
        // With an empty schema, fillInfoDB reads every table it can see, so the result is filtered
        // to this test's tag.
        DB db = new DB(params(""));
        new MDInfoLogic().fillInfoDB(db);
        return db.getTables().stream().filter(t -> t.getName().startsWith(tag)).collect(Collectors.toList());
    }

    @Test
    public void catalogueReadsKeysAndSortsTables() throws Exception {
        List<Table> tables = readCatalogue();
        Table b = tables.stream().filter(t -> t.getName().equals(tableB)).findFirst().get();
        // Columns must come back in declaration order.
        assertEquals(Arrays.asList("id", "unitId", "note"),
                b.getColumns().stream().map(col -> col.getName()).collect(Collectors.toList()));
        assertEquals("id", b.getPKey().getColumns().get(0).getName());
        assertEquals(1, b.getFKeys().size());
        assertEquals("unitId", b.getFKeys().get(0).getColumns().get(0).getName());
        assertEquals(tableA, b.getFKeys().get(0).getPKey().getTable().getName());

        // The input lists the referencing table first, and sortTables must put the referenced
        // table before it.
        List<Table> sorted = SortTables.sortTables(Arrays.asList(b, b.getFKeys().get(0).getPKey().getTable()));
        assertEquals(Arrays.asList(tableA, tableB), sorted.stream().map(Table::getName).collect(Collectors.toList()));
    }

    /**
     * The timeout fails the test instead of letting it hang if a self-referencing key made
     * catalogue reading or sorting cycle.
     */
    @Test(timeout = 60000)
    public void compositeAndSelfReferencingKeysAreReadOnceAndSorted() throws Exception {
        // The primary key is ("pledgeId", "line"), and the foreign key ("pledgeId", "parentLine")
        // points back at the same table.
        admin.createStatement().execute("create table public.\"" + tableC + "\" (\"pledgeId\" integer, \"line\" integer, "
                + "\"parentLine\" integer, primary key (\"pledgeId\", \"line\"), "
                + "foreign key (\"pledgeId\", \"parentLine\") references public.\"" + tableC + "\")");
        Table c = readCatalogue().stream().filter(t -> t.getName().equals(tableC)).findFirst().get();
        assertEquals(Arrays.asList("pledgeId", "line"),
                c.getPKey().getColumns().stream().map(col -> col.getName()).collect(Collectors.toList()));
        // The key columns are sorted before comparison, so only their set is checked, not their
        // catalogue order.
        assertEquals(Arrays.asList("parentLine", "pledgeId"),
                c.getFKeys().get(0).getColumns().stream().map(col -> col.getName()).sorted().collect(Collectors.toList()));
        // A table that references only itself must come out of sortTables alone and unchanged.
        assertEquals(Arrays.asList(c), SortTables.sortTables(Arrays.asList(c)));
    }

    @Test
    public void queryFactoryStatementsRunWithParameters() throws Exception {
        List<Table> tables = readCatalogue();
        Table a = tables.stream().filter(t -> t.getName().equals(tableA)).findFirst().get();
        Table b = tables.stream().filter(t -> t.getName().equals(tableB)).findFirst().get();
        DSKConnection conn = new DSKConnectionFactory().createConnection(TypeBase.postgresql);
        conn.open(params(""));
        Connection c = conn.getConnection();

        // The one-argument insert covers all columns. The listed form inserts only "id" and
        // "unitId", so "note" stays null.
        assertEquals(1, run(c, QueryFactory.getInsertQuery(a), row("id", 1, "name", "Склад")));
        assertEquals(1, run(c, QueryFactory.getInsertQuery(b, Arrays.asList("id", "unitId")), row("id", 10, "unitId", 1)));
        // The exist query is keyed by the primary key and returns 1 for a stored id and 0 for an
        // absent one.
        assertEquals(1, run(c, QueryFactory.getExistQuery(b), row("id", 10)));
        assertEquals(0, run(c, QueryFactory.getExistQuery(b), row("id", 11)));

        // A full update sets every column by "id". The partial update that follows changes only
        // "note" and leaves "unitId" at 1, which the count confirms.
        assertEquals(1, run(c, QueryFactory.getUpdateQuery(b), row("id", 10, "unitId", 1, "note", "первый")));
        assertEquals(1, count("select count(*) from public.\"" + tableB + "\" where \"note\" = ?", "первый"));
        assertEquals(1, run(c, QueryFactory.getUpdateQuery(b, Arrays.asList("id", "note")), row("id", 10, "note", "второй")));
        assertEquals(1, count("select count(*) from public.\"" + tableB + "\" where \"note\" = ? and \"unitId\" = ?", "второй", 1));

        // Delete works by primary key, and the exist query afterwards returns 0.
        assertEquals(1, run(c, QueryFactory.getDeleteQuery(b), row("id", 10)));
        assertEquals(0, run(c, QueryFactory.getExistQuery(b), row("id", 10)));
        conn.close();
    }

    /** Фабрика вызывающего: таблица свойств, версия в "dbVersion", таблица залогов. */
    private static class PledgeDBFactory extends DBInitialFactory {
        /**
         * Counts the tables in the target schema, and initDBRefusesSchemaThatIsNotEmpty shows that
         * a non-zero count makes initDB refuse. {schema_name} stands inside a string literal,
         * while {schema} stands directly before a quoted table name.
         */
        public String getScriptEmptyDB() {
            return "select count(*) from information_schema.tables where table_schema = '{schema_name}'";
        }
        public String getScriptExistTablePropertie() {
            return "select 1 from information_schema.tables where table_schema = '{schema_name}' and table_name = 'Propertie'";
        }
        /**
         * The version is read under the alias "Value".
         */
        public String getScriptGetVersionDB() {
            return "select \"Version\" as \"Value\" from {schema}\"dbVersion\" where \"DB\" = 'altlombard'";
        }
        public String getScriptSetVersionDB(String version) {
            // Returns null, because UPDATER writes the version itself.
            return null; // версию пишет обновление, с параметрами
        }
        /**
         * Runs in order: two tables, a seed row at version '1', then a third table. This makes the
         * three tables counted after initDB, and '1' is the version UPDATER looks for.
         */
        public String[] getScriptCreateTables() {
            return new String[] {
                    "create table {schema}\"Propertie\" (\"Name\" varchar(50) primary key, \"Value\" varchar(250))",
                    "create table {schema}\"dbVersion\" (\"DB\" varchar(50) primary key, \"Version\" varchar(20))",
                    "insert into {schema}\"dbVersion\" values ('altlombard', '1')",
                    "create table {schema}\"Pledge\" (\"GUID\" varchar(36) primary key, \"Number\" integer)"};
        }
        public String[] getScriptClearTables() {
            // Only "Pledge" rows are deleted, so "dbVersion" keeps its row through clearDB.
            return new String[] {"delete from {schema}\"Pledge\""};
        }
    }

    /** Обновление вызывающего: с версии 1 добавляет колонку и ставит версию 2. */
    private static final DBUpdaterFactory UPDATER = (p, factory, connection) -> {
        // The updater acts only when the stored version is "1". It then adds "Summa" and sets the
        // version to "2", so a second initDB finds "2" and does nothing. An SQLException is
        // rethrown wrapped in a DSKException.
        Connection c = connection.getConnection();
        if (!factory.getVersionDB(c, p.getSchema()).equals("1")) {
            return;
        }
        // prepareSQL fills {schema} from p before the statement is prepared.
        try (PreparedStatement st = c.prepareStatement(PrepareSQL.prepareSQL("update {schema}\"dbVersion\" set \"Version\" = ? where \"DB\" = ?", p))) {
            DBCommon.executeUpdate(c, PrepareSQL.prepareSQL("alter table {schema}\"Pledge\" add \"Summa\" numeric(15, 2)", p));
            st.setString(1, "2");
            st.setString(2, "altlombard");
            st.executeUpdate();
        } catch (SQLException e) {
            throw new DSKException(e);
        }
    };

    @Test
    public void initDBCreatesAndUpdatesEmptySchema() throws Exception {
        DBCParameters p = params(schema);
        DataBaseCommon.initDB(p, new PledgeDBFactory(), UPDATER);
        // Three tables from the create scripts, and "Summa" present once, show the update ran.
        assertEquals(3, count("select count(*) from information_schema.tables where table_schema = ?", schema));
        assertEquals(1, count("select count(*) from information_schema.columns where table_schema = ? and column_name = ?", schema, "Summa"));
        try (Connection c = DriverManager.getConnection(DBCommon.getUrl(p), USER, PASSWORD)) {
            assertEquals("2", DBCommon.getDBVersion(c, "altlombard"));
        }
        // A second initDB on the already initialised schema must succeed and create nothing new.
        DataBaseCommon.initDB(p, new PledgeDBFactory(), UPDATER);
        assertEquals(3, count("select count(*) from information_schema.tables where table_schema = ?", schema));
    }

    @Test
    public void initDBRefusesSchemaThatIsNotEmpty() throws Exception {
        // A single foreign table is enough to make the schema non-empty.
        admin.createStatement().execute("create table " + schema + ".other (n integer)");
        try {
            DataBaseCommon.initDB(params(schema), new PledgeDBFactory(), UPDATER);
            fail();
        } catch (DSKException e) {
            assertEquals("База данных не пустая", e.getMessage());
        }
        // Only the foreign table remains, so initDB created nothing before refusing.
        assertEquals(1, count("select count(*) from information_schema.tables where table_schema = ?", schema));
    }

    @Test
    public void clearDBEmptiesTables() throws Exception {
        DBCParameters p = params(schema);
        // A null updater is accepted, and the schema stays at the seeded version.
        DataBaseCommon.initDB(p, new PledgeDBFactory(), null);
        PreparedStatement st = admin.prepareStatement("insert into " + schema + ".\"Pledge\" values (?, ?)");
        st.setString(1, UUID.randomUUID().toString());
        st.setInt(2, 1);
        st.executeUpdate();
        DataBaseCommon.clearDB(p, new PledgeDBFactory());
        assertEquals(0, count("select count(*) from " + schema + ".\"Pledge\""));
        // clearDB empties "Pledge" but leaves the "dbVersion" row.
        assertEquals(1, count("select count(*) from " + schema + ".\"dbVersion\""));
    }
}
