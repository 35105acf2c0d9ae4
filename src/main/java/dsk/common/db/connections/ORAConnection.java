package dsk.common.db.connections;

import dsk.common.DSKException;
import dsk.common.db.objects.DBCParameters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Соединение с базой данных
 */
public class ORAConnection implements java.io.Serializable, DSKConnection {

    /**
     * Same serialVersionUID as PGConnection; the live JDBC Connection field is not Serializable,
     * so serializing an opened instance fails.
     */
    final static long serialVersionUID = 41;

    private static String module = "as.data.db.connections";
    private static String amodule = "pgConnection";

    private DBCParameters dbcParameters;

    private Connection conn = null;

    public ORAConnection() {
    }
    /**
     * Errors from close() are swallowed, so this can be called on any state, including never
     * opened.
     */
    public void dispose()  {
        try {
            close();
        } catch (Exception ex){

        }
    }


    /**
     * @return параметры подключения к базе данных
     */
    public DBCParameters getDBCParameters() {
        return this.dbcParameters;
    }

    /**
     * Открывет подключение (сесию) к базе данных.
     * @param dbcParameters - параметры подключения.
     */
    public void open(DBCParameters dbcParameters) throws DSKException{
        if (dbcParameters == null){
            throw new DSKException("Не указаны параметры подключения к базе");
        }else{
            // Parameters are kept even if the connect below fails, so getDBCParameters() can
            // return settings that never connected.
            this.dbcParameters = dbcParameters;
        }

        // An empty port string maps to 0, which the private open turns into 1521; a non-numeric
        // port throws NumberFormatException, not DSKException, and a null port throws
        // NullPointerException.
        open( dbcParameters.getServer(),
              dbcParameters.getPort().equals("") ? 0 : Integer.parseInt(dbcParameters.getPort()),
              dbcParameters.getDatabase(),
              dbcParameters.getUser(),
              dbcParameters.getPassword());
    }

    /**
     * Установка соединения с базой данных.
     * @param server - Имя/адрес сервера базы данных
     * @param port - Номер порта для подключения к базе данных
     * @param database - Имя базы данных для подключения
     * @param user - Имя пользователя
     * @param password - Пароль
     */
    private void open(String server, int port, String database, String user, String password) throws DSKException{
        // Builds a thin URL in host:port:SID form, e.g. server "db1", port 0, database "ORCL"
        // gives jdbc:oracle:thin:@db1:1521:ORCL.
        try{
            //Получаем номер порта (по умолчанию 1521)
            int portNo = (port == 0 ? 1521 : port);

            //Подключаем класс драйвера
            Class.forName("oracle.jdbc.driver.OracleDriver");

            //Устанавливаем соединение
            conn = DriverManager.getConnection("jdbc:oracle:thin:@" + server +  ":" + portNo + ":" + database, user, password);
        }
        catch (SQLException se){
            throw new DSKException("Ошибка при установки соединения с базой данных.", se);
        }
        catch (ClassNotFoundException ce){
            throw new DSKException("Ошибка при установки соединения с базой данных (класс JDBC драйвера не найден).", ce);
        }

        // Kept as a guard; a successful DriverManager call returns a connection or throws.
        if (conn == null){
            //Не удалось установить соединение - запушаем исключение
            throw new DSKException("Соединение с базой данных не установлено.");
        }

    }

    /**
     * Завершает соединение с базой данных.
     * @throws DSKException
     */
    public void close() throws DSKException {
        try{
            // The field is not cleared after closing, so later calls still see a non-null, closed
            // connection and get SQLException-based errors.
            if (conn != null) conn.close();
        }
        catch(SQLException se){
            throw new DSKException("Сбой при разрыве соединения с базой данных.", se);
        }
    }

    /**
     * Получить признак авто-фиксации транзакций.
     * @return
     * @throws DSKException
     */
    public boolean getAutoCommit() throws DSKException {
        try {
            if (conn != null) {
                return conn.getAutoCommit();
            }
        }catch (SQLException ex){
            throw new DSKException("Ошибка.", ex);
        }

        throw new DSKException("Отсутствует соединение с базой.");
    }

    /**
     * Установка признак авто-фиксации транзакций.
     * @param autoCommit
     * @throws DSKException
     */
    public void setAutoCommit(boolean autoCommit) throws DSKException {
        try {
            if (conn != null) {
                conn.setAutoCommit(autoCommit);
                return;
            }
        }catch (SQLException ex){
            // Unlike the other methods, the SQLException cause is not attached here.
            throw new DSKException("Ошибка.");
        }

        throw new DSKException("Отсутствует соединение с базой.");
    }

    /**
     * Устанавливает уровень изоляции транзакции.
     * @throws DSKException
     */
    public void setIsolationLevel(int transactionIsolationLevel) throws DSKException {
        try {
            if (conn != null) {
                // Expects one of the java.sql.Connection TRANSACTION_* constants; the driver
                // decides which levels are accepted.
                conn.setTransactionIsolation(transactionIsolationLevel);
                return;
            }
        }catch (SQLException ex){
            throw new DSKException("Ошибка.", ex);
        }

        throw new DSKException("Отсутствует соединение с базой.");
    }

    /**
     * Применение внесенных в базу данных изменений.
     * @throws DSKException
     */
    public void commit() throws DSKException {
        try {
            if (conn != null) {
                conn.commit();
            }else{
               // Thrown inside the try, but DSKException is not an SQLException, so it passes
               // through the catch unchanged.
               throw new DSKException("Отсутствует соединение с базой.");
            }
        }catch (SQLException ex){
            throw new DSKException("Ошибка.", ex);
        }

    }

    /**
     * Откат внесенных в базу данных изменений.
     * @throws DSKException
     */
    public void rollback() throws DSKException {
        try {
            if (conn != null) {
                conn.rollback();
                return;
            }
        }catch (SQLException ex){
            throw new DSKException("Ошибка.", ex);
        }

        throw new DSKException("Отсутствует соединение с базой.");
    }

    /**
     * @return JDBC-соединение с базой данных
     */
    public java.sql.Connection getConnection() {
        return conn;
    }
}
