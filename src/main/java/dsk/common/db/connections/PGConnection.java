package dsk.common.db.connections;

import dsk.common.DSKException;
import dsk.common.db.objects.DBCParameters;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Соединение с базой данных
 */
public class PGConnection implements java.io.Serializable, DSKConnection {

    /**
     * Same serialVersionUID as ORAConnection; an opened instance cannot be serialized because of
     * the JDBC Connection field.
     */
    final static long serialVersionUID = 41;

    private static String module = "as.data.db.connections";
    private static String amodule = "pgConnection";

    private DBCParameters dbcParameters;

    private Connection conn = null;

    public PGConnection() {
    }
    /**
     * Closes quietly, ignoring any failure, so it can be used during cleanup.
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
    public void open(DBCParameters dbcParameters) throws DSKException {
        if (dbcParameters == null){
            throw new DSKException("Не указаны параметры подключения к базе");
        }else{
            // Stored before connecting, so a failed open still leaves these parameters visible.
            this.dbcParameters = dbcParameters;
        }

        // An empty port becomes 0 and then the default 5432; a non-numeric port throws
        // NumberFormatException past DSKException.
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
        try{
            //Получаем номер порта (по умолчанию 5432)
            int portNo = (port == 0 ? 5432 : port);

            //Подключаем класс драйвера
            Class.forName("org.postgresql.Driver");

            //Устанавливаем соединение
            conn = DriverManager.getConnection("jdbc:postgresql://" + server +  ":" + portNo + "/" + database, user, password);
        }
        catch (Exception ex){
            // Catches every exception, so driver-load failures and connect errors both arrive
            // wrapped in the same message.
            throw new DSKException("Ошибка при установки соединения с базой данных.", ex);
        }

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
            // The reference stays set after closing; callers must not reuse this object without
            // reopening.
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
            throw new DSKException("Ошибка.", ex);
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
                // Value should be a java.sql.Connection TRANSACTION_* constant.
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
                // Only meaningful with auto-commit off.
                conn.commit();
                return;
            }
        }catch (SQLException ex){
            throw new DSKException("Ошибка.", ex);
        }

        throw new DSKException("Отсутствует соединение с базой.");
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
